package com.zalvevio.licensedownload;

import com.xformation.lmx.LmxException;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * One implementation per license family. LicenseDownloader calls printHeader, then getHostId, then
 * one of the two license methods with a file name under getLicenseDirPath. An implementation may
 * leave requestEvaluationLicense empty. Write errors propagate, and FileNotFoundException is
 * reported as a permission problem.
 */
public interface LicenseStrategy {

    /**
     * Downloads a license that correspond to the order id, hostid and hostname
     * and writes it to the specified destination file.
     *
     * @param orderId
     * @param hostId
     * @param hostname
     * @param destFile
     * @throws java.rmi.RemoteException
     * @throws java.io.IOException
     */
    void downloadLicense(String orderId, String hostId, String hostname, String destFile) throws RemoteException, IOException;


    /**
     * Requests an evaluation license for the specified host id and hostname
     * and writes it to the specified destination file.
     *
     * @param hostId
     * @param hostname
     * @param destFile
     * @throws java.rmi.RemoteException
     * @throws java.io.IOException
     */
    void requestEvaluationLicense(String hostId, String hostname, String destFile) throws RemoteException, IOException;

    /**
     * Returns the host id for this host
     *
     * @return
     * @throws LmxException
     */
    String getHostId() throws LmxException;

    /**
     * Returns the path to the directory where the license files should be saved
     *
     * @return
     */
    String getLicenseDirPath();

    /**
     * Prints information banner to the users
     */
    void printHeader();

    /**
     * Returns the URL used for this strategy
     * @return
     */
    String getUrl();
}
