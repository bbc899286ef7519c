/*
 * Models control software; it declares no members of its own.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.ModelObject;

public interface ControlSoftware extends ModelObject {
}
