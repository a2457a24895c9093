/*
 * Forwards each license operation of LMXWebService to a JAX-RPC stub obtained from
 * LMXWebServiceServiceLocator, adding only lazy setup and endpoint handling. The stub and the
 * endpoint address are the shared state: an endpoint supplied by the caller is written onto the
 * stub, otherwise the stub's own default address is read back so getEndpoint reports it. A
 * ServiceException during setup is swallowed and leaves the stub null, so every delegating method
 * first retries setup before forwarding its arguments.
 */
package com.zalvevio.webservice.lmx;

public class LMXWebServiceProxy implements LMXWebService {
  /**
   * Null until known; set from the constructor, from setEndpoint or from the stub's default
   * address.
   */
  private String _endpoint = null;
  private LMXWebService lMXWebService = null;
  
  public LMXWebServiceProxy() {
    _initLMXWebServiceProxy();
  }
  
  public LMXWebServiceProxy(String endpoint) {
    _endpoint = endpoint;
    _initLMXWebServiceProxy();
  }
  
  /**
   * Constructors call this after assigning _endpoint, so a constructor endpoint reaches the stub;
   * with the no-argument constructor the stub's default address fills _endpoint instead.
   */
  private void _initLMXWebServiceProxy() {
    try {
      lMXWebService = (new LMXWebServiceServiceLocator()).getLMXWebService();
      if (lMXWebService != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)lMXWebService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)lMXWebService)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Without a stub the address is only stored, and setup applies it to the stub once the locator
   * succeeds.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (lMXWebService != null)
      ((javax.xml.rpc.Stub)lMXWebService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Retries setup first and may still return null if the locator fails again.
   */
  public LMXWebService getLMXWebService() {
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService;
  }
  
  /**
   * All seven operations follow this pattern: retry setup if no stub is held, then pass the
   * arguments through in the same order and return the server's LmxResultSet unchanged, letting
   * RemoteException reach the caller.
   */
  public LmxResultSet getLicense(String licenseId, String feature, int major, int minor, String hostId, String swKey, String hostName) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.getLicense(licenseId, feature, major, minor, hostId, swKey, hostName);
  }
  
  public LmxResultSet requestEvaluationLicense(String featureName, int major, int minor, String hostId, String swKey, String hostname) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.requestEvaluationLicense(featureName, major, minor, hostId, swKey, hostname);
  }
  
  public LmxResultSet returnLicense(String licenseId, String feature, int major, int minor, String hostId, String activationKey, String swKey, String hostname) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.returnLicense(licenseId, feature, major, minor, hostId, activationKey, swKey, hostname);
  }
  
  public LmxResultSet requestUpgrade(String licenseNumberUpdate, String licenseNumberAdd, String feature, int major, int minor, String hostId, String swKey, String hostname) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.requestUpgrade(licenseNumberUpdate, licenseNumberAdd, feature, major, minor, hostId, swKey, hostname);
  }
  
  public LmxResultSet getStaticLicense(String licenseId, String hostid, String hostname) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.getStaticLicense(licenseId, hostid, hostname);
  }
  
  public LmxResultSet getNetworkLicense(String licenseId, String hostid, String hostname) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.getNetworkLicense(licenseId, hostid, hostname);
  }
  
  public LmxResultSet getServerLicense(String licenseId, String hostid, String hostname) throws java.rmi.RemoteException{
    if (lMXWebService == null)
      _initLMXWebServiceProxy();
    return lMXWebService.getServerLicense(licenseId, hostid, hostname);
  }
  
  
}
