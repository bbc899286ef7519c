package com.seldelor.discover.result;

import com.ibm.cdb.platform.ip.IpSimple;

import java.io.Serializable;

/**
 * What an agent hands back to the discovery engine.
 */
public interface Result extends Serializable {
	void setContext(IpSimple ip);

	void warning(String message);
}
