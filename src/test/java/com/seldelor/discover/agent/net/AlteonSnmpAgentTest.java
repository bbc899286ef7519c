/*
 * Runs AlteonSnmpAgent against SnmpSimulator and prints its result as an indented tree to compare
 * with one expected text. The tree goes from the VipFunction to each Vip, then its virtual
 * services, each service's real server group, and that group's real servers.
 */
package com.seldelor.discover.agent.net;

import static org.junit.Assert.assertEquals;

import com.ibm.cdb.discover.result.sys.ListResult;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.vip.RealServer;
import com.seldelor.platform.model.topology.net.vip.RealServerGroup;
import com.seldelor.platform.model.topology.net.vip.Vip;
import com.seldelor.platform.model.topology.net.vip.VipFunction;
import com.seldelor.platform.model.topology.net.vip.VirtualService;
import com.seldelor.platform.snmp.SnmpSimulator;

import org.junit.Test;

public class AlteonSnmpAgentTest {
	@Test(timeout = 60000)
	public void vipsServicesGroupsAndMembers() throws Exception {
		AlteonSnmpAgent agent = new AlteonSnmpAgent();
		AlteonPortAgentTest.run(agent, AlteonPortAgentTest.seed(), SnmpSimulator.PORT);
		ListResult r = (ListResult) agent.getResult();
		// The agent returns a single VipFunction that holds everything else.
		assertEquals(1, r.getList().size());
		VipFunction f = (VipFunction) r.getList().get(0);
		StringBuilder b = new StringBuilder(f.toString());
		for ( Vip v : f.getVips() ) {
			b.append('\n').append(v);
			for ( VirtualService s : v.getVirtualServices() ) {
				b.append("\n ").append(s);
				// For a service with no group, getRealServerGroup throws AttributeNotSetException,
				// so the service prints without group lines, as port 443 does below.
				try {
					RealServerGroup g = s.getRealServerGroup();
					b.append("\n  ").append(g);
					for ( RealServer rs : g.getRealServers() )
						b.append("\n   ").append(rs);
				}
				catch ( AttributeNotSetException e ) {
					// no such group
				}
			}
		}
		// vip 3 and real server 3 are disabled; group 3 does not exist; members e000 are 1, 2, 3,
		// of which the group keeps the enabled 1 and 2
		assertEquals("VipFunction{Name=VipFunction, Parent=UnitaryComputerSystem, Vips=[Vip, Vip]}"
				+ "\nVip{Parent=VipFunction, VipAddress=198.51.100.10, VirtualServices=[VirtualService, VirtualService]}"
				+ "\n VirtualService{RealServerGroup=RealServerGroup, VirtualPort=80, VirtualPortType=1}"
				+ "\n  RealServerGroup{LoadBalancingAlgorithm=1, Name=web, Parent=VipFunction, RealServers=[RealServer, RealServer]}"
				+ "\n   " + rs(1, 11, 8080) + "\n   " + rs(2, 12, 8080)
				+ "\n VirtualService{RealServerGroup=RealServerGroup, VirtualPort=53, VirtualPortType=2}"
				+ "\n  RealServerGroup{LoadBalancingAlgorithm=2, Name=group 2, Parent=VipFunction, RealServers=[RealServer]}"
				+ "\n   " + rs(3, 14, 53)
				+ "\nVip{Parent=VipFunction, VipAddress=198.51.100.20, VirtualServices=[VirtualService]}"
				+ "\n VirtualService{VirtualPort=443, VirtualPortType=1}", b.toString());
	}

	private static String rs(int weight, int ip, int port) {
		return "RealServer{LoadBalancingWeight=" + weight + ", MappedIpAddress=192.0.2." + ip
				+ ", Parent=VipFunction, RealPort=" + port + ", RealPortType=RealPortType}";
	}
}
