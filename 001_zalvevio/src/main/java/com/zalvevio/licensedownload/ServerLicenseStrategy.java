/*
 * Handles order IDs for server products: IDs carrying the network-license marker are turned away,
 * IDs with the server-license marker are fetched with the proxy's getServerLicense, and all others
 * are fetched with getStaticLicense. Both fetches share the same handling: the license text is
 * written to the given file, or the service's error and a fallback page are printed. No evaluation
 * option is offered, and licenses are stored one directory above the working directory.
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

public class ServerLicenseStrategy implements LicenseStrategy 
{
	@Override
	public void downloadLicense(String orderId, String hostId, String hostname, String destFile) throws RemoteException, IOException
	{
		// Checked first, so an ID containing both markers is rejected rather than fetched.
		if (orderId.contains("CLC-NETWORKLICENSE")){
			System.out.println("\n---------------------------------------------------------------------------");
			System.out.println("The License Order ID you have specified is a network license.\n");
			System.out.println("Please use the license download tool included with the CLC License Server");
			System.out.println("to download this license.");
			System.out.println("---------------------------------------------------------------------------");
			return;
		}

		LMXWebServiceProxy proxy = new LMXWebServiceProxy();
		
		LmxResultSet res;
		// Substring match: an ID with the server marker anywhere in it goes to getServerLicense,
		// and an ID with no marker is treated as a static license.
		if (orderId.contains("CLC-SERVERLICENSE")){			
				res = proxy.getServerLicense(orderId, hostId, hostname);		
		} 
		else {
			res = proxy.getStaticLicense(orderId, hostId, hostname);
		}
		
		// Whichever call ran, its result set is handled the same way below.
		if (!res.isError()) {
			File f = new File(destFile);
			// A missing or unwritable licenses directory makes FileWriter throw
			// FileNotFoundException, which LicenseDownloader reports without exiting.
			FileWriter writer = new FileWriter(f);

			writer.write(res.getLicenseFileContents());
			writer.close();
			System.out.println("\nThe license was successfully written to file:");
			try {
				System.out.println(f.getCanonicalPath());
			} catch (Exception e) {
				// getCanonicalPath can throw IOException, so the absolute path is printed instead.
				System.out.println(f.getAbsolutePath());
			}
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

	@Override
	public String getHostId() throws LmxException {
		Lmx lmx = new Lmx();
		lmx.Init();

		// Lmx must be initialised before the Ethernet-type host ID is read; an LmxException stops
		// the tool at startup.
		return lmx.HostidSimple(LMX_HOSTID_TYPE.LMX_HOSTID_ETHERNET);
	}

	@Override
	public String getLicenseDirPath() {
		// Resolved against the working directory, one level up.
		return ".." + File.separatorChar + "licenses";
	}

	private static String sha1(byte[] bytes) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		return toHexString(digest.digest(bytes));
	}

	private static String toHexString(byte[] b) {
		StringBuffer sb = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
			sb.append(hexChar[b[i] & 0x0f]);
		}
		return sb.toString();
	}

	private static char[] hexChar = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	@Override
	public void printHeader()
	{
		System.out.println("###########################################################################");
		System.out.println("##                   CLC bio license download utility                    ##");
		System.out.println("##                        For CLC Server products                        ##");
		System.out.println("###########################################################################");
	}
	
	@Override
	public String getUrl() {
		return "https://secure.downloads.example/LmxWSv3/GetServerLicenseFile";
	}

	@Override
	public void requestEvaluationLicense(String hostId, String hostname, String destFile) throws RemoteException, IOException {}

	@Override
	public boolean displayEvalOption() {
		return false;
	}
}
