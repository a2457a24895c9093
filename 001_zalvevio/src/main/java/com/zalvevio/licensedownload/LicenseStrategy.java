package com.zalvevio.licensedownload;

import com.xformation.lmx.LmxException;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Product-specific part of the download flow. requestEvaluationLicense is only called when
 * displayEvalOption returns true.
 */
public interface LicenseStrategy {	
	/**
	 * @param destFile The file, where the license should be downloaded to.
	 */
	public void downloadLicense(String orderId, String hostId, String hostname, String destFile) throws RemoteException, IOException;
	
	/**
	 * @param destFile The file, where the license should be downloaded to.
	 */
	public void requestEvaluationLicense(String hostId, String hostname, String destFile) throws RemoteException, IOException;
	
	public String getHostId() throws LmxException;
	
	public String getLicenseDirPath();
	
	public void printHeader();
	
	public String getUrl();
	
	public boolean displayEvalOption();
	
}
