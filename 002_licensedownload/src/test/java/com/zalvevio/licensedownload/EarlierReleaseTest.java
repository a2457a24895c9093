/*
 * Checks downloader main classes against the refusing local service from DownloaderRun, in cases
 * where they behave differently from what LicenseDownloaderTest expects. The cases are an
 * evaluation request for version 4.99, a menu choice typed before the order ID in the network and
 * server downloaders, and host IDs printed as hashes.
 */
package com.zalvevio.licensedownload;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xformation.lmx.LMX_HOSTID_TYPE;
import com.xformation.lmx.Lmx;

import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;

/**
 * 001's main classes, run with 002's classes ahead of 001's on the class path.
 */
class EarlierReleaseTest extends DownloaderRun 
{
	@Test
	void cellRequestsAnEvaluationOfVersion499()
	{
		// Same typed input as the cell case in LicenseDownloaderTest, but here major 4 and minor
		// 99 reach the service.
		assertRefused(run(CellLicenseDownloader::main, "1\n"), "requestEvaluationLicense", "product ASSEMBLY_CELL 4.99");
	}

	@Test
	void networkTurnsAwayServerOrderIds()
	{
		// The leading 2 is a menu choice; the server order ID that follows is then turned away
		// without a request.
		assertNotSent(run(NetworkLicenseDownloader::main, "2\nCLC-SERVERLICENSE-0001\n"), "is for a CLC Server license");
	}

	@Test
	void serverHashesHostIdsAndDownloadsServerLicenses() throws Exception
	{
		// Rebuilds the host IDs the server downloader should print. For each raw Ethernet ID, the
		// hex digits are parsed to bytes, hashed with SHA-1, written as upper-case hex and cut to
		// their first 16 characters.
		StringJoiner hashed = new StringJoiner(",");
		// A 6-byte address of 12 hex digits gives a 20-byte digest of 40 hex digits, of which 16
		// are kept. The comma-joined order from HostidSimple is preserved.
		for (String raw : new Lmx().HostidSimple(LMX_HOSTID_TYPE.LMX_HOSTID_ETHERNET).split(","))
			hashed.add(HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("SHA-1").digest(HexFormat.of().parseHex(raw))).substring(0, 16));

		String printed = run(ServerLicenseDownloader::main, "2\nCLC-LICENSE-0001\n");
		// The whole line must match, so raw addresses or a different separator fail the check.
		assertTrue(printed.lines().anyMatch((" Host ID(s): " + hashed)::equals), printed);
		// With menu choice 2, the server downloader turns a static order ID away itself, whereas
		// in LicenseDownloaderTest it sends it to getStaticLicense.
		assertNotSent(printed, "is a static license for a");
		// assertRefused reads the host IDs back from the printed output, so the service must have
		// received the hashed IDs rather than raw addresses.
		assertRefused(run(ServerLicenseDownloader::main, "2\nCLC-SERVERLICENSE-0001\n"), "getServerLicense", "Order ID CLC-SERVERLICENSE-0001");
	}
}
