package com.ibm.cdb.discover.seed.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.ibm.cdb.platform.ip.IpSimple;

import java.util.List;

class ProxyHandler extends SeedHandler {

	private static final long serialVersionUID = 3304233046675510516L;


	public ProxyHandler(IpSimple sessionIp, List<RuntimeProcess> rpList,
			RuntimeProcess rp) {
		// The process passed in is taken as the proxy. The VirtualCenter process is then found by
		// searching the list for a command containing "vpxd".
		this.proxy = rp;
		this.vcProcess = lookForProcess(rpList, "vpxd");
		// Without a VirtualCenter process there is no bind address.
		if (vcProcess == null)
			return;
		try {
			// A port bound to the session address is preferred, matched by comparing the string
			// notation of the two addresses.
			for (BindAddress port : vcProcess.getPorts()) {
				if (port.getPrimaryIpAddress().getStringNotation().equals(
						sessionIp.getStringNotation())) {
					vcBindAddr = port;
					logger.debug("bind address matched "
							+ sessionIp.getStringNotation());
					break;
				}
			}
			// No port bound to the session address: fall back to the first one, if there is one
			if (vcBindAddr == null && vcProcess.getPorts().length > 0)
				vcBindAddr = vcProcess.getPorts()[0];
		} catch (AttributeNotSetException e) {
			logger.debug(e);
			vcBindAddr = null;
		}
	}
}
