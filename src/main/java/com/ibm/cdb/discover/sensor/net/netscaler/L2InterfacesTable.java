package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class L2InterfacesTable {
	public void setIfAdminStatus(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfAdminStatus() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfDescr(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfDescr() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfIndex(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfIndex() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfMtu(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfMtu() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfOperStatus(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfOperStatus() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfPhysAddress(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfPhysAddress() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfSpeed(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfSpeed() { throw new UnsupportedOperationException("placeholder"); }
	public void setIfType(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getIfType() { throw new UnsupportedOperationException("placeholder"); }
}
