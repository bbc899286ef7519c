package com.ibm.cdb.discover.seed.app;

import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.platform.model.topology.net.IpAddress;

/**
 * A VirtualCenter known by its address alone: no processes, and a primary SAP at that address on
 * the VirtualCenter's HTTPS port.
 */
class VcsaHandler extends SeedHandler {
	private static final long serialVersionUID = 1L;
	static final int HTTPS_PORT = 443;

	VcsaHandler(IpAddress ip) {
		this.vcBindAddr = IpFactory.newBindAddress(ip, ip, HTTPS_PORT);
	}

	/**
	 * With no processes there is nothing to strip.
	 */
	public Seed getLightSeed(Seed light) {
		return light;
	}
}
