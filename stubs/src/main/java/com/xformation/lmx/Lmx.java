/*
 * Stands in for the LM-X client library (com.xformation.lmx), which no registry
 * serves: only what the licence downloaders call. The Ethernet host ID is read
 * from this machine's network interfaces.
 */
package com.xformation.lmx;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HexFormat;

public class Lmx 
{
	/**
	 * The library's start; this stand-in has no native part to load.
	 */
	public void Init()
	{
	}

	/**
	 * @return the hardware address of each non-loopback network interface, as hex digits, joined by ","
	 */
	public String HostidSimple(LMX_HOSTID_TYPE type) throws LmxException
	{
		StringBuilder hostids = new StringBuilder();
		try {
			for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] address = nic.getHardwareAddress();
				if (nic.isLoopback() || address == null || address.length == 0)
					continue;
				if (hostids.length() > 0)
					hostids.append(",");
				hostids.append(HexFormat.of().withUpperCase().formatHex(address));
			}
		} catch (SocketException e) {
			throw new LmxException(e.getMessage());
		}
		return hostids.toString();
	}
}
