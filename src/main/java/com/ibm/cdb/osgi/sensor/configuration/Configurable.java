package com.ibm.cdb.osgi.sensor.configuration;

/**
 * An agent that takes a configuration from the engine.
 */
public interface Configurable {
	void setConfiguration(Object configuration);
}
