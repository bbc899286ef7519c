/*
 * Holds one row of the MIB-II interface table as text. Every column, including numeric ones such
 * as the index, MTU and speed, is kept as the string it was read as. Each field stays null until
 * its setter is called, and nothing is parsed or checked.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One row of the interface table.
 */
public class L2InterfacesTable {
	/**
	 * Kept as text, so a caller must parse it before comparing it numerically: as strings, "10"
	 * sorts before "9".
	 */
	private String ifIndex_;
	private String ifDescr_;
	private String ifType_;
	private String ifMtu_;
	private String ifSpeed_;
	private String ifPhysAddress_;
	private String ifAdminStatus_;
	private String ifOperStatus_;

	public String getIfIndex() { return ifIndex_; }
	public void setIfIndex(String v) { ifIndex_ = v; }

	public String getIfDescr() { return ifDescr_; }
	public void setIfDescr(String v) { ifDescr_ = v; }

	public String getIfType() { return ifType_; }
	public void setIfType(String v) { ifType_ = v; }

	public String getIfMtu() { return ifMtu_; }
	public void setIfMtu(String v) { ifMtu_ = v; }

	public String getIfSpeed() { return ifSpeed_; }
	public void setIfSpeed(String v) { ifSpeed_ = v; }

	public String getIfPhysAddress() { return ifPhysAddress_; }
	public void setIfPhysAddress(String v) { ifPhysAddress_ = v; }

	public String getIfAdminStatus() { return ifAdminStatus_; }
	public void setIfAdminStatus(String v) { ifAdminStatus_ = v; }

	public String getIfOperStatus() { return ifOperStatus_; }
	public void setIfOperStatus(String v) { ifOperStatus_ = v; }
}
