package com.ibm.cdb.discover.sensor.configuration;

import java.io.Serializable;

/**
 * Whether an agent may run in a JVM pooled with others.
 */
public class PoolableConfiguration implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean allowSensorToBePooledInJVM_;

	public boolean getAllowSensorToBePooledInJVM() {
		return allowSensorToBePooledInJVM_;
	}

	public void setAllowSensorToBePooledInJVM(boolean allow) {
		allowSensorToBePooledInJVM_ = allow;
	}
}
