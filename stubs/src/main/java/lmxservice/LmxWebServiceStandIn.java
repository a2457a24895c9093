/*
 * Stand-in for the LMX licence web service (LMXWebService, SOAP over HTTP), which
 * runs on the licence host and can't be had here. It reads each SOAP request and,
 * as a licence server that issues nothing, refuses it: every answer is an
 * LmxResultSet whose error is true, whose message names the refused operation and
 * whose description names what was received. It never returns licence file contents.
 *
 * Start: java -cp stubs/target/classes lmxservice.LmxWebServiceStandIn PORT
 */
package lmxservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LmxWebServiceStandIn 
{
	private static final String SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("LMX licence web service stand-in: http://127.0.0.1:" + server.getAddress().getPort() + "/LmxWSv3/services/LMXWebService");
	}

	/**
	 * @param port The loopback port to listen on; 0 for a free one.
	 */
	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", LmxWebServiceStandIn::refuse);
		server.start();
		return server;
	}

	private static void refuse(HttpExchange exchange) throws IOException
	{
		Node body;
		Element operation;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getElementsByTagNameNS(SOAP_ENVELOPE, "Body").item(0);
			operation = firstElement(body.getFirstChild());
		} catch (Exception e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}

		Map<String, String> received = new HashMap<String, String>();
		for (Element param = firstElement(operation.getFirstChild()); param != null; param = firstElement(param.getNextSibling())) {
			// SOAP encoding: a value may stand in a multiRef of the body, referred to by href="#id"
			Element value = param;
			if (param.getAttribute("href").startsWith("#"))
				for (value = firstElement(body.getFirstChild()); !param.getAttribute("href").equals("#" + value.getAttribute("id")); )
					value = firstElement(value.getNextSibling());
			received.put(param.getLocalName().toLowerCase(), value.getTextContent());
		}
		String what = received.containsKey("licenseid") ? "Order ID " + received.get("licenseid")
				: "product " + received.getOrDefault("featurename", received.get("feature")) + " " + received.get("major") + "." + received.get("minor");
		String name = operation.getLocalName();

		String answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENVELOPE + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<soapenv:Body><ns1:" + name + "Response soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"" + operation.getNamespaceURI() + "\">"
				+ "<" + name + "Return xsi:type=\"ns1:LmxResultSet\">"
				+ "<error xsi:type=\"xsd:boolean\">true</error>"
				+ "<message xsi:type=\"xsd:string\">" + name + " refused: this stand-in for the LMX licence web service issues no licences.</message>"
				+ "<description xsi:type=\"xsd:string\">" + escape("Received " + what + " for host ID " + received.get("hostid") + ".") + "</description>"
				+ "</" + name + "Return></ns1:" + name + "Response></soapenv:Body></soapenv:Envelope>";
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Element firstElement(Node node)
	{
		while (node != null && !(node instanceof Element))
			node = node.getNextSibling();
		return (Element) node;
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
