/*
 * Runs the shared interactive license download flow using CellLicenseStrategy.
 */
package com.zalvevio.licensedownload;

public class CellLicenseDownloader 
{	
	public static void main(String[] args) 
	{			
		LicenseStrategy strategy = new CellLicenseStrategy();
		LicenseDownloader.DownloadLicense(strategy);
	}

}
