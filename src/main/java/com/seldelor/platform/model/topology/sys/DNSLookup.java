/*
 * Models a name resolved to an IP address; Os.getRemoteDNSLookup sets the ip and the host name it
 * looked up.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.IpAddress;

public interface DNSLookup extends ModelObject {
	IpAddress getIp() throws AttributeNotSetException;
	void setIp(IpAddress value);
	void setHostName(String value);
}
