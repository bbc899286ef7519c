package com.seldelor.discover.agent;

import com.ibm.cdb.discover.seed.Seed;
import com.seldelor.discover.result.Result;

/**
 * A sensor that the discovery engine loads, hands a seed, runs with discover() and reads a result
 * from.
 */
public abstract class AbstractAgent {
	private Object discoveryContext_;

	public abstract void setSeed(Seed seed);

	public abstract void discover() throws AgentException, InterruptedException;

	public abstract Result getResult();

	public abstract void setResult(Result result);

	/**
	 * What the engine knows of the discovery run; set by the engine before discover().
	 */
	public Object getDiscoveryContext() {
		return discoveryContext_;
	}

	public void setDiscoveryContext(Object discoveryContext) {
		discoveryContext_ = discoveryContext;
	}

	/**
	 * Jars the agent needs on its class path; none by default.
	 */
	public String[] getRequiredJars() {
		return null;
	}

	public boolean needsLocalAnchor() {
		return false;
	}

	/**
	 * The JVM the agent must run in; any by default.
	 */
	public String getJVMSpecification() {
		return null;
	}

	/**
	 * Called by the engine after discover(); nothing to do by default.
	 */
	public void postProcessResult() throws AgentException {
	}
}
