package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class VlanconfigTable {
	public void setInterfaces(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getInterfaces() { throw new UnsupportedOperationException("placeholder"); }
	public void setIpaddress(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIpaddress() { throw new UnsupportedOperationException("placeholder"); }
	public void setNetmask(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getNetmask() { throw new UnsupportedOperationException("placeholder"); }
	public void setTagId(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getTagId() { throw new UnsupportedOperationException("placeholder"); }
	public void setTagging(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getTagging() { throw new UnsupportedOperationException("placeholder"); }
	public void setVlancDevno(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getVlancDevno() { throw new UnsupportedOperationException("placeholder"); }
}
