/*
 * Runs the shared interactive license download flow using ServerPluginLicenseStrategy.
 */
package com.zalvevio.licensedownload;

public class ServerPluginLicenseDownloader 
{	
	public static void main(String[] args) 
	{
		LicenseStrategy strategy = new ServerPluginLicenseStrategy();
		LicenseDownloader.DownloadLicense(strategy);
	}
}
