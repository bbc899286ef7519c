/*
 * Runs Tru64ComputerSystemAgent against the local host. With ShellSession.PATH_PREFIX set to the
 * stubs/tru64 folder, the host is found to run Tru64 and its software and patch listings are
 * collected; without it, discovery fails. The collected listings are checked against the data
 * files in stubs/tru64/data.
 */
package com.seldelor.discover.agent.sys;

import static org.junit.Assert.*;

import com.ibm.cdb.discover.seed.sys.ComputerSystemSeed;
import com.ibm.cdb.platform.ip.IpSimple;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.result.sys.Tru64ComputerSystemResult;
import com.seldelor.platform.model.topology.core.LogicalContent;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.tru64.Tru64;
import com.seldelor.platform.session.ShellSession;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;

public class Tru64ComputerSystemAgentTest {
	private static Tru64ComputerSystemAgent agent() {
		Tru64ComputerSystemAgent agent = new Tru64ComputerSystemAgent();
		agent.setSeed(new ComputerSystemSeed(IpSimple.create("127.0.0.1")));
		return agent;
	}

	/**
	 * The content must equal the data file read as UTF-8, and the checksum the MD5 of its raw
	 * bytes as 32 lowercase hex digits.
	 */
	private static void assertContent(String dataFile, LogicalContent content) throws Exception {
		byte[] data = Files.readAllBytes(new File("stubs/tru64/data", dataFile).toPath());
		assertEquals(new String(data, "UTF-8"), content.getContent());
		assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))),
				content.getChecksum());
	}

	@Test
	public void discoversTru64WithTheStandIn() throws Exception {
		// Cleared in finally right after discover, so the prefix does not reach the other test
		// even if discovery throws.
		System.setProperty(ShellSession.PATH_PREFIX, new File("stubs/tru64").getAbsolutePath());
		Tru64ComputerSystemAgent agent = agent();
		try {
			agent.discover();
		} finally {
			System.clearProperty(ShellSession.PATH_PREFIX);
		}
		Tru64ComputerSystemResult result = (Tru64ComputerSystemResult) agent.getResult();
		assertEquals("127.0.0.1", result.getSessionIp().getStringNotation());
		assertTrue(((ComputerSystem) result.getComputerSystem()).getOSRunning() instanceof Tru64);
		// The extended results hold the installed software first and the installed patches second.
		LogicalContent software = (LogicalContent) result.getExtendedResults().get(0);
		LogicalContent patches = (LogicalContent) result.getExtendedResults().get(1);
		assertContent("setld-i.txt", software);
		assertContent("dupatch-track.txt", patches);
		// The software content has a fixed path without the host, while the patch URI names the
		// session address 127.0.0.1.
		assertEquals("content://OperatingSystem/Tru64/packagesInstalledRawData", software.getFixedPath());
		assertEquals("content://OperatingSystem/127.0.0.1/Tru64/patchesInstalledRawData", patches.getURI());
	}

	@Test(expected = AgentException.class)
	public void aHostThatIsNotTru64Fails() throws Exception {
		// No PATH_PREFIX is set here, so the agent sees the real local host and is expected to
		// fail with AgentException.
		agent().discover();
	}
}
