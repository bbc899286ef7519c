/*
 * Drives AbstractSnmpAgent through Mib2Agent, a subclass whose discovery only reads the MIB-II
 * ports, using AlteonPortAgentTest.run against SnmpSimulator. One test covers three things: SNMPv3
 * access, the merge of discovered ports with given ones, and how a manufacturer is taken from a
 * system OID. The other checks that a silent port and a bad address both come back as
 * AgentException with set messages.
 */
package com.seldelor.discover.agent.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.cdb.discover.seed.net.InternalSnmpSeed;
import com.ibm.cdb.platform.ip.IpSimple;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.snmp.SnmpException;
import com.seldelor.platform.snmp.SnmpSimulator;
import com.seldelor.platform.util.ModelFactory;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;

public class AbstractSnmpAgentTest {
	static class Mib2Agent extends AbstractSnmpAgent {
		protected void snmpDiscover() throws SnmpException, AgentException {
			// The discovered ports stay on the agent, which is what the later mergeL2Lists call
			// combines with the given list.
			discoverMib2Ports(null);
		}
	}

	private static InternalSnmpSeed v3Seed() {
		InternalSnmpSeed seed = new InternalSnmpSeed(IpSimple.create("127.0.0.1"));
		// The user name and the auth and privacy secrets come from the simulator; each 2 selects a
		// protocol for the matching secret.
		seed.setSnmpAuth(null, SnmpSimulator.V3_USER, SnmpSimulator.V3_AUTH, 2, SnmpSimulator.V3_PRIV, 2);
		return seed;
	}

	@Test(timeout = 60000)
	public void mib2PortsMergedOverV3() throws Exception {
		Mib2Agent agent = new Mib2Agent();
		AlteonPortAgentTest.run(agent, v3Seed(), SnmpSimulator.PORT);
		L2Interface own = (L2Interface) ModelFactory.newInstance(L2Interface.class);
		own.setIndex(2);
		own.setName("agent");
		L2Interface extra = (L2Interface) ModelFactory.newInstance(L2Interface.class);
		extra.setIndex(7);
		// interface 4 is down; the agent's own interface 2 replaces the MIB-II one
		String p = ", Parent=ComputerSystem}";
		// The merged list is ordered by index, although extra (7) is passed before own (2). Ports
		// from discovery get the given ComputerSystem as parent, while the passed ones keep none.
		assertEquals("[L2Interface{Index=1" + p + ", L2Interface{Index=2, Name=agent}, L2Interface{Index=3" + p
				+ ", L2Interface{Index=5" + p + ", L2Interface{Index=7}]",
				agent.mergeL2Lists(Arrays.asList(extra, own), (ComputerSystem) ModelFactory.newInstance(ComputerSystem.class))
						.toString());
		// The manufacturer is the arc right after .1.3.6.1.4.1, with any later arcs dropped:
		// .1.3.6.1.4.1.1872.1.13 gives 1872, and .1.3.6.1.4.1.7 gives 7.
		assertEquals("1872", agent.getManufacturerFromOid(".1.3.6.1.4.1.1872.1.13"));
		assertEquals("7", agent.getManufacturerFromOid(".1.3.6.1.4.1.7"));
	}

	@Test(timeout = 60000)
	public void timeoutsAndErrorsBecomeAgentExceptions() throws Exception {
		// A socket that is bound but never replies; with run's 500 ms timeout and no retries, the
		// request times out after one wait.
		try ( DatagramSocket silent = new DatagramSocket(0, InetAddress.getByName("127.0.0.1")) ) {
			AlteonPortAgentTest.run(new Mib2Agent(), AlteonPortAgentTest.seed(), silent.getLocalPort());
			fail();
		}
		catch ( AgentException e ) {
			assertEquals("The SNMP agent did not answer in time.", e.getMessage());
		}
		try {
			// An address that is not a valid literal; the message carries the target as
			// address:port followed by the underlying parse error.
			InternalSnmpSeed seed = new InternalSnmpSeed(IpSimple.create("[no address]"));
			seed.setCommunity("alteon");
			AlteonPortAgentTest.run(new Mib2Agent(), seed, SnmpSimulator.PORT);
			fail();
		}
		catch ( AgentException e ) {
			assertEquals("The SNMP request failed: [no address]:1161: [no address]: invalid IPv6 address literal",
					e.getMessage());
		}
	}
}
