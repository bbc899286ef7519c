package com.seldelor.discover.seed.net;

import com.ibm.cdb.discover.seed.net.AbstractIpAddressSeed;
import com.seldelor.platform.model.topology.net.IpAddress;

/**
 * Where an anchor is wanted: the host's address, the port the anchor listens on, the parent
 * anchor it reports to and the discovery run it serves.
 */
public class AnchorSeed extends AbstractIpAddressSeed {
	private static final long serialVersionUID = 1L;
	private final String parent_;
	private final int port_;
	private final String runId_;

	public AnchorSeed(IpAddress ipAddress, String parent, int port, String runId) {
		super(ipAddress);
		parent_ = parent;
		port_ = port;
		runId_ = runId;
	}

	public String getParent() {
		return parent_;
	}

	public int getPort() {
		return port_;
	}

	public String getRunId() {
		return runId_;
	}
}
