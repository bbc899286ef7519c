/*
 * Models a real server behind a load balancer: mapped IP address, weight, real port and port type,
 * and parent, all set-only.
 */
package com.seldelor.platform.model.topology.net.vip;

import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.IpAddress;

public interface RealServer extends ModelObject {
	void setParent(ModelObject value);
	void setMappedIpAddress(IpAddress value);
	void setLoadBalancingWeight(int value);
	void setRealPort(int value);
	void setRealPortType(String value);
}
