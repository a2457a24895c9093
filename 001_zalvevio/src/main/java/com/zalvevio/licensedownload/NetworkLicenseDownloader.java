/*
 * Runs the shared interactive license download flow using NetworkLicenseStrategy.
 */
package com.zalvevio.licensedownload;

public class NetworkLicenseDownloader {
	public static void main(String[] args)
	{
		LicenseStrategy strategy = new NetworkLicenseStrategy();
		LicenseDownloader.DownloadLicense(strategy);
	}
}
