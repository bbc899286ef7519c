/*
 * Models an address a service binds to: an IP address, plus a primary IP address and a port number
 * that hasPrimaryIpAddress and hasPortNumber test for.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface BindAddress extends ModelObject {
	IpAddress getIpAddress() throws AttributeNotSetException;
	void setIpAddress(IpAddress value);
	IpAddress getPrimaryIpAddress() throws AttributeNotSetException;
	void setPrimaryIpAddress(IpAddress value);
	boolean hasPrimaryIpAddress();
	int getPortNumber() throws AttributeNotSetException;
	void setPortNumber(int value);
	boolean hasPortNumber();
}
