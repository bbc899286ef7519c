/*
 * Models an application server by its primary service access point, its process pools and its
 * name; each getter declares AttributeNotSetException.
 */
package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.BindAddress;

public interface AppServer extends ModelObject {
	BindAddress getPrimarySAP() throws AttributeNotSetException;
	void setPrimarySAP(BindAddress value);
	ProcessPool[] getProcessPools() throws AttributeNotSetException;
	void setProcessPools(ProcessPool[] value);
	String getName() throws AttributeNotSetException;
	void setName(String value);
}
