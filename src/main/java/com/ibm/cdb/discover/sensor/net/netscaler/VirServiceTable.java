/*
 * Holds one row of the load balancing virtual server table as text: its name, balancing method,
 * persistence type and timeout, and state. Each field is null until it is set.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One row of the NetScaler load balancing virtual server table.
 */
public class VirServiceTable {
	private String name_;
	private String vsLbMethod_;
	/**
	 * The spelling "persistance" is also used in the getter and setter names, so renaming the
	 * field alone keeps the public interface.
	 */
	private String persistanceType_;
	/**
	 * Kept as text, and no unit is applied here.
	 */
	private String persistanceTimeout_;
	private String state_;

	public String getName() { return name_; }
	public void setName(String v) { name_ = v; }

	public String getVsLbMethod() { return vsLbMethod_; }
	public void setVsLbMethod(String v) { vsLbMethod_ = v; }

	public String getPersistanceType() { return persistanceType_; }
	public void setPersistanceType(String v) { persistanceType_ = v; }

	public String getPersistanceTimeout() { return persistanceTimeout_; }
	public void setPersistanceTimeout(String v) { persistanceTimeout_ = v; }

	public String getState() { return state_; }
	public void setState(String v) { state_ = v; }
}
