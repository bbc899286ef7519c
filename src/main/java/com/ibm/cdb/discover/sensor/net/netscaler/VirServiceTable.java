package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class VirServiceTable {
	public void setName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getName() { throw new UnsupportedOperationException("placeholder"); }
	public void setPersistanceTimeout(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getPersistanceTimeout() { throw new UnsupportedOperationException("placeholder"); }
	public void setPersistanceType(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getPersistanceType() { throw new UnsupportedOperationException("placeholder"); }
	public void setState(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getState() { throw new UnsupportedOperationException("placeholder"); }
	public void setVsLbMethod(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVsLbMethod() { throw new UnsupportedOperationException("placeholder"); }
}
