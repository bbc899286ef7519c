package com.seldelor.platform.snmp;

// PLACEHOLDER: signatures only, to be written
public class SnmpVar {
	public SnmpVar(String oid, int type) { throw new UnsupportedOperationException("placeholder"); }
}
