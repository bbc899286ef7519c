/*
 * Holds one VLAN row as six text fields filled through setters. Each field is null until set, and
 * none is parsed or checked.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One row of the NetScaler VLAN table.
 */
public class VlanconfigTable {
	private String vlancDevno_;
	private String tagId_;
	/**
	 * Holds all of the VLAN's interfaces in a single string, which this class never splits.
	 */
	private String interfaces_;
	/**
	 * The address and the netmask are stored separately and never combined here.
	 * NsIpAddrTable.setSubnet shows the masking for a comparable pair.
	 */
	private String ipaddress_;
	private String netmask_;
	private String tagging_;

	public String getVlancDevno() { return vlancDevno_; }
	public void setVlancDevno(String v) { vlancDevno_ = v; }

	public String getTagId() { return tagId_; }
	public void setTagId(String v) { tagId_ = v; }

	public String getInterfaces() { return interfaces_; }
	public void setInterfaces(String v) { interfaces_ = v; }

	public String getIpaddress() { return ipaddress_; }
	public void setIpaddress(String v) { ipaddress_ = v; }

	public String getNetmask() { return netmask_; }
	public void setNetmask(String v) { netmask_ = v; }

	public String getTagging() { return tagging_; }
	public void setTagging(String v) { tagging_ = v; }
}
