/*
 * Checks SNMPGet against SnmpSimulator, which answers on the loopback address with device data
 * chosen by the community string. Each test builds an SNMPGet, calls loadTables or a single table
 * loader, and then reads back system values and table rows through getters. The three communities
 * cover three cases: a current device, an older device whose tables are read from other columns,
 * and a community the simulator never answers.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import com.seldelor.platform.snmp.SnmpSimulator;

public class SNMPGetTest {

	/**
	 * Runs once before any test of the class, so each test can send to the simulator's port right
	 * away.
	 */
	@BeforeClass
	public static void startSimulator() throws Exception {
		SnmpSimulator.start();
	}

	/**
	 * The community picks which simulated device answers. The NetScalerConstants instance carries
	 * the table OIDs; the third test passes its serviceEntry field to a loader.
	 */
	private static SNMPGet get(String community) {
		return new SNMPGet("127.0.0.1", community, new NetScalerConstants(), SnmpSimulator.PORT);
	}

	/**
	 * Joins with single spaces, so one assertEquals checks several values at once and a failure
	 * prints all of them; every argument must already be a String.
	 */
	private static String join(String... v) {
		return String.join(" ", v);
	}

	// rows come in index order: a name index is its length, then its characters
	@Test(timeout = 20000)
	public void loadsTablesAndSystemValues() {
		SNMPGet g = get("netscaler");
		g.loadTables();
		assertEquals("ns-dmz-01 1.3.6.1.4.1.5951.1 10.20.0.12 2 4 2:24:00.00", join(g.getName(), g.getObjectId(),
				g.getHaPeerIpAddress(), g.getHaPeerState(), g.getHaTotStateTransitions(),
				g.getHaTimeofLastStateTransition()));
		assertEquals(1, g.getSysAvailabilityMode());
		assertEquals(8192, g.getMemSize());
		assertEquals(4, g.getNumCpus());

		assertEquals(3, g.getServiceTable().length);
		// Indexes are zero based, so [1] is the second row in index order, here svc-web1; the same
		// holds for the other row reads below.
		ServiceTable s = g.getServiceTable()[1];
		assertEquals("svc-web1 10.30.1.11 80 0 7", join(s.getSvcServiceName(), s.getSvcIpAddress(),
				s.getSvcPort(), s.getSvcServiceType(), s.getSvcState()));
		assertEquals(3, g.getVserverTable().length);
		VServerTable v = g.getVserverTable()[2];
		assertEquals("cs-portal 192.168.50.30 443 0 7", join(v.getVsvrName(), v.getVsvrIpAddress(),
				v.getVsvrPort(), v.getVsvrType(), v.getVsvrState()));
		assertEquals(3, g.getVserverServiceTable().length);
		VserverServiceTable b = g.getVserverServiceTable()[2];
		assertEquals("2 svc-web2 vs-web", join(b.getVServiceWeight(), b.getVsvrServiceName(), b.getPoolName()));
		VlanconfigTable[] vl = g.getVlanConfigTable();
		assertEquals(2, vl.length);
		assertEquals("0.0.0.0 20 20 1/1 10.20.0.11 255.255.255.0 1", join(vl[0].getIpaddress(), vl[1].getVlancDevno(),
				vl[1].getTagId(), vl[1].getInterfaces(), vl[1].getIpaddress(), vl[1].getNetmask(), vl[1].getTagging()));
		CSVServerTable[] cs = g.getCSVServerTable();
		assertEquals(2, cs.length);
		// Both rows belong to the content-switching server cs-portal, and each row holds one of
		// its pools, vs-app before vs-web.
		assertEquals("cs-portal vs-app cs-portal vs-web", join(cs[0].getCsvServerName(), cs[0].getPoolName(),
				cs[1].getCsvServerName(), cs[1].getPoolName()));
		assertEquals(3, g.getL2InterfacesTables().length);
		L2InterfacesTable i = g.getL2InterfacesTables()[1];
		assertEquals("2 0/1 6 1500 1000000000 00:0c:29:a1:b2:01 1 1", join(i.getIfIndex(), i.getIfDescr(),
				i.getIfType(), i.getIfMtu(), i.getIfSpeed(), i.getIfPhysAddress(), i.getIfAdminStatus(),
				i.getIfOperStatus()));
		assertEquals(2, g.getVirServiceTable().length);
		VirServiceTable l = g.getVirServiceTable()[1];
		assertEquals("vs-web ROUNDROBIN SOURCEIP 2 UP", join(l.getName(), l.getVsLbMethod(),
				l.getPersistanceType(), l.getPersistanceTimeout(), l.getState()));
		assertEquals(3, g.getNsIpAddrTable().length);
		NsIpAddrTable a = g.getNsIpAddrTable()[2];
		assertEquals("172.16.37.200 255.255.240.0 172.16.32.0 2 1", join(a.getIpAddr(), a.getIpNetmask(),
				a.getSubnet(), a.getIpType(), a.getIpMode()));
	}

	// below 10.5: names from column .1 and .8, the pool from the row index; a mapped IP gives two fixed rows;
	// its VLAN address is missing
	@Test(timeout = 20000)
	public void olderVersionReadsOtherColumnsAndMappedIp() {
		SNMPGet g = get("netscaler-old");
		g.loadTables();
		assertEquals(1, g.getServiceTable().length);
		assertEquals("svc-old 10.40.2.2", join(g.getServiceTable()[0].getSvcServiceName(),
				g.getServiceTable()[0].getSvcIpAddress()));
		assertEquals(1, g.getVserverServiceTable().length);
		VserverServiceTable b = g.getVserverServiceTable()[0];
		assertEquals("3 svc-old vs-old", join(b.getVServiceWeight(), b.getVsvrServiceName(), b.getPoolName()));
		NsIpAddrTable[] ip = g.getNsIpAddrTable();
		assertEquals(2, ip.length);
		assertEquals("10.40.0.10 255.255.255.0 10.40.0.0 10.40.1.5 255.255.255.0 10.40.1.0", join(ip[0].getIpAddr(),
				ip[0].getIpNetmask(), ip[0].getSubnet(), ip[1].getIpAddr(), ip[1].getIpNetmask(), ip[1].getSubnet()));
		// a VLAN address that the device does not give is 0.0.0.0, and the later columns are still read
		VlanconfigTable vl = g.getVlanConfigTable()[0];
		assertEquals("1 0.0.0.0 255.255.255.0 0", join(vl.getVlancDevno(), vl.getIpaddress(), vl.getNetmask(), vl.getTagging()));
	}

	// snmpsimd drops requests with a community it does not know
	@Test(timeout = 10000)
	public void unansweredWalksEnd() {
		// With no answer the walk has to end on its own; the 10 second timeout fails the test
		// instead of letting a walk that never ends hang the run.
		SNMPGet g = get("no-such-device");
		// Only the service table is loaded, and it comes back as an empty array, not null.
		g.loadServiceTable(new NetScalerConstants().serviceEntry);
		assertEquals(0, g.getServiceTable().length);
		// loadTables is never called here, and the system values read as 0 and null.
		assertEquals(0, g.getMemSize());
		assertNull(g.getName());
	}
}
