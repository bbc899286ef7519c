/*
 * Runs WeblogicAgent against AdminServerStandIn, which is started once on a free local port with
 * user weblogic, password secret, server AdminServer, domain base_domain and root directory
 * root/bin. The temporary root holds an appdescriptors folder beside bin, and a binx folder with
 * its own appdescriptors. This lets descriptor lookup be checked both for a root ending in bin and
 * for one that does not. Tests build seeds, run discover and inspect the WeblogicServerResult; the
 * protocols system property is cleared both in the test that sets it and after the class.
 */
package com.seldelor.discover.agent.app.j2ee;

import static org.junit.Assert.*;

import com.ibm.cdb.discover.sensor.configuration.PoolableConfiguration;
import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.result.app.j2ee.WeblogicServerResult;
import com.seldelor.discover.seed.app.j2ee.WeblogicSeed;
import com.seldelor.platform.model.topology.app.j2ee.weblogic.WebLogicServer;
import com.seldelor.platform.model.topology.core.LogicalContent;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.seldelor.platform.util.ModelFactory;
import com.seldelor.stubs.weblogic.AdminServerStandIn;

import java.io.Closeable;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class WeblogicAgentTest {
	static Path root;
	static int port;
	static Closeable standIn;
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@BeforeClass
	public static void start() throws Exception {
		root = Files.createTempDirectory("wl");
		Files.createDirectories(root.resolve("appdescriptors"));
		Files.writeString(root.resolve("appdescriptors/app.xml"), "<app name='a'/>\n");
		Files.createDirectories(root.resolve("binx/appdescriptors"));
		Files.writeString(root.resolve("binx/appdescriptors/b.xml"), "b");
		Files.writeString(root.resolve("binx/appdescriptors/c.xml"), "c");
		// Port 0 lets the system pick a free port; the socket is closed right away so the server
		// can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		standIn = AdminServerStandIn.start(port, "weblogic", "secret", "AdminServer", "base_domain", root + "/bin");
	}

	@AfterClass
	public static void stop() throws Exception {
		standIn.close();
		System.clearProperty("com.seldelor.agent.weblogic.protocols");
	}

	/**
	 * objectName may be null. The jar list set here is what getRequiredJars returns once the name
	 * is accepted.
	 */
	static WeblogicSeed seed(String password, String objectName) {
		WeblogicSeed seed = new WeblogicSeed(IpFactory.newBindAddress(IpFactory.newAddress("127.0.0.1"), null, port),
				"weblogic", password);
		seed.setServerObjectName(objectName);
		seed.setJarsPaths(new String[] { "wl.jar" });
		return seed;
	}

	static WeblogicAgent discover(WeblogicSeed seed) throws Exception {
		WeblogicAgent agent = new WeblogicAgent();
		agent.setSeed(seed);
		agent.discover();
		return agent;
	}

	static WebLogicServer server(WeblogicAgent agent) {
		return (WebLogicServer) ((WeblogicServerResult) agent.getResult()).getAppServer();
	}

	@Test
	public void discoversServerProcessesAndDescriptors() throws Exception {
		WeblogicAgent agent = new WeblogicAgent();
		PoolableConfiguration conf = new PoolableConfiguration();
		conf.setAllowSensorToBePooledInJVM(true);
		agent.setConfiguration(conf);
		agent.setSeed(seed("secret", null));
		// This run allows pooling in the configuration and has no object name in the seed. In this
		// setup doPool is true and postProcessResult adds no extended results.
		agent.discover();
		WeblogicServerResult result = (WeblogicServerResult) agent.getResult();
		WebLogicServer server = (WebLogicServer) result.getAppServer();
		assertEquals("AdminServer", server.getName());
		assertEquals("127.0.0.1", server.getPrimarySAP().getIpAddress().getStringNotation());
		assertEquals(port, server.getPrimarySAP().getPortNumber());
		assertEquals(root + "/bin", server.getRootDirectory());
		assertEquals("base_domain", result.getDomain().getName());
		assertTrue(agent.doPool());
		agent.postProcessResult();
		assertTrue(result.getExtendedResults().isEmpty());

		// The second agent has the server's object name and no configuration. Here doPool is
		// false, and postProcessResult adds a process and a descriptor.
		agent = discover(seed("secret", "com.bea:Name=AdminServer,Type=Server"));
		assertFalse(agent.doPool());
		agent.postProcessResult();
		long pid = ProcessHandle.current().pid();
		// The one runtime process found has this JVM's PID, so the agent resolved the server to
		// the test's own process.
		RuntimeProcess[] processes = server(agent).getProcessPools()[0].getRuntimeProcesses();
		assertEquals(1, processes.length);
		assertEquals(pid, processes[0].getPID());
		List found = ((WeblogicServerResult) agent.getResult()).getExtendedResults();
		assertEquals(1, found.size());
		LogicalContent app = (LogicalContent) found.get(0);
		// Only app.xml from root/appdescriptors is found, the folder beside bin.
		assertEquals(root + "/appdescriptors/app.xml", app.getFixedPath());
		assertEquals("<app name='a'/>\n", app.getContent());
		// The checksum is the MD5 of the UTF-8 bytes as 32 lowercase hex digits; %032x puts back
		// any leading zeros that BigInteger drops.
		assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
				"<app name='a'/>\n".getBytes("UTF-8")))), app.getChecksum());

		try {
			// A wrong password must fail discovery with AgentException; fail() throws
			// AssertionError, which this catch does not take.
			discover(seed("wrong", null));
			fail();
		} catch (AgentException expected) {
		}
	}

	@Test
	public void triesEachConfiguredProtocol() throws Exception {
		String key = "com.seldelor.agent.weblogic.protocols";
		try {
			// A list with no names falls back to t3 alone.
			System.setProperty(key, ",");
			assertArrayEquals(new String[] { "t3" }, WeblogicAgentHelper.getSupportedProtocols());
			// Entries are trimmed and kept in the given order.
			System.setProperty(key, " t3s , t3");
			assertArrayEquals(new String[] { "t3s", "t3" }, WeblogicAgentHelper.getSupportedProtocols());
			// Discovery succeeds with t3s first in the list, yet fails below with t3s alone, so
			// the agent goes on to t3 once t3s fails.
			assertEquals("AdminServer", server(discover(seed("secret", null))).getName());
			System.setProperty(key, "t3s");
			discover(seed("secret", null));
			fail();
		} catch (AgentException expected) {
		} finally {
			System.clearProperty(key);
		}
	}

	/**
	 * Runs only discoverAppDescriptors on a hand-built server with the given root directory. It
	 * returns the found paths relative to root, sorted by the TreeSet, for example
	 * [/appdescriptors/app.xml].
	 */
	static String descriptors(String rootDirectory) throws Exception {
		WeblogicAgent agent = new WeblogicAgent();
		agent.setSeed(seed("secret", null));
		WebLogicServer server = (WebLogicServer) ModelFactory.newInstance(WebLogicServer.class);
		server.setPrimarySAP(IpFactory.newBindAddress(IpFactory.newAddress("127.0.0.1"), IpFactory.newAddress("127.0.0.1"), port));
		server.setRootDirectory(rootDirectory);
		WeblogicServerResult result = new WeblogicServerResult();
		result.setAppServer(server);
		agent.setResult(result);
		agent.discoverAppDescriptors();
		TreeSet<String> paths = new TreeSet<String>();
		for (Object o : result.getExtendedResults()) {
			paths.add(((LogicalContent) o).getFixedPath().substring(root.toString().length()));
		}
		return paths.toString();
	}

	@Test
	public void looksForDescriptorsBesideBin() throws Exception {
		// A root ending in /bin is searched in its parent's appdescriptors folder. /binx is not
		// treated as bin, so its own appdescriptors folder is searched. A null or missing root
		// gives no descriptors.
		assertEquals("[/appdescriptors/app.xml]", descriptors(root + "/bin"));
		assertEquals("[/binx/appdescriptors/b.xml, /binx/appdescriptors/c.xml]", descriptors(root + "/binx"));
		assertEquals("[]", descriptors(null));
		assertEquals("[]", descriptors(root + "/none"));
	}

	@Test
	public void rejectsBadServerObjectNames() throws Exception {
		WeblogicAgent agent = new WeblogicAgent();
		agent.setSeed(seed("secret", "no object name"));
		// A name that does not parse makes getRequiredJars give null and discover fail.
		assertNull(agent.getRequiredJars());
		try {
			agent.discover();
			fail();
		} catch (AgentException expected) {
		}
		// A well-formed name for a server other than AdminServer yields the seed's jars but still
		// fails discovery.
		agent.setSeed(seed("secret", "com.bea:Name=Other,Type=Server"));
		assertArrayEquals(new String[] { "wl.jar" }, agent.getRequiredJars());
		try {
			agent.discover();
			fail();
		} catch (AgentException expected) {
		}
	}
}
