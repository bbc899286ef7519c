package com.seldelor.platform.snmp;

import com.seldelor.platform.util.InterMessageUtils;

/**
 * An SNMP request that failed: the agent answered with an error, or the request could not be
 * sent.
 */
public class SnmpException extends Exception {
	private static final long serialVersionUID = 1L;

	public SnmpException(String message) {
		super(message);
	}

	public SnmpException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message, followed by its cause's own text.
	 */
	public String getIntactMessage() {
		return InterMessageUtils.getIntactMessage(this);
	}
}
