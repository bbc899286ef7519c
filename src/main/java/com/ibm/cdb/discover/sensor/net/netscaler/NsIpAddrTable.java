package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class NsIpAddrTable {
	public void setIpAddr(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIpAddr() { throw new UnsupportedOperationException("placeholder"); }
	public void setIpMode(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIpMode() { throw new UnsupportedOperationException("placeholder"); }
	public void setIpNetmask(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIpNetmask() { throw new UnsupportedOperationException("placeholder"); }
	public void setIpType(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIpType() { throw new UnsupportedOperationException("placeholder"); }
	public void setSubnet() { throw new UnsupportedOperationException("placeholder"); }
	public String getSubnet() { throw new UnsupportedOperationException("placeholder"); }
}
