/*
 * Supplies LicenseDownloader with this product's host ID, licenses directory, banner and fallback
 * web page, and performs the two web-service calls. Each call returns a result set from
 * LMXWebServiceProxy: on success its license text is written to the given file, otherwise the
 * service's message and word-wrapped description are printed. Of the strategies shown, it is the
 * only one whose displayEvalOption returns true, so users get the evaluation menu.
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

import org.apache.commons.lang3.text.WordUtils;

public class CellLicenseStrategy implements LicenseStrategy 
{
	/**
	 * Sent unchanged with every evaluation request; the order-ID download does not use these
	 * values.
	 */
	private String productId = "ASSEMBLY_CELL";	
    private int majorVersion = 5;
    private int minorVersion = 99;
    
	@Override
	public void downloadLicense(String orderId, String hostId, String hostname, String destFile) throws RemoteException, IOException
	{
		LMXWebServiceProxy proxy = new LMXWebServiceProxy();
		// Errors reported by the service are read from the result's isError flag, and any
		// exception thrown by the call propagates to LicenseDownloader.
		LmxResultSet res = proxy.getStaticLicense(orderId, hostId, hostname);
		if (!res.isError()){
			File f = new File(destFile);
			// FileWriter throws FileNotFoundException when the licenses directory is missing or
			// not writable, which LicenseDownloader reports without exiting.
			FileWriter writer = new FileWriter(f);
			writer.write(res.getLicenseFileContents());
			writer.close();						
			System.out.println("\nThe license was successfully written to file:");			
			System.out.println(f.getCanonicalPath());
		} 
		else{
			System.out.println("\nThe license could not be downloaded because of the following error:");
			System.out.println("--------------------------------------------------------------------------------");			
			System.out.println(res.getMessage());			
			// Wraps the description at 80 columns to match the width of the separator lines.
			System.out.println(WordUtils.wrap(res.getDescription(), 80));
			System.out.println("--------------------------------------------------------------------------------");
			System.out.println("");
			System.out.println("You can also download the license file from this web page:");
			System.out.println("  " +getUrl());
			System.out.println("Use your License Order ID and the Host ID printed above.");
		}				
	}

	@Override
	public String getHostId() throws LmxException {		
		Lmx lmx = new Lmx();
		lmx.Init();		
		// Lmx must be initialised before the Ethernet-type host ID is read; an LmxException makes
		// LicenseDownloader print an error and exit with status 1.
		return lmx.HostidSimple(LMX_HOSTID_TYPE.LMX_HOSTID_ETHERNET);
	}

	@Override
	public String getLicenseDirPath() {
		// Resolved against the working directory, so files land in a licenses folder inside the
		// directory the tool was started from.
		return "."+File.separatorChar+"licenses";
	}

	@Override
	public void printHeader()
	{
		System.out.println("################################################################################");
		System.out.println("##                   CLC bio Assembly Cell License Utility                    ##");
		System.out.println("################################################################################");
	}

	@Override
	public String getUrl() {
		return "https://secure.downloads.example/LmxWSv3/GetLicenseFile";
	}
	
	@Override
	public void requestEvaluationLicense(String hostId, String hostname, String destFile) throws RemoteException, IOException {
		LMXWebServiceProxy proxy = new LMXWebServiceProxy();
    	// The operating system name is sent lowercased, so Linux is sent as linux.
    	LmxResultSet res = proxy.requestEvaluationLicense(productId, majorVersion, minorVersion, hostId, System.getProperty("os.name").toLowerCase(), hostname);    	
    	
		if (!res.isError()){
			File f = new File(destFile);
			FileWriter writer = new FileWriter(f);
			writer.write(res.getLicenseFileContents());
			writer.close();						
	
    		// Only the evaluation path prints the end date returned with the license.
    		System.out.println("\nEvaluation license is valid until: "+res.getEndDate());    		
    		System.out.println("The license was successfully written to the file:");
    		System.out.println(f.getCanonicalPath());
    	} else{
    		System.out.println("\nThe license could not be downloaded because of the following error:");
    		System.out.println("--------------------------------------------------------------------------------");
    		System.out.println(res.getMessage());    		
    		System.out.println(WordUtils.wrap(res.getDescription(), 80));
    		System.out.println("--------------------------------------------------------------------------------");
    		System.out.println("");    		
    	}
	}

	@Override
	public boolean displayEvalOption() {		
		return true;
	}   
}
