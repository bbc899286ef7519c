package com.ibm.cdb.discover.seed.app;

import com.ibm.cdb.discover.seed.Seed;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;

import java.util.List;

/**
 * A seed for a piece of software: the machine it runs on, its primary SAP, the processes seen on
 * the machine, its own process and the name of the template that found it.
 */
public abstract class AbstractSoftwareSeed extends Seed {
	private static final long serialVersionUID = 1L;
	protected IpAddress machineIp_;
	protected BindAddress primarySap_;
	protected List<RuntimeProcess> processList_;
	protected RuntimeProcess process_;
	protected String templateName_;

	public AbstractSoftwareSeed(IpAddress machineIp, BindAddress primarySap,
			List<RuntimeProcess> processList, RuntimeProcess process, String templateName) {
		machineIp_ = machineIp;
		primarySap_ = primarySap;
		processList_ = processList;
		process_ = process;
		templateName_ = templateName;
	}

	/**
	 * A shallow copy of this seed.
	 */
	public Seed getLightCopy() {
		try {
			return (Seed) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
