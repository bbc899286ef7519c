/*
 * Models a vlan by its id, name, management domain name, and member and trunk interfaces; only the
 * id can be read back.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface Vlan extends ModelObject {
	int getVlanId() throws AttributeNotSetException;
	void setVlanId(int value);
	void setVlanName(String value);
	void setMgmtDomainName(String value);
	void setInterfaces(L2Interface[] value);
	void setTrunkInterfaces(L2Interface[] value);
}
