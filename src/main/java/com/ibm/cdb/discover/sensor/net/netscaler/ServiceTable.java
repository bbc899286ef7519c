package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class ServiceTable {
	public void setSvcIpAddress(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getSvcIpAddress() { throw new UnsupportedOperationException("placeholder"); }
	public void setSvcPort(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getSvcPort() { throw new UnsupportedOperationException("placeholder"); }
	public void setSvcServiceName(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getSvcServiceName() { throw new UnsupportedOperationException("placeholder"); }
	public void setSvcServiceType(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getSvcServiceType() { throw new UnsupportedOperationException("placeholder"); }
	public void setSvcState(String v) { throw new UnsupportedOperationException("placeholder"); }
	public String getSvcState() { throw new UnsupportedOperationException("placeholder"); }
}
