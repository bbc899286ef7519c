/*
 * Ties one L2Interface to one Vlan and flags whether that interface is a trunk member;
 * VlanResult's membership list holds these.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface VlanInterface extends ModelObject {
	L2Interface getInterface() throws AttributeNotSetException;
	void setInterface(L2Interface value);
	boolean isTrunkInterface() throws AttributeNotSetException;
	void setTrunkInterface(boolean value);
	Vlan getVlan() throws AttributeNotSetException;
	void setVlan(Vlan value);
}
