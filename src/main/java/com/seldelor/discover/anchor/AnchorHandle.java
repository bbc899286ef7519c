package com.seldelor.discover.anchor;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A handle on the anchor at an address and port. The anchors known to this process are kept by
 * address, so findAnchor gives the one at an address.
 */
public class AnchorHandle implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Map<String, AnchorHandle> anchors_ = new ConcurrentHashMap<String, AnchorHandle>();
	private final String ip_;
	private final int port_;

	protected AnchorHandle(String ip, int port) {
		ip_ = ip;
		port_ = port;
	}

	/**
	 * Makes the anchor known at its address, in place of any earlier one there.
	 */
	protected static AnchorHandle register(AnchorHandle anchor) {
		anchors_.put(anchor.ip_, anchor);
		return anchor;
	}

	/**
	 * The anchor known at the address, or null.
	 */
	public static AnchorHandle findAnchor(String ip) {
		return anchors_.get(ip);
	}

	public String toString() {
		return ip_ + ":" + port_;
	}
}
