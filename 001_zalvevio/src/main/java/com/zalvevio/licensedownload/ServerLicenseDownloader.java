/*
 * Runs the shared interactive license download flow using ServerLicenseStrategy.
 */
package com.zalvevio.licensedownload;

public class ServerLicenseDownloader 
{	
	public static void main(String[] args) 
	{			
		LicenseStrategy strategy = new ServerLicenseStrategy();
		LicenseDownloader.DownloadLicense(strategy);
	}
}
