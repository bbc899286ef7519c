package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.Result;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.discover.seed.net.WBEMSeed;

/**
 * This agent provides basic WBEM connection functionality. Discover procedures
 * for agents using WBEM connections should be based on the
 * <code>AbstractWBEMAgent.java</code> template.
 * <p>
 * In the prepare() method new objects should be set up and values be
 * initialized. The discover() method is the callee method. It is not intended
 * to overwrite.
 * <p>
 * The wbemDiscover() method is the heart of an agent. This method must be
 * implemented and all WBEM access should be put there.
 * <p>
 * The finish() method finalizes the discovery.
 * <p>
 * Seeds for these agents are <b>only</b> WBEMSeeds.
 */

public abstract class AbstractWBEMAgent extends AbstractAgent {
	/**
	 * debug logging
	 */
	protected Logger LOG = LogFactory.getLogger(AbstractWBEMAgent.class);

	/** local copy of the seed */
	private WBEMSeed seed_;
	/** local copy of the result */
	private Result result_;
	
	// -------- constructor / inherited methods --------

	/**
	 * Constructor.
	 */
	public AbstractWBEMAgent() {
		super();
	}

	/**
	 * Sets the seed for this Agent.
	 * 
	 * @param seed The seed to use for protocol access
	 */
	public void setSeed(Seed seed) {
		try {
			// A seed of another type only logs an error; seed_ keeps its previous value and
			// nothing is thrown.
			seed_ = (WBEMSeed) seed;
		}
		catch ( ClassCastException ex ) {
			LOG.error(DiscoverAgentLocalizedMessages.getString("AbstractWBEMAgent.E.0")); //$NON-NLS-1$
		}
	}

	/**
	 * Supplies the seed of this Agent.
	 * 
	 * @return The WBEM <code>Seed</code> to use
	 */
	protected WBEMSeed getSeed() {
		return seed_;
	}

	/**
	 * Starts the WBEM oriented discovery. This method is not intended to
	 * extend.
	 * 
	 * @throws AgentException Logs (and translates the cause for) WBEM failures.
	 * @throws InterruptedException Task shall cancelled
	 */
	public void discover() throws AgentException, InterruptedException {
		// prepare, wbemDiscover and finish run in this order. A failure skips the rest, so
		// finish() runs only after a complete discovery.
		try {
			prepare();
			wbemDiscover();
			finish();
		}
		catch ( InterruptedException ex ) {
			// Cancellation and agent errors pass through unchanged. Any other exception is logged
			// and wrapped with its intact message.
			throw ex;
		}
		catch ( AgentException ex ) {
			throw ex;
		}
		catch ( Exception ex ) {
			LOG.error(DiscoverAgentLocalizedMessages.getString("AbstractWBEMAgent.E.1"), ex); //$NON-NLS-1$
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "AbstractWBEMAgent.E.2", //$NON-NLS-1$
					new Object[] { InterMessageUtils.getIntactMessage(ex)}, ex);
		}
	}

	/**
	 * Prepares the discovery. Nothing to do in this instance.
	 */
	protected void prepare() {
		// do nothing
	}

	/**
	 * Template method for WBEM discovery. This method must be implemented
	 * by subclasses.
	 * 
	 * @throws AgentException Reports error
	 * @throws InterruptedException Reports canceling if task
	 */
	protected abstract void wbemDiscover() throws AgentException,
			InterruptedException;

	/**
	 * Finalizes the discovery. Nothing to do in this instance.
	 */
	protected void finish() {
		// do nothing
	}

	/**
	 * Returnes the result of this Agent.
	 * 
	 * @return The results of this <code>Agent</code>
	 */
	public Result getResult() {
		return result_;
	}

	/**
	 * Sets the result of this Agent.
	 * 
	 * @param result The result to set
	 */
	public void setResult(Result result) {
		// No context is attached to the result here, unlike the SNMP agent.
		result_ = result;
	}

}
