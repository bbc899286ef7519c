/*
 * Models an operating system that is attached to its parent; Tru64 extends it.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.ModelObject;

public interface OperatingSystem extends ModelObject {
	void setParent(ModelObject value);
}
