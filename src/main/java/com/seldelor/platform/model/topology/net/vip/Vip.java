/*
 * Models a virtual IP: its address, its parent and the VirtualServices offered on it; only the
 * services can be read back.
 */
package com.seldelor.platform.model.topology.net.vip;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.IpAddress;

public interface Vip extends ModelObject {
	void setVipAddress(IpAddress value);
	void setParent(ModelObject value);
	VirtualService[] getVirtualServices() throws AttributeNotSetException;
	void setVirtualServices(VirtualService[] value);
}
