/*
 * Holds the layer 2 interfaces found on one device as a plain array.
 */
package com.seldelor.discover.result.net;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.topology.net.L2Interface;

import java.util.Arrays;

/**
 * The layer 2 interfaces of a device.
 */
public class L2InterfaceListResult extends AbstractResult {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty array, so before setInterfaces runs, getInterfaces gives no null and
	 * toString prints [].
	 */
	private L2Interface[] interfaces_ = new L2Interface[0];

	public L2Interface[] getInterfaces() {
		return interfaces_;
	}

	/**
	 * Stores the caller's array, not a copy.
	 */
	public void setInterfaces(L2Interface[] interfaces) {
		interfaces_ = interfaces;
	}

	public String toString() {
		return Arrays.toString(interfaces_);
	}
}
