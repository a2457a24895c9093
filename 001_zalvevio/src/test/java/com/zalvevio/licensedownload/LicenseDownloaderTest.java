/*
 * Runs each downloader's main class with typed input against the local service that DownloaderRun
 * starts, which refuses every request. Each case checks one of two outcomes. Either the expected
 * operation reached the service with the expected order ID or product, or the program turned the
 * order ID away itself and sent nothing.
 */
package com.zalvevio.licensedownload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LicenseDownloaderTest extends DownloaderRun 
{
	@Test
	void cellDownloadsByOrderIdOrRequestsAnEvaluation()
	{
		// Menu choice 2 followed by an order ID sends that ID unchanged to getStaticLicense.
		assertRefused(run(CellLicenseDownloader::main, "2\nCLC-LICENSE-0001\n"), "getStaticLicense", "Order ID CLC-LICENSE-0001");
		// The service describes a product as feature, major, ".", minor, so 5.99 shows that major
		// 5 and minor 99 were sent.
		assertRefused(run(CellLicenseDownloader::main, "1\n"), "requestEvaluationLicense", "product ASSEMBLY_CELL 5.99");

		// 3 is not an option, so the menu is shown again and the 1 that follows is taken.
		String printed = run(CellLicenseDownloader::main, "3\n1\n");
		assertTrue(printed.contains("Invalid selection, please type the number of an option."), printed);
		// Two prompts followed by further output split the text into three pieces: one menu before
		// the 3 and one after the error message.
		assertEquals(3, printed.split("Please select an option").length, printed);
	}

	@Test
	void networkTurnsAwayServerAndStaticOrderIds()
	{
		// The network downloader turns a server order ID away from its text alone, before any
		// request.
		assertNotSent(run(NetworkLicenseDownloader::main, "CLC-SERVERLICENSE-0001\n"), "is for a CLC Server license");
		assertNotSent(run(NetworkLicenseDownloader::main, "CLC-LICENSE-0001\n"), "is a static license for a");
		// Only the network order ID reaches the service, through getNetworkLicense.
		assertRefused(run(NetworkLicenseDownloader::main, "CLC-NETWORKLICENSE-0001\n"), "getNetworkLicense", "Order ID CLC-NETWORKLICENSE-0001");
	}

	@Test
	void serverTurnsAwayNetworkOrderIds()
	{
		assertNotSent(run(ServerLicenseDownloader::main, "CLC-NETWORKLICENSE-0001\n"), "is a network license");
		// The server downloader sends server order IDs to getServerLicense and static ones to
		// getStaticLicense, but turns network ones away.
		assertRefused(run(ServerLicenseDownloader::main, "CLC-SERVERLICENSE-0001\n"), "getServerLicense", "Order ID CLC-SERVERLICENSE-0001");
		assertRefused(run(ServerLicenseDownloader::main, "CLC-LICENSE-0001\n"), "getStaticLicense", "Order ID CLC-LICENSE-0001");
	}

	@Test
	void serverPluginTurnsAwayNetworkAndServerOrderIds()
	{
		// The plugin downloader accepts only static order IDs; it turns network and server ones
		// away locally, each with its own message.
		assertNotSent(run(ServerPluginLicenseDownloader::main, "CLC-NETWORKLICENSE-0001\n"), "is a network license");
		assertNotSent(run(ServerPluginLicenseDownloader::main, "CLC-SERVERLICENSE-0001\n"), "is for a server license");
		assertRefused(run(ServerPluginLicenseDownloader::main, "CLC-LICENSE-0001\n"), "getStaticLicense", "Order ID CLC-LICENSE-0001");
	}
}
