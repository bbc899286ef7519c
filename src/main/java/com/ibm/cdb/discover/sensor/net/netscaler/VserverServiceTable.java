package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class VserverServiceTable {
	public void setPoolName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getPoolName() { throw new UnsupportedOperationException("placeholder"); }
	public void setVServiceWeight(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVServiceWeight() { throw new UnsupportedOperationException("placeholder"); }
	public void setVsvrServiceName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsvrServiceName() { throw new UnsupportedOperationException("placeholder"); }
}
