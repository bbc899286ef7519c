package com.ibm.cdb.discover.seed.net;

import com.seldelor.platform.model.topology.net.IpAddress;

/**
 * The seed of the WBEM agents: the address of a WBEM server.
 */
public class WBEMSeed extends AbstractIpAddressSeed {
	private static final long serialVersionUID = 1L;

	public WBEMSeed(IpAddress ipAddress) {
		super(ipAddress);
	}
}
