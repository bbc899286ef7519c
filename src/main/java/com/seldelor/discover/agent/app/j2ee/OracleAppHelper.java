/*
 * Holds shared string constants for Oracle Application Server code: the names of login and
 * password credential keys, five property names in the com.oracle.jmx.remote.oc4j namespace, four
 * wire protocol values, a dash placeholder, an OPMN JMX service URL prefix and a product name. The
 * class is abstract and declares no methods, so it exists only as a holder of these constants.
 */
package com.seldelor.discover.agent.app.j2ee;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.io.Serializable;

/**
 * Helper for Oracle Application Server (OAS)
 */
public abstract class OracleAppHelper implements Serializable {

    private static Logger Log = LogFactory.getLogger("OracleAppHelper");
    
    public static final String CREDENTIALS_LOGIN_KEY = "login";
    public static final String CREDENTIALS_PASSWORD_KEY = "password";
    /**
     * This and the next four constants are property names; the protocol strings that follow them
     * are plain values.
     */
    public static final String LOCALE = "com.oracle.jmx.remote.oc4j.locale";
    public static final String HTTP_TUNNELING = "com.oracle.jmx.remote.oc4j.httptunneling";
    public static final String CONNECTION_CACHING = "com.oracle.jmx.remote.oc4j.connectioncaching";
    public static final String PROPRIETARY_MBEANSERVER_DOMAIN_NAME = "com.oracle.jmx.remote.oc4j.proprietarymbeanserverdomainname";
    public static final String WIRE_PROTOCOL = "com.oracle.jmx.remote.oc4j.wireprotocol";	
    public static final String HTTP_WIRE_PROTOCOL = "http";
    public static final String HTTPS_WIRE_PROTOCOL = "https";
    public static final String ORMI_WIRE_PROTOCOL = "ormi";
    public static final String ORMIS_WIRE_PROTOCOL = "ormis";
    public static final String DEFAULT_VALUE = "-";
    public static final String OPMN_URL="service:jmx:rmi:///opmn://";
    public static final String PRODUCT_NAME = "Oracle Application Server";
    
    
    
}
