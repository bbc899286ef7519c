package com.seldelor.platform.snmp;

// PLACEHOLDER: signatures only, to be written
public class SnmpException extends Exception {
	public SnmpException(String m) { super(m); }
	public String getIntactMessage() { throw new UnsupportedOperationException("placeholder"); }
}
