/*
 * Implements the license strategy for server products whose licenses are tied to hashed host IDs.
 * getHostId turns each comma-separated raw Ethernet host ID from the Lmx library into the first 16
 * upper-case hex digits of its SHA-1 digest. That hashed list is what LicenseDownloader shows and
 * passes to downloadLicense. downloadLicense turns away order IDs carrying the network-license or
 * static-license markers, then fetches a server license from the web service and writes it to the
 * caller's file. Evaluation licenses are not offered.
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;

/**
 * Implementation of the LicenseStrategy for hosts where only a server license
 * is allowed
 *
 */
public class ServerLicenseStrategy implements LicenseStrategy {
    public void downloadLicense(String orderId, String hostId, String hostname, String destFile) throws RemoteException, IOException {
        // Order IDs are classified by substring, network-license IDs first and static ones second;
        // either case returns without contacting the service or writing a file.
        if (orderId.contains("CLC-NETWORKLICENSE")) {
            System.out.println("\n---------------------------------------------------------------------------");
            System.out.println("The License Order ID you have specified is a network license.\n");
            System.out.println("Please use the license download tool included with the CLC License Server");
            System.out.println("to download this license.");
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

        // Only IDs with neither marker reach the server-license call, which receives the hashed
        // host ID rather than the raw one.
        LMXWebServiceProxy proxy = new LMXWebServiceProxy();
        LmxResultSet res = proxy.getServerLicense(orderId, hostId, hostname);

        if (!res.isError()) {
            File f = new File(destFile);
            FileWriter writer = new FileWriter(f);
            writer.write(res.getLicenseFileContents());
            writer.close();
            System.out.println("\nThe license was successfully written to file:");
            // Prints the caller's path unchanged, so a relative path such as
            // ../licenses/ID-yyyy-mm-dd.lic appears as given.
            System.out.println(destFile);
        } else {
            System.out.println("\nThe license could not be downloaded because of the following error:");
            System.out.println("---------------------------------------------------------------------------");
            System.out.println(res.getMessage());
            System.out.println(res.getDescription());
            System.out.println("---------------------------------------------------------------------------");
            System.out.println("");
            System.out.println("You can also download the license file from this web page:");
            System.out.println("  " + getUrl());
            System.out.println("Use your License Order ID and the Host ID printed above.");
        }
    }

    public String getHostId() throws LmxException {
        Lmx lmx = new Lmx();
        lmx.Init();
        String rawHostid = lmx.HostidSimple(LMX_HOSTID_TYPE.LMX_HOSTID_ETHERNET);

        //each raw host id is SHA-1 hashed and cut to its first 16 upper-case hex characters
        StringBuffer hostid = new StringBuffer();
        boolean first = true;
        try {
            // An empty raw host ID yields no tokens, so an empty string is returned.
            StringTokenizer t = new StringTokenizer(rawHostid, ",");
            while (t.hasMoreTokens()) {
                String token = t.nextToken();
                int len = token.length();
                // Each token is read as pairs of hex digits, one byte per pair; e.g. token 0A1B
                // has length 4 and gives bytes 0x0A and 0x1B, and Character.digit accepts either
                // letter case.
                byte[] data = new byte[len / 2];
                for (int i = 0; i < len; i += 2) {
                    data[i / 2] = (byte) ((Character.digit(token.charAt(i), 16) << 4)
                            + Character.digit(token.charAt(i + 1), 16));
                }
                // A SHA-1 digest is 20 bytes, or 40 hex characters; keeping the first 16
                // characters keeps the first 8 bytes of the digest.
                String sha1 = sha1(data).substring(0, 16).toUpperCase();
                // The first flag puts a comma only between entries, so two raw IDs give two
                // 16-character groups joined by one comma.
                if (first) {
                    first = false;
                } else {
                    hostid.append(",");
                }
                hostid.append(sha1);
            }

        } catch (NoSuchAlgorithmException e) {
            //ignored, the host ids collected so far are returned
        }
        return hostid.toString();
    }

    /*
     * Return the license dir on the form ".." + File.separatorChar + "licenses" 
     * (the licenses folder in the parent of the current folder)
     */
    public String getLicenseDirPath() {
        return ".." + File.separatorChar + "licenses";
    }

    /**
     * Throws NoSuchAlgorithmException only if the runtime lacks SHA-1; getHostId then stops and
     * returns the IDs built so far.
     */
    private static String sha1(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        return toHexString(digest.digest(bytes));
    }

    private static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // The masks stop the byte's sign extension from leaking in: for byte -1, (b & 0xf0)
            // >>> 4 is 15 and b & 0x0f is 15, giving ff.
            sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
            sb.append(hexChar[b[i] & 0x0f]);
        }
        return sb.toString();
    }
    /**
     * Lower-case digits; getHostId upper-cases the part it keeps.
     */
    private static char[] hexChar = {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public void printHeader() {
        System.out.println("###########################################################################");
        System.out.println("##                   CLC bio license download utility                    ##");
        System.out.println("##             For CLC Genomics Server, CLC Science Server               ##");
        System.out.println("##                    and CLC Bioinformatics Database                    ##");
        System.out.println("###########################################################################");
    }

    public String getUrl() {
        return "http://licensing.vendor.example/LmxWSv2/GetServerLicenseFile";
    }

    /**
     * Has no body, so choosing the evaluation option writes no file and prints nothing after the
     * request notice.
     */
    public void requestEvaluationLicense(String hostId, String hostname, String destFile) throws RemoteException, IOException {
    }
}
