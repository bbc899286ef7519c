package com.seldelor.discover.example;

import com.ibm.cdb.discover.seed.net.InternalSnmpSeed;
import com.ibm.cdb.discover.sensor.configuration.SnmpAgentConfiguration;
import com.ibm.cdb.osgi.sensor.configuration.Configurable;
import com.ibm.cdb.platform.ip.IpSimple;
import com.seldelor.discover.agent.AbstractAgent;

/**
 * Does the discovery engine's part for one SNMP agent: loads the agent class, hands it a seed and
 * a configuration, runs it and prints its result.
 * <p>
 * Arguments: agent class, address, community, port; e.g.
 * <code>com.seldelor.discover.agent.net.AlteonPortAgent 127.0.0.1 alteon 1161</code>.
 */
public class DiscoverExample {
	public static void main(String[] args) throws Exception {
		AbstractAgent agent = (AbstractAgent) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		InternalSnmpSeed seed = new InternalSnmpSeed(IpSimple.create(args[1]));
		seed.setCommunity(args[2]);
		SnmpAgentConfiguration configuration = new SnmpAgentConfiguration();
		configuration.setSnmpPort(Integer.parseInt(args[3]));
		if (agent instanceof Configurable) {
			((Configurable) agent).setConfiguration(configuration);
		}
		agent.setSeed(seed);
		agent.discover();
		agent.postProcessResult();
		System.out.println(agent.getResult());
	}
}
