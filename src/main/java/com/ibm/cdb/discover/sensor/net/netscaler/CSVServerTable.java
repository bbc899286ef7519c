package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One content switching policy: the virtual server it belongs to and its target pool.
 */
public class CSVServerTable {
	private String csvServerName_;
	private String poolName_;

	public String getCsvServerName() { return csvServerName_; }
	public void setCsvServerName(String v) { csvServerName_ = v; }

	public String getPoolName() { return poolName_; }
	public void setPoolName(String v) { poolName_ = v; }
}
