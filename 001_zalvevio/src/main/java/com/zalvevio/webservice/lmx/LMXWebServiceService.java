/*
 * Declares the JAX-RPC service that yields LMXWebService stubs at its default address or a given
 * URL.
 */
package com.zalvevio.webservice.lmx;

import java.net.URL;

public interface LMXWebServiceService extends javax.xml.rpc.Service {
    public String getLMXWebServiceAddress();

    public LMXWebService getLMXWebService() throws javax.xml.rpc.ServiceException;

    public LMXWebService getLMXWebService(URL portAddress) throws javax.xml.rpc.ServiceException;
}
