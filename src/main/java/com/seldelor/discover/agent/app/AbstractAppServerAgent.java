package com.seldelor.discover.agent.app;

import com.seldelor.discover.agent.AbstractAgent;

/**
 * An agent for an application server, which also discovers the server's application descriptors.
 */
public abstract class AbstractAppServerAgent extends AbstractAgent {
	public abstract void discoverAppDescriptors();
}
