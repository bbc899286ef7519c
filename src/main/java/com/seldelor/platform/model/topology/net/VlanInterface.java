package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.ModelObject;

public interface VlanInterface extends ModelObject {
	void setInterface(L2Interface value);
	void setTrunkInterface(boolean value);
	void setVlan(Vlan value);
}
