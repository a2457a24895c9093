package com.zalvevio.licensedownload;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

import lmxservice.LmxWebServiceStandIn;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the licence web service stand-in on a free port for a test class, and runs
 * a program's main class with typed input on System.in, reading back what it printed.
 */
public abstract class DownloaderRun 
{
	private static HttpServer standIn;

	@BeforeAll
	static void startStandIn() throws IOException
	{
		// Port 0 lets the system pick a free port.
		standIn = LmxWebServiceStandIn.start(0);
		// This must be set before any locator is created, because a locator reads the address only
		// when it is built.
		System.setProperty("lmx.webservice.address", "http://127.0.0.1:" + standIn.getAddress().getPort() + "/LmxWSv3/services/LMXWebService");
	}

	@AfterAll
	static void stopStandIn()
	{
		standIn.stop(0);
	}

	/**
	 * Replaces System.in and System.out for the whole JVM, so two runs must not overlap.
	 */
	protected static String run(Consumer<String[]> main, String typed)
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			main.accept(new String[0]);
		} finally {
			// Restored even when main throws.
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	/**
	 * The stand-in's refusal of that operation, naming what was sent and the host ID(s) that the program printed.
	 */
	protected static void assertRefused(String printed, String operation, String sent)
	{
		// Takes the text after the first " Host ID(s): " up to the end of that line. For example,
		// "Host ID(s): A1B2,C3D4" gives "A1B2,C3D4". If nothing like that was printed, the index 1
		// fails.
		String hostIds = printed.split(" Host ID\\(s\\): ")[1].split("\\R")[0];
		assertTrue(printed.contains(operation + " refused"), printed);
		// Whitespace is collapsed, so a description printed across several lines still matches.
		assertTrue(printed.replaceAll("\\s+", " ").contains("Received " + sent + " for host ID " + hostIds + "."), printed);
	}

	/**
	 * The program's own message, and no request to the licence web service.
	 */
	protected static void assertNotSent(String printed, String message)
	{
		assertTrue(printed.contains(message), printed);
		assertFalse(printed.contains("refused"), printed);
	}
}
