/*
 * Implements the license strategy for the network license server. It reads the Ethernet host ID
 * through the Lmx library and fetches a network license for an order ID from the license web
 * service. Before calling the service, downloadLicense turns away order IDs that carry the
 * server-license or static-license markers, printing which tool to use instead and writing no
 * file. Evaluation licenses are not offered. Files go to the licenses folder in the working
 * directory's parent.
 */
package com.zalvevio.licensedownload;

import com.zalvevio.webservice.lmx.LMXWebServiceProxy;
import com.zalvevio.webservice.lmx.LmxResultSet;
import com.xformation.lmx.LMX_HOSTID_TYPE;
import com.xformation.lmx.Lmx;
import com.xformation.lmx.LmxException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Implementation of the LicenseStrategy for handling network licenses
 *
 */
public class NetworkLicenseStrategy implements LicenseStrategy {

    /**
     * Does nothing; this strategy does not offer evaluation licenses.
     *
     * @param hostId
     * @param hostname
     * @param destFile
     * @throws java.rmi.RemoteException
     * @throws java.io.IOException
     */
    public void requestEvaluationLicense(String hostId, String hostname, String destFile) throws RemoteException, IOException {
    }

    /**
     * Same lookup as the cell strategy: the Lmx library is initialised and the raw Ethernet host
     * ID is returned unchanged.
     */
    public String getHostId() throws LmxException {
        Lmx lmx = new Lmx();
        lmx.Init();
        return lmx.HostidSimple(LMX_HOSTID_TYPE.LMX_HOSTID_ETHERNET);
    }

    public String getLicenseDirPath() {
        // Resolved against the working directory's parent, e.g. a working directory of
        // /srv/tool/bin gives /srv/tool/licenses.
        return ".." + File.separatorChar + "licenses";
    }

    public void printHeader() {
        System.out.println("###########################################################################");
        System.out.println("##                   CLC bio license download utility                    ##");
        System.out.println("##                      For the CLC License Server                       ##");
        System.out.println("###########################################################################");
    }

    public String getUrl() {
        return "http://licensing.vendor.example/LmxWSv2/GetNetworkLicenseFile";
    }

    public void downloadLicense(String orderId, String hostId, String hostname, String destFile) throws RemoteException, IOException {
        // Order IDs are classified by substring only. An ID containing the server-license marker
        // returns here without a service call, and LicenseDownloader then ends normally with no
        // file written.
        if (orderId.contains("CLC-SERVERLICENSE")) {
            System.out.println("\n---------------------------------------------------------------------------");
            System.out.println("The License Order ID you have specified is for a CLC Server license.\n");
            System.out.println("Please use the license download tool included with the CLC Server to");
            System.out.println("download this license.");
            System.out.println("---------------------------------------------------------------------------");
            return;
        } else if (orderId.contains("CLC-LICENSE")) {
            System.out.println("\n---------------------------------------------------------------------------");
            System.out.println("The License Order ID you have specified is a static license for a "
                    + "\nCLC Workbench or plug-in.\n");
            System.out.println("Please use the License Assistant in the Workbench to download this license.");
            System.out.println("---------------------------------------------------------------------------");
            return;
        }

        // Only IDs with neither marker reach the network-license web service.
        LMXWebServiceProxy proxy = new LMXWebServiceProxy();
        LmxResultSet res = proxy.getNetworkLicense(orderId, hostId, hostname);

        if (!res.isError()) {
            File f = new File(destFile);
            FileWriter writer = new FileWriter(f);
            writer.write(res.getLicenseFileContents());
            writer.close();
            System.out.println("\nThe license was successfully written to file:");
            // The path is printed as the caller built it, still relative, rather than resolved to
            // a canonical path.
            System.out.println(destFile);
        } else {
            System.out.println("\nThe license could not be downloaded because of the following error:");
            System.out.println("---------------------------------------------------------------------------");
            System.out.println(res.getMessage());
            // The description is printed without wrapping, unlike in the cell strategy.
            System.out.println(res.getDescription());
            System.out.println("---------------------------------------------------------------------------");
            System.out.println("");
            System.out.println("You can also download the license file from this web page:");
            System.out.println("  " + getUrl());
            System.out.println("Use your License Order ID and the Host ID printed above.");
        }
    }
}
