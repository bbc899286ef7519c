package com.seldelor.discover.anchor;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

/**
 * Stand-in: deploying an anchor to a remote host is not rebuilt. createAnchor deploys nothing; it
 * makes a handle for ip:port known, so that AnchorHandle.findAnchor then finds it.
 */
public class RemoteAnchorHandle extends AnchorHandle {
	private static final long serialVersionUID = 1L;
	private static final Logger LOG = LogFactory.getLogger(RemoteAnchorHandle.class);

	private RemoteAnchorHandle(String ip, int port) {
		super(ip, port);
	}

	public static AnchorHandle createAnchor(String parent, String ip, int port, String runId) {
		LOG.debug("stand-in anchor at " + ip + ":" + port + ", parent " + parent + ", run " + runId);
		return register(new RemoteAnchorHandle(ip, port));
	}
}
