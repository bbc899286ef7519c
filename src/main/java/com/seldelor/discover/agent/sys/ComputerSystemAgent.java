package com.seldelor.discover.agent.sys;

import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.discover.seed.sys.ComputerSystemSeed;
import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.Result;
import com.seldelor.discover.result.sys.ComputerSystemResult;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.core.LogicalContent;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.OperatingSystem;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsException;
import com.seldelor.platform.os.OsFactory;
import com.seldelor.platform.util.InterMessageUtils;

/**
 * Discovers a host's computer system, its operating system and their installed-software and patch
 * contents through the host's Os. A subclass supplies the model objects of its kind of system and
 * reads the contents; it sets result_ to its kind of result.
 */
public abstract class ComputerSystemAgent extends AbstractAgent {
	private static final Logger LOG = LogFactory.getLogger(ComputerSystemAgent.class);
	protected ComputerSystemResult result_;
	private ComputerSystemSeed seed_;

	protected abstract ComputerSystem getComputerSystemModelObject() throws OsException;

	protected abstract OperatingSystem getOperatingSystemModelObject();

	protected abstract LogicalContent getInstalledSoftware(Os osImpl, OperatingSystem osys) throws OsException;

	public abstract LogicalContent getPatches(Os osImpl) throws OsException;

	/**
	 * Sets a ComputerSystemSeed, the address of the host.
	 */
	public void setSeed(Seed seed) {
		seed_ = (ComputerSystemSeed) seed;
	}

	/**
	 * Opens the Os of the seed's host, builds the computer system with its operating system, and
	 * puts the installed-software and patch contents into the result's extended results.
	 *
	 * @throws AgentException if no session opens or the Os fails
	 */
	public void discover() throws AgentException {
		String ip = null;
		try {
			ip = seed_.getIpAddress().getStringNotation();
			LOG.debug("discover() " + ip);
			Os os = OsFactory.newOs(ip, getDiscoveryContext());
			if (os == null) {
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "ComputerSystemAgent.E.0", new Object[] { ip });
			}
			ComputerSystem cs = getComputerSystemModelObject();
			OperatingSystem osys = getOperatingSystemModelObject();
			cs.setOSRunning(osys);
			osys.setParent(cs);
			LogicalContent software = getInstalledSoftware(os, osys);
			software.setParent(osys);
			result_.addExtendedResult(software);
			LogicalContent patches = getPatches(os);
			patches.setParent(osys);
			result_.addExtendedResult(patches);
			result_.setComputerSystem(cs);
			result_.setSessionIp(os.getSession().getIp());
		} catch (OsException | AttributeNotSetException e) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "ComputerSystemAgent.E.1",
					new Object[] { ip, InterMessageUtils.getIntactMessage(e) }, e);
		}
	}

	public Result getResult() {
		return result_;
	}

	public void setResult(Result result) {
		// intentionally empty; the result is filled in discover()
	}
}
