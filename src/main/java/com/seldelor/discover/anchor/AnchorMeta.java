package com.seldelor.discover.anchor;

/**
 * What the anchor agents know of an address: the state of its anchor ("creating", "created",
 * "found", "failed").
 */
public class AnchorMeta {
	private final String ip_;
	/**
	 * The agent that makes a meta goes on to create the anchor, so a new meta starts as
	 * "creating": agents that see it before that agent sets a state wait for it.
	 */
	private volatile String state_ = "creating";

	public AnchorMeta(String ip) {
		ip_ = ip;
	}

	public String getState() {
		return state_;
	}

	public void setState(String s) {
		state_ = s;
	}

	public String toString() {
		return "ip=" + ip_ + ", state=" + state_;
	}
}
