/*
 * Checks AlteonVlanAgent once through a full SNMP run and once by calling its create and assign
 * steps directly. Both compare the VLANs and port memberships as one sorted text.
 */
package com.seldelor.discover.agent.net;

import static org.junit.Assert.assertEquals;

import com.seldelor.discover.result.net.VlanResult;
import com.seldelor.platform.model.topology.net.Vlan;
import com.seldelor.platform.model.topology.net.VlanInterface;
import com.seldelor.platform.snmp.SnmpSimulator;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class AlteonVlanAgentTest {
	/** vlan ids, and vlan-port memberships with T for a trunk */
	private static String describe(VlanResult r) throws Exception {
		Set<String> s = new TreeSet<String>();
		for ( Vlan v : r.getVlans() )
			s.add(v.toString().replaceAll("(Trunk)?Interfaces=\\[\\], ", ""));
		for ( Object o : r.getVlanMembership() ) {
			VlanInterface vi = (VlanInterface) o;
			s.add(vi.getVlan().getVlanId() + "-" + vi.getInterface().getIndex() + (vi.isTrunkInterface() ? "T" : ""));
		}
		// The TreeSet sorts as strings, so memberships such as 1-1 and 10-2T come before the Vlan
		// entries.
		return s.toString();
	}

	@Test(timeout = 60000)
	public void enabledVlansAndPortsByPvid() throws Exception {
		AlteonVlanAgent agent = new AlteonVlanAgent();
		AlteonPortAgentTest.run(agent, AlteonPortAgentTest.seed(), SnmpSimulator.PORT);
		// vlan 20 and port 3 are disabled; port 4's PVID names vlan 20; tagging 2 makes a trunk
		assertEquals("[1-1, 1-5, 10-2T, Vlan{VlanId=1, VlanName=Default}, Vlan{VlanId=10, VlanName=servers}]",
				describe((VlanResult) agent.getResult()));
	}

	@Test
	public void assignmentRules() throws Exception {
		AlteonVlanAgent agent = new AlteonVlanAgent();
		agent.setSeed(AlteonPortAgentTest.seed());
		// prepare must run before the create and assign calls, and finish must run before the
		// result is read.
		agent.prepare();
		agent.createVlan(7, "first");
		// A second vlan with id 7 does not replace the first, so the name stays first.
		agent.createVlan(7, "second");
		agent.createPort(1);
		agent.assignPortToVlan(7, 1, true);
		// Port 1 is assigned to vlan 7 twice and ends as one membership without the trunk mark.
		// Port 2 and vlan 8 were never created, so those assignments leave nothing.
		agent.assignPortToVlan(7, 1, false);
		agent.assignPortToVlan(7, 2, true);
		agent.assignPortToVlan(8, 1, true);
		agent.finish();
		assertEquals("[7-1, Vlan{VlanId=7, VlanName=first}]", describe((VlanResult) agent.getResult()));
	}
}
