package com.seldelor.platform.snmp;

// PLACEHOLDER: signatures only, to be written
public class SnmpTable {
	public SnmpTable(String name, String tableOid, SnmpTarget target) { throw new UnsupportedOperationException("placeholder"); }
	public void add(String column, String subOid, int type) {}
	public void load() throws SnmpException { throw new UnsupportedOperationException("placeholder"); }
	public int size() { throw new UnsupportedOperationException("placeholder"); }
	public SnmpVarResult getResult(int row, String column) { throw new UnsupportedOperationException("placeholder"); }
}
