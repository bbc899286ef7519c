package com.seldelor.platform.snmp;

/**
 * An SNMP request that got no answer within the target's timeout and retries.
 */
public class SnmpTimeoutException extends SnmpException {
	private static final long serialVersionUID = 1L;

	public SnmpTimeoutException(String message) {
		super(message);
	}
}
