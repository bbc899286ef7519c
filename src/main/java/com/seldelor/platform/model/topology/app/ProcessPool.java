/*
 * Groups a server's runtime processes; Os.assignProcessPool fills one with the processes listening
 * on the server's port and parents it to that server.
 */
package com.seldelor.platform.model.topology.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;

public interface ProcessPool extends ModelObject {
	RuntimeProcess[] getRuntimeProcesses() throws AttributeNotSetException;
	void setRuntimeProcesses(RuntimeProcess[] value);
	void setParent(ModelObject value);
}
