package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class CSVServerTable {
	public void setCsvServerName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getCsvServerName() { throw new UnsupportedOperationException("placeholder"); }
	public void setPoolName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getPoolName() { throw new UnsupportedOperationException("placeholder"); }
}
