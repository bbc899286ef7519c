/*
 * Holds the VirtualCenter process, an optional proxy process and a bind address for one seed, and
 * derives port lists, the primary address, a unique key and trimmed copies from them. Subclass
 * constructors fill the three fields, often by searching a process list with lookForProcess;
 * afterwards the base methods only read them. The exceptions are shallowProxy and getLightSeed,
 * which clear connections and ports on the held process objects themselves, the same objects the
 * port methods read.
 */
package com.ibm.cdb.discover.seed.app;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.ibm.cdb.discover.seed.Seed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class SeedHandler implements Serializable {
	private static final long serialVersionUID = -8454979725253486693L;
	final static Logger logger = LogFactory.getLogger(SeedHandler.class);
	// Carry them for the duration
	BindAddress vcBindAddr;
	/**
	 * Both may be null: proxy when no proxy process was found, vcProcess when a lookup found
	 * nothing.
	 */
	RuntimeProcess proxy, vcProcess;
	public SeedHandler() {
		logger.debug("Created seed handler " + getClass());
	}
	/**
	 * Proxy ports come first, then VirtualCenter ports, with no duplicates; a null process adds
	 * nothing. For example, proxy on 443 and 80 and vpxd on 443 and 8089 gives [443, 80, 8089].
	 */
	ArrayList<Integer> getPorts() throws AttributeNotSetException {
		logger.debug(getClass() + " proxy " + proxy);
		logger.debug(getClass() +  " vcProcess " + vcProcess);
		ArrayList<Integer> ports = new ArrayList<Integer>();
		collectPorts(proxy, ports);
		collectPorts(vcProcess, ports);
		return ports;
	}
	/**
	 * With a proxy that has ports, its first port wins over the bind address. Returns 0 when the
	 * port attributes are not set.
	 */
	int getPort() {
		try {
			// Reads getPorts here, not getListenPorts as collectPorts does; a proxy with an empty
			// port array falls through to the bind address.
			return proxy != null && proxy.getPorts().length > 0 ? proxy.getPorts()[0].getPortNumber() : vcBindAddr.getPortNumber();
		} catch (AttributeNotSetException e) {
			return 0;
		}
	}

	RuntimeProcess[] getProcessPair() {
		// Order is fixed: VirtualCenter first, proxy second; null when there is no proxy.
		return proxy != null ? new RuntimeProcess[] { vcProcess, proxy } : null;
	}

	RuntimeProcess getProcess() {
		return vcProcess;
	}
		BindAddress getPrimarySap() {
		return vcBindAddr;
	}


	/**
	 * Appends to the caller's list; if getListenPorts or getPortNumber throws, the exception
	 * propagates and the list keeps the ports added so far.
	 */
	void collectPorts(RuntimeProcess rp, ArrayList<Integer> ports)
			throws AttributeNotSetException {
		if (rp == null)
			return;
		BindAddress[] bas = rp.getListenPorts();
		int count = bas.length;
		logger.debug("Total ports : " + count + " for " + rp);
		for (int i = 0; i < count; i++) {
			// Boxed so that contains compares ports by value.
			Integer port = new Integer(bas[i].getPortNumber());
			if (!ports.contains(port))
				ports.add(port);
		}
	}
	/**
	 * Only the command is lower-cased, so processName must be given in lower case;
	 * "/usr/sbin/VPXD" matches "vpxd". Processes whose command is not set are skipped, the first
	 * match wins, and a null list or no match gives null.
	 */
	RuntimeProcess lookForProcess(List<RuntimeProcess> list,
			String processName) {
		if (list != null) {
			Iterator<RuntimeProcess> rpIter = list.iterator();
			while (rpIter.hasNext()) {
				RuntimeProcess rp = rpIter.next();
				try {
					String cmd = rp.getCommand();
					if (cmd.toLowerCase().contains(processName)) {
						logger.debug("ProcessFound found " + rp);
						return rp;
					}
				} catch (AttributeNotSetException e) {
				}
			}
		}
		return null;
	}

	public String getUniqueKey() {
		try {
			return getPrimarySap() != null ? getPrimarySap().getIpAddress().toString() : "";
		} catch (AttributeNotSetException e) {
			// An empty key is returned when there is no primary address or it has no IP set.
			return "";
		}
	}

	/**
	 * The argument must be a VirtualCenterSeed or the cast throws; its process is trimmed first,
	 * then this handler's own processes.
	 */
	public Seed getLightSeed(Seed light) {
		((VirtualCenterSeed)light).getProcess().setConnections(null);
		((VirtualCenterSeed)light).getProcess().setPorts(null);
		shallowProxy();
		return light;
	}
	
	void shallowProxy() {
		if (vcProcess != null) {
			vcProcess.setConnections(null);
			vcProcess.setPorts(null);
		}
		if (proxy != null) {
			proxy.setConnections(null);
			proxy.setPorts(null);			
		}
	}
	
}
