/**
 * LMXWebServiceSoapBindingStub.java
 *
 * The SOAP binding of LMXWebService (RPC/encoded): each method makes its call through Axis.
 */

package com.zalvevio.webservice.lmx;

public class LMXWebServiceSoapBindingStub extends org.apache.axis.client.Stub implements com.zalvevio.webservice.lmx.LMXWebService {
    /**
     * Namespace of each operation element in a request; the parameter elements inside it are
     * unqualified.
     */
    private static final java.lang.String _namespace = "http://lmx.webservice.zalvevio.com";

    private static final javax.xml.namespace.QName _lmxResultSetQName = new javax.xml.namespace.QName(_namespace, "LmxResultSet");

    /**
     * _invoke selects operations by position, so this order must match the indexes 0 to 6 passed
     * by the public methods below. Each parameter list must also match the order of the Object[]
     * built there.
     */
    static org.apache.axis.description.OperationDesc [] _operations = {
        _initOperationDesc("getLicense", "licenseId", "feature", "major", "minor", "hostId", "swKey", "hostName"),
        _initOperationDesc("requestEvaluationLicense", "featureName", "major", "minor", "hostId", "swKey", "hostname"),
        _initOperationDesc("returnLicense", "licenseId", "feature", "major", "minor", "hostId", "activationKey", "swKey", "hostname"),
        _initOperationDesc("requestUpgrade", "licenseNumberUpdate", "licenseNumberAdd", "feature", "major", "minor", "hostId", "swKey", "hostname"),
        _initOperationDesc("getStaticLicense", "licenseId", "hostid", "hostname"),
        _initOperationDesc("getNetworkLicense", "licenseId", "hostid", "hostname"),
        _initOperationDesc("getServerLicense", "licenseId", "hostid", "hostname")
    };

    // major and minor are the only int parameters of LMXWebService; all others are strings
    private static org.apache.axis.description.OperationDesc _initOperationDesc(java.lang.String name, java.lang.String... parameters) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // Each name becomes one IN parameter of the operation, in the order given.
        for (java.lang.String parameter : parameters) {
            // An exact, case-sensitive match: a name such as "Major" would be typed as a string.
            boolean version = parameter.equals("major") || parameter.equals("minor");
            // The element name has an empty namespace, and the two false flags keep the parameter
            // out of the SOAP headers.
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", parameter), org.apache.axis.description.ParameterDesc.IN,
                    new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", version ? "int" : "string"), version ? int.class : java.lang.String.class, false, false));
        }
        oper.setReturnType(_lmxResultSetQName);
        oper.setReturnClass(com.zalvevio.webservice.lmx.LmxResultSet.class);
        // The answer element is expected as the operation name plus "Return"; for example,
        // getStaticLicense answers in getStaticLicenseReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * Only records the service and the endpoint; a null endpoint is caught later, on the first
     * invocation.
     */
    public LMXWebServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            // A fresh Call is made for each invocation, so one request's operation settings never
            // carry into the next.
            org.apache.axis.client.Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
            // Maps LmxResultSet to the LmxResultSet type of _namespace through its bean
            // properties, so Axis fills each answer through the class's setters.
            _call.registerTypeMapping(com.zalvevio.webservice.lmx.LmxResultSet.class, _lmxResultSetQName,
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure here, including an unchecked one, reaches callers as an AxisFault, which
            // is a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private com.zalvevio.webservice.lmx.LmxResultSet _invoke(int operation, java.lang.Object[] parameters) throws java.rmi.RemoteException {
        // Checked before any Call is built, so a stub made with a null URL fails on first use with
        // NoEndPointException.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[operation]);
        _call.setUseSOAPAction(true);
        // The request still carries a SOAPAction header, with an empty value.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // For example, index 5 sends a getNetworkLicense element in _namespace holding licenseId,
        // hostid and hostname.
        _call.setOperationName(new javax.xml.namespace.QName(_namespace, _operations[operation].getName()));

        setRequestHeaders(_call);
        setAttachments(_call);
        // Arguments are paired with the descriptor's parameters by position only. If the order
        // were wrong, values would go out under the wrong names with no error raised.
        java.lang.Object _resp = _call.invoke(parameters);

        // Axis can return a RemoteException as the response object; rethrowing it makes callers
        // see that failure rather than a ClassCastException in the conversion below.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        // An answer whose error element is true still arrives here as a normal result, not as an
        // exception.
        return (com.zalvevio.webservice.lmx.LmxResultSet) org.apache.axis.utils.JavaUtils.convert(_resp, com.zalvevio.webservice.lmx.LmxResultSet.class);
    }

    public com.zalvevio.webservice.lmx.LmxResultSet getLicense(java.lang.String licenseId, java.lang.String feature, int major, int minor, java.lang.String hostId, java.lang.String swKey, java.lang.String hostName) throws java.rmi.RemoteException {
        // Index 0; major and minor are boxed to Integer to fit into the Object[].
        return _invoke(0, new java.lang.Object[] {licenseId, feature, major, minor, hostId, swKey, hostName});
    }

    public com.zalvevio.webservice.lmx.LmxResultSet requestEvaluationLicense(java.lang.String featureName, int major, int minor, java.lang.String hostId, java.lang.String swKey, java.lang.String hostname) throws java.rmi.RemoteException {
        // Index 1; here the product is sent as featureName, not feature.
        return _invoke(1, new java.lang.Object[] {featureName, major, minor, hostId, swKey, hostname});
    }

    public com.zalvevio.webservice.lmx.LmxResultSet returnLicense(java.lang.String licenseId, java.lang.String feature, int major, int minor, java.lang.String hostId, java.lang.String activationKey, java.lang.String swKey, java.lang.String hostname) throws java.rmi.RemoteException {
        // Index 2 is the only operation that also sends an activationKey.
        return _invoke(2, new java.lang.Object[] {licenseId, feature, major, minor, hostId, activationKey, swKey, hostname});
    }

    public com.zalvevio.webservice.lmx.LmxResultSet requestUpgrade(java.lang.String licenseNumberUpdate, java.lang.String licenseNumberAdd, java.lang.String feature, int major, int minor, java.lang.String hostId, java.lang.String swKey, java.lang.String hostname) throws java.rmi.RemoteException {
        // Index 3 sends two licence numbers, with licenseNumberUpdate first.
        return _invoke(3, new java.lang.Object[] {licenseNumberUpdate, licenseNumberAdd, feature, major, minor, hostId, swKey, hostname});
    }

    public com.zalvevio.webservice.lmx.LmxResultSet getStaticLicense(java.lang.String licenseId, java.lang.String hostid, java.lang.String hostname) throws java.rmi.RemoteException {
        // Indexes 4 to 6 share one shape: licenseId, then the lower-case names hostid and hostname
        // given in _operations.
        return _invoke(4, new java.lang.Object[] {licenseId, hostid, hostname});
    }

    public com.zalvevio.webservice.lmx.LmxResultSet getNetworkLicense(java.lang.String licenseId, java.lang.String hostid, java.lang.String hostname) throws java.rmi.RemoteException {
        return _invoke(5, new java.lang.Object[] {licenseId, hostid, hostname});
    }

    public com.zalvevio.webservice.lmx.LmxResultSet getServerLicense(java.lang.String licenseId, java.lang.String hostid, java.lang.String hostname) throws java.rmi.RemoteException {
        return _invoke(6, new java.lang.Object[] {licenseId, hostid, hostname});
    }

}
