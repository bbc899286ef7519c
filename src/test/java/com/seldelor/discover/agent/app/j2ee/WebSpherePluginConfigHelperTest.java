/*
 * Tests WebSpherePluginConfigHelper.parseConfigFile, which reads a plugin XML file through a
 * session to the local host and turns the Transport entries of each ServerCluster's servers into
 * BindAddress objects. The helpers build the XML from short argument lists, write it to a
 * temporary file and print the result as ip:port pairs. A Logger handler captures what the helper
 * logs, so failures can be matched to their localized messages.
 */
package com.seldelor.discover.agent.app.j2ee;

import static org.junit.Assert.*;

import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsFactory;
import com.seldelor.platform.util.ModelFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebSpherePluginConfigHelperTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Os os = OsFactory.newOs("127.0.0.1", null);
	private final BindAddress sap = IpFactory.newBindAddress(IpFactory.newAddress("192.0.2.7"), IpFactory.newAddress("192.0.2.7"), 80);

	private String parse(String xml) throws Exception {
		// a name with a space, as install folders often have
		File f = File.createTempFile("plugin cfg", ".xml", tmp.getRoot());
		Files.writeString(f.toPath(), xml);
		BindAddress[] bas = WebSpherePluginConfigHelper.parseConfigFile(os, f.getPath(), sap);
		// Passes the helper's null through, so tests can assert it directly.
		if (bas == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder();
		for (BindAddress ba : bas) {
			buf.append(ba.getIpAddress().getStringNotation()).append(':').append(ba.getPortNumber()).append(' ');
		}
		// trim removes the space left after the last pair.
		return buf.toString().trim();
	}

	/**
	 * Arguments come in hostname, port pairs; an odd count would read past the end of the array.
	 */
	private static String server(String... transports) {
		StringBuilder buf = new StringBuilder("<Server>");
		for (int i = 0; i < transports.length; i += 2) {
			buf.append("<Transport Hostname=\"" + transports[i] + "\" Port=\"" + transports[i + 1] + "\"/>");
		}
		return buf.append("</Server>").toString();
	}

	/**
	 * Each argument becomes the body of one ServerCluster, all named c; an empty string gives a
	 * cluster with no Server.
	 */
	private static String config(String... clusters) {
		StringBuilder buf = new StringBuilder("<Config>");
		for (String c : clusters) {
			buf.append("<ServerCluster Name=\"c\">" + c + "</ServerCluster>");
		}
		return buf.append("</Config>").toString();
	}

	@Test
	public void jobReturnsOneBindAddressPerGoodTransport() throws Exception {
		assertEquals("10.1.2.3:9080 127.0.0.1:9443 127.0.0.1:9081",
				parse(config(server("10.1.2.3", "9080", "localhost", "9443"),
						server("*", "9081", "nosuch.invalid", "9082", "10.1.2.4", "x9083"))));
	}

	@Test
	public void rules() throws Exception {
		// own address and a padded wildcard are the session's host; a server without transports is skipped
		assertEquals("127.0.0.1:1 127.0.0.1:2 10.1.2.5:3",
				parse(config(server("192.0.2.7", "1") + server(), server(" * ", "2", "10.1.2.5", "3"))));
		// a cluster with no servers drops everything
		assertNull(parse(config(server("10.1.2.3", "1"), "")));
	}

	@Test
	public void errorsGiveNullAndTheirMessage() throws Exception {
		List<String> logged = new ArrayList<String>();
		Handler h = new Handler() {
			public void publish(LogRecord r) {
				logged.add(r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is added to the logger named WebSpherePluginConfigHelper. It is removed in
		// finally so it does not keep collecting during other tests.
		Logger.getLogger("WebSpherePluginConfigHelper").addHandler(h);
		try {
			String missing = tmp.getRoot() + "/missing.xml";
			assertNull(WebSpherePluginConfigHelper.parseConfigFile(os, missing, sap));
			// this host's cat does not say "cannot open": its error text fails in the XML parser
			assertEquals(DiscoverAgentLocalizedMessages.getString("WebSpherePluginConfigHelper.E.2"), logged.get(0));
			// Cleared so that get(0) below is the first message of the next call.
			logged.clear();
			BindAddress noPort = (BindAddress) ModelFactory.newInstance(BindAddress.class);
			noPort.setPrimaryIpAddress(sap.getPrimaryIpAddress());
			assertNull(WebSpherePluginConfigHelper.parseConfigFile(os, missing, noPort));
			// The file is still missing, yet the first message is E.0, so the missing port is
			// reported before any read is tried.
			assertEquals(DiscoverAgentLocalizedMessages.getString("WebSpherePluginConfigHelper.E.0"), logged.get(0));
		} finally {
			Logger.getLogger("WebSpherePluginConfigHelper").removeHandler(h);
		}
	}
}
