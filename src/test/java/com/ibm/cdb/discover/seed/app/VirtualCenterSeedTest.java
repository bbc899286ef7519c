/*
 * Tests how the seed picks its process, service access point, port, port list and unique key from
 * a list of processes and a template name, and what its light copy keeps. Processes are model
 * proxies from ModelFactory, built by proc with bind addresses on one address.
 */
package com.ibm.cdb.discover.seed.app;

import static org.junit.Assert.*;

import com.ibm.cdb.platform.ip.IpFactory;
import com.ibm.cdb.platform.ip.IpSimple;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.seldelor.platform.util.ModelFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class VirtualCenterSeedTest {
	static final IpSimple IP = IpSimple.create("127.0.0.1");
	static final IpAddress OTHER = IpFactory.newAddress("127.0.0.2");

	/**
	 * Each port becomes a bind address with ip as both addresses, and the same array is stored as
	 * Ports and as ListenPorts.
	 */
	static RuntimeProcess proc(String cmd, IpAddress ip, int... ports) {
		RuntimeProcess rp = (RuntimeProcess) ModelFactory.newInstance(RuntimeProcess.class);
		rp.setCommand(cmd);
		BindAddress[] bas = new BindAddress[ports.length];
		for (int i = 0; i < ports.length; i++)
			bas[i] = IpFactory.newBindAddress(ip, ip, ports[i]);
		rp.setPorts(bas);
		rp.setListenPorts(bas);
		return rp;
	}

	@Test
	public void portsProxyFirstWithoutDuplicatesAndLightCopyDropsThem() throws Exception {
		RuntimeProcess vpxd = proc("/usr/lib/vmware-vpx/vpxd", IP, 8089, 443, 902);
		RuntimeProcess proxy = proc("rhttpproxy", IP, 443, 80);
		BindAddress sap = IpFactory.newBindAddress(IP, IP, 8089);
		VirtualCenterSeed seed = new VirtualCenterSeed(IP, sap, Arrays.asList(vpxd, proxy), vpxd, "VirtualCenter");
		// The proxy's ports come first, 443 then 80, then vpxd's ports not yet listed, 8089 and
		// 902, so 443 appears once.
		assertEquals(Arrays.asList(443, 80, 8089, 902), seed.getPorts());
		assertEquals(443, seed.getPort());
		assertArrayEquals(new RuntimeProcess[] { vpxd, proxy }, seed.getProcessPair());
		assertEquals("127.0.0.1", seed.getUniqueKey());
		VirtualCenterSeed light = (VirtualCenterSeed) seed.getLightCopy();
		assertNotSame(seed, light);
		assertSame(vpxd, light.getProcess());
		// The light copy keeps the process but reports port 0.
		assertEquals(0, light.getPort());
		// After getLightCopy the shared vpxd proxy is expected to have lost its Ports attribute,
		// so its getter throws AttributeNotSetException.
		try {
			vpxd.getPorts();
			fail();
		} catch (AttributeNotSetException expected) {
		}
	}

	@Test
	public void handlerChoice() throws Exception {
		// No command is set, so the seed's lookup over the list must get past a process whose
		// getCommand throws.
		RuntimeProcess noCmd = (RuntimeProcess) ModelFactory.newInstance(RuntimeProcess.class);
		RuntimeProcess vpxd = proc("C:\\VPXD.EXE", OTHER, 8443);
		// vpxd's Ports gain 8444 on IP beside 8443 on OTHER, while its ListenPorts still hold only
		// 8443; the expected port list below has 8443 and not 8444.
		vpxd.setPorts(new BindAddress[] { vpxd.getPorts()[0], IpFactory.newBindAddress(IP, IP, 8444) });
		RuntimeProcess proxy = proc("rhttpproxy", IP, 443);
		List<RuntimeProcess> all = Arrays.asList(noCmd, vpxd, proxy);
		// any other template name: the process is the proxy, vpxd is looked up, its port on the session ip is the SAP
		VirtualCenterSeed seed = new VirtualCenterSeed(IP, null, all, proxy, "virtualcenter");
		assertSame(vpxd, seed.getProcess());
		assertEquals(8444, seed.getPrimarySap().getPortNumber());
		assertEquals(Arrays.asList(443, 8443), seed.getPorts());
		// the same with no vpxd in the list: no VirtualCenter process and no SAP, the proxy's port
		seed = new VirtualCenterSeed(IP, null, Arrays.asList(noCmd, proxy), proxy, "virtualcenter");
		assertNull(seed.getProcess());
		assertEquals(443, seed.getPort());
		// Without a vpxd process the unique key is expected empty, not the session address.
		assertEquals("", seed.getUniqueKey());
		// VirtualCenter template without a proxy: the SAP's port, no pair
		seed = new VirtualCenterSeed(IP, IpFactory.newBindAddress(IP, IP, 8089), Arrays.asList(noCmd, vpxd), vpxd, "VirtualCenter");
		assertEquals(8089, seed.getPort());
		assertNull(seed.getProcessPair());
		assertEquals(Arrays.asList(8443), seed.getPorts());
		// known by address alone
		seed = new VirtualCenterSeed(OTHER);
		assertEquals(443, seed.getPort());
		assertEquals("127.0.0.2", seed.getUniqueKey());
		assertTrue(seed.getPorts().isEmpty());
		assertNull(seed.getProcess());
		assertNull(seed.getProcessPair());
		// getLightCopy gives a new object even when the seed holds no process.
		assertNotSame(seed, seed.getLightCopy());
	}
}
