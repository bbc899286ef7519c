/*
 * Models a port list; it declares no members of its own.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.ModelObject;

public interface PortList extends ModelObject {
}
