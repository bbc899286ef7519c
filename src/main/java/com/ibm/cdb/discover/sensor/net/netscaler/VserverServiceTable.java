/*
 * Links a service to the pool it is bound in, together with its weight. All three values are text
 * and stay null until set.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One binding of a service to a virtual server (the pool).
 */
public class VserverServiceTable {
	/**
	 * Kept as text, so compare weights numerically only after parsing them.
	 */
	private String vServiceWeight_;
	private String vsvrServiceName_;
	private String poolName_;

	public String getVServiceWeight() { return vServiceWeight_; }
	public void setVServiceWeight(String v) { vServiceWeight_ = v; }

	public String getVsvrServiceName() { return vsvrServiceName_; }
	public void setVsvrServiceName(String v) { vsvrServiceName_ = v; }

	public String getPoolName() { return poolName_; }
	public void setPoolName(String v) { poolName_ = v; }
}
