/*
 * Models a named group of RealServers with a load balancing algorithm and a parent; only its
 * servers can be read back.
 */
package com.seldelor.platform.model.topology.net.vip;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface RealServerGroup extends ModelObject {
	void setParent(ModelObject value);
	void setLoadBalancingAlgorithm(int value);
	void setName(String value);
	RealServer[] getRealServers() throws AttributeNotSetException;
	void setRealServers(RealServer[] value);
}
