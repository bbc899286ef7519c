package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface OperatingSystem extends ModelObject {
	String getOSName() throws AttributeNotSetException;
	void setOSName(String value);
	void setParent(ModelObject value);
}
