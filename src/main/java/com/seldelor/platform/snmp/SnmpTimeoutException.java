package com.seldelor.platform.snmp;

// PLACEHOLDER: signatures only, to be written
public class SnmpTimeoutException extends SnmpException {
	public SnmpTimeoutException(String m) { super(m); }
}
