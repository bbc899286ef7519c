/*
 * Runs AlteonPortAgent against SnmpSimulator with community alteon and checks auto-negotiation and
 * duplex per port. Its run and seed helpers are shared by the other SNMP agent tests in this
 * package.
 */
package com.seldelor.discover.agent.net;

import static org.junit.Assert.assertEquals;

import com.ibm.cdb.discover.seed.net.InternalSnmpSeed;
import com.ibm.cdb.discover.sensor.configuration.SnmpAgentConfiguration;
import com.ibm.cdb.platform.ip.IpSimple;
import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.result.net.L2InterfaceListResult;
import com.seldelor.platform.snmp.SnmpSimulator;

import org.junit.Test;

public class AlteonPortAgentTest {
	/** Runs the agent as the engine does against the stand-in (community alteon, port 1161). */
	static void run(AbstractAgent agent, InternalSnmpSeed seed, int port) throws Exception {
		SnmpSimulator.start();
		SnmpAgentConfiguration conf = new SnmpAgentConfiguration();
		conf.setSnmpPort(port);
		// 500 ms with no retries makes an unanswered request fail after a single wait, which the
		// timeout test relies on.
		conf.setSnmpTimeout(500);
		conf.setRetryNumber(0);
		((com.ibm.cdb.osgi.sensor.configuration.Configurable) agent).setConfiguration(conf);
		agent.setSeed(seed);
		agent.discover();
	}

	static InternalSnmpSeed seed() {
		InternalSnmpSeed seed = new InternalSnmpSeed(IpSimple.create("127.0.0.1"));
		seed.setCommunity("alteon");
		return seed;
	}

	@Test(timeout = 60000)
	public void autoNegotiationAndDuplexPerPort() throws Exception {
		AlteonPortAgent agent = new AlteonPortAgent();
		run(agent, seed(), SnmpSimulator.PORT);
		// autonegotiation 2 is on, anything else off; mode 2 full (2), 3 half (1), others unset
		String p = ", Parent=UnitaryComputerSystem}";
		// Each port appears twice: first in an entry holding only AutoNegotiation, then in one
		// holding only Duplex. Port 3 has no Duplex because its mode is neither 2 nor 3.
		assertEquals("[L2Interface{AutoNegotiation=true, Index=1" + p + ", L2Interface{AutoNegotiation=false, Index=2" + p
				+ ", L2Interface{AutoNegotiation=true, Index=3" + p + ", L2Interface{AutoNegotiation=true, Index=4" + p
				+ ", L2Interface{AutoNegotiation=false, Index=5" + p + ", L2Interface{Duplex=2, Index=1" + p
				+ ", L2Interface{Duplex=1, Index=2" + p + ", L2Interface{Index=3" + p + ", L2Interface{Duplex=2, Index=4" + p
				+ ", L2Interface{Duplex=1, Index=5" + p + "]",
				((L2InterfaceListResult) agent.getResult()).toString());
	}
}
