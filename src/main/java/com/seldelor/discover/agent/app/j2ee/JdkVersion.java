package com.seldelor.discover.agent.app.j2ee;

/**
 * Define the JDK versions for which appservers/sensors are available.
 *
 */
public enum JdkVersion {
    /**
     * JDK 1.4.2
     */
    JDK142,

    /**
     * Any other JDK
     */
    JDK;
     
}
