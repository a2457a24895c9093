/**
 * LMXWebServiceServiceLocator.java
 */

package com.zalvevio.webservice.lmx;

public class LMXWebServiceServiceLocator extends org.apache.axis.client.Service implements com.zalvevio.webservice.lmx.LMXWebServiceService {

    // Use to get a proxy class for LMXWebService; the system property lmx.webservice.address sets another address
    private java.lang.String LMXWebService_address = java.lang.System.getProperty("lmx.webservice.address", "https://secure.downloads.example/LmxWSv3/services/LMXWebService");

    public java.lang.String getLMXWebServiceAddress() {
        return LMXWebService_address;
    }

    public com.zalvevio.webservice.lmx.LMXWebService getLMXWebService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address is reported here as a ServiceException, not when the locator is
            // constructed.
            endpoint = new java.net.URL(LMXWebService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getLMXWebService(endpoint);
    }

    public com.zalvevio.webservice.lmx.LMXWebService getLMXWebService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // Building the stub only records the endpoint; nothing is sent until one of its
            // operations is called.
            return new com.zalvevio.webservice.lmx.LMXWebServiceSoapBindingStub(portAddress, this);
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub produces null rather than an exception, so
            // callers get null back.
            return null;
        }
    }
}
