/*
 * Holds one virtual server row as text fields that are filled through setters. Nothing is parsed,
 * validated or defaulted, so an unset field reads as null.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One row of the NetScaler virtual server table.
 */
public class VServerTable {
	private String vsvrName_;
	private String vsvrIpAddress_;
	/**
	 * Kept as text, like the address, so "80" and " 80" are different values here.
	 */
	private String vsvrPort_;
	private String vsvrType_;
	private String vsvrState_;

	public String getVsvrName() { return vsvrName_; }
	public void setVsvrName(String v) { vsvrName_ = v; }

	public String getVsvrIpAddress() { return vsvrIpAddress_; }
	public void setVsvrIpAddress(String v) { vsvrIpAddress_ = v; }

	public String getVsvrPort() { return vsvrPort_; }
	public void setVsvrPort(String v) { vsvrPort_ = v; }

	public String getVsvrType() { return vsvrType_; }
	public void setVsvrType(String v) { vsvrType_ = v; }

	public String getVsvrState() { return vsvrState_; }
	public void setVsvrState(String v) { vsvrState_ = v; }
}
