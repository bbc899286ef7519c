/*
 * Models a J2EE domain, identified here only by its name.
 */
package com.seldelor.platform.model.topology.app.j2ee;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface J2EEDomain extends ModelObject {
	String getName() throws AttributeNotSetException;
	void setName(String value);
}
