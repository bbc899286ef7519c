/*
 * Builds a handler for an already known VirtualCenter process, taking the bind address as given
 * and searching the list for a proxy whose command contains "rhttpproxy".
 */
package com.ibm.cdb.discover.seed.app;

import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;

import java.util.List;

class VcHandler extends SeedHandler {
	private static final long serialVersionUID = 4511131599576498017L;

	public VcHandler(BindAddress primarySap, List<RuntimeProcess> rpList, RuntimeProcess rp) {
		this.vcBindAddr = primarySap;
		this.vcProcess = rp;
		this.proxy = lookForProcess(rpList, "rhttpproxy");
	}

}
