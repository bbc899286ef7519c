/*
 * Models a service on a virtual port together with its RealServerGroup; the port and port type are
 * set-only.
 */
package com.seldelor.platform.model.topology.net.vip;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface VirtualService extends ModelObject {
	void setVirtualPort(int value);
	RealServerGroup getRealServerGroup() throws AttributeNotSetException;
	void setRealServerGroup(RealServerGroup value);
	void setVirtualPortType(int value);
}
