/*
 * A Function that holds a device's Vips, which are read and set as one array.
 */
package com.seldelor.platform.model.topology.net.vip;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.sys.Function;

public interface VipFunction extends Function {
	Vip[] getVips() throws AttributeNotSetException;
	void setVips(Vip[] value);
}
