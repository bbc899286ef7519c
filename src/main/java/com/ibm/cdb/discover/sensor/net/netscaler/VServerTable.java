package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class VServerTable {
	public void setVsvrIpAddress(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsvrIpAddress() { throw new UnsupportedOperationException("placeholder"); }
	public void setVsvrName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsvrName() { throw new UnsupportedOperationException("placeholder"); }
	public void setVsvrPort(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsvrPort() { throw new UnsupportedOperationException("placeholder"); }
	public void setVsvrState(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsvrState() { throw new UnsupportedOperationException("placeholder"); }
	public void setVsvrType(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsvrType() { throw new UnsupportedOperationException("placeholder"); }
}
