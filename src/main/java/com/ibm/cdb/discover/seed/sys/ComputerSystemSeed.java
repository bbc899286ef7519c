package com.ibm.cdb.discover.seed.sys;

import com.ibm.cdb.discover.seed.net.AbstractIpAddressSeed;
import com.seldelor.platform.model.topology.net.IpAddress;

/**
 * The seed of the computer system agents: the address of the host.
 */
public class ComputerSystemSeed extends AbstractIpAddressSeed {
	private static final long serialVersionUID = 1L;

	public ComputerSystemSeed(IpAddress ipAddress) {
		super(ipAddress);
	}
}
