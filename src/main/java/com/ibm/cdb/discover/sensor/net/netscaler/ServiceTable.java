/*
 * Holds one service row as five text fields, each null until set. The port and state stay strings,
 * so a caller must parse the port before using it as a number.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One row of the NetScaler service table.
 */
public class ServiceTable {
	private String svcServiceName_;
	/**
	 * Holds the address as text, not as an IpAddress. IpFactory.newAddress can turn it into one.
	 */
	private String svcIpAddress_;
	private String svcPort_;
	private String svcServiceType_;
	private String svcState_;

	public String getSvcServiceName() { return svcServiceName_; }
	public void setSvcServiceName(String v) { svcServiceName_ = v; }

	public String getSvcIpAddress() { return svcIpAddress_; }
	public void setSvcIpAddress(String v) { svcIpAddress_ = v; }

	public String getSvcPort() { return svcPort_; }
	public void setSvcPort(String v) { svcPort_ = v; }

	public String getSvcServiceType() { return svcServiceType_; }
	public void setSvcServiceType(String v) { svcServiceType_ = v; }

	public String getSvcState() { return svcState_; }
	public void setSvcState(String v) { svcState_ = v; }
}
