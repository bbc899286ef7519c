/*
 * Models an SMB service by its list of exports, which is read and set as one array.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface SMBService extends ModelObject {
	String[] getExports() throws AttributeNotSetException;
	void setExports(String[] value);
}
