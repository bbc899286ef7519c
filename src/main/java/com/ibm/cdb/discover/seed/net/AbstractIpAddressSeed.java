/*
 * Gives a seed one IP address, fixed at construction and returned unchanged by getIpAddress. A
 * null address is stored as given.
 */
package com.ibm.cdb.discover.seed.net;

import com.ibm.cdb.discover.seed.Seed;
import com.seldelor.platform.model.topology.net.IpAddress;

/**
 * A seed that starts from an IP address.
 */
public abstract class AbstractIpAddressSeed extends Seed {
	private static final long serialVersionUID = 1L;
	private final IpAddress ipAddress_;

	public AbstractIpAddressSeed(IpAddress ipAddress) {
		ipAddress_ = ipAddress;
	}

	public IpAddress getIpAddress() {
		return ipAddress_;
	}
}
