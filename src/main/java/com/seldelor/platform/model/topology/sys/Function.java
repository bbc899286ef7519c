/*
 * Models a named function with a parent; Bridge, Router and VipFunction extend it.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.ModelObject;

public interface Function extends ModelObject {
	void setParent(ModelObject value);
	void setName(String value);
}
