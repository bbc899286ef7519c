package com.seldelor.platform.snmp;

// PLACEHOLDER: signatures only, to be written
public class SnmpVarResult {
	public int getIntValue() { throw new UnsupportedOperationException("placeholder"); }
	public String getStringValue() { throw new UnsupportedOperationException("placeholder"); }
	public boolean[] getBitsValue() { throw new UnsupportedOperationException("placeholder"); }
}
