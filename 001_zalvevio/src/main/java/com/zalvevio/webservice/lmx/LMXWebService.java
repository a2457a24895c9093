package com.zalvevio.webservice.lmx;

/**
 * Web service interface for LMX
 */
public interface LMXWebService extends java.rmi.Remote {

    /**
     * Request a license for licenseId and feature at version major/minor, tied to hostId and
     * hostName. Like every method here, it declares RemoteException because java.rmi.Remote
     * requires it, so callers must handle a failed remote call.
     */
    public LmxResultSet getLicense(String licenseId, String feature, int major, int minor, String hostId, String swKey, String hostName) throws java.rmi.RemoteException;

    /**
     * Request temporary evaluation license from LMXServer.
     */
    public LmxResultSet requestEvaluationLicense(String featureName, int major, int minor, String hostId, String swKey, String hostname) throws java.rmi.RemoteException;

    /**
     * return an activated license to the pool
     */
    public LmxResultSet returnLicense(String licenseId, String feature, int major, int minor, String hostId, String activationKey, String swKey, String hostname) throws java.rmi.RemoteException;

    /**
     * Request an upgrade of a license
     */
    public LmxResultSet requestUpgrade(String licenseNumberUpdate, String licenseNumberAdd, String feature, int major, int minor, String hostId, String swKey, String hostname) throws java.rmi.RemoteException;

    /**
     * get a single static license for the given license ID
     */
    public LmxResultSet getStaticLicense(String licenseId, String hostid, String hostname) throws java.rmi.RemoteException;

    /**
     * get a network license for the given license ID
     */
    public LmxResultSet getNetworkLicense(String licenseId, String hostid, String hostname) throws java.rmi.RemoteException;

    /**
     * get a server license for the given license ID
     */
    public LmxResultSet getServerLicense(String licenseId, String hostid, String hostname) throws java.rmi.RemoteException;

}
