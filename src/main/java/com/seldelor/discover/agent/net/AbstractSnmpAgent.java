package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.Result;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.snmp.SnmpException;
import com.seldelor.platform.snmp.SnmpTable;
import com.seldelor.platform.snmp.SnmpTarget;
import com.seldelor.platform.snmp.SnmpTimeoutException;
import com.seldelor.platform.util.ModelFactory;
import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.discover.seed.net.InternalSnmpSeed;
import com.ibm.cdb.discover.sensor.configuration.SnmpAgentConfiguration;
import com.ibm.cdb.osgi.sensor.configuration.Configurable;
import com.ibm.cdb.platform.ip.IpSimple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * This agent provides basic SNMP functionality. Discovery procedures for agents
 * using SNMP services should be based on the
 * <code>AbstractSnmpAgent.java</code> template.
 * <p>
 * In the prepare() method new objects should be set up and values be
 * initialized. The discover() method is the callee method. It is not intended
 * to overwrite.
 * <p>
 * The snmpDiscover() method is the heart of an agent. This method must be
 * overwritten and all SNMP access should be put there.
 * <p>
 * The finish() method finalizes the discovery.
 * <p>
 * Seeds for these agents are <b>only</b> InternalSnmpSeeds.
 */

public class AbstractSnmpAgent extends AbstractAgent implements Configurable {
	/**
	 * debug logging
	 */
	protected Logger LOG = LogFactory.getLogger(AbstractSnmpAgent.class);

	/** local copy of the seed */
	private InternalSnmpSeed seed_;
	/** local copy of the result */
	private Result result_;
	/** local copy of the SNMP target */
	private SnmpTarget target_;
	/** SNMP timeout configuration */
	protected int snmpTimeout_;
	/** SNMP port configuration */
	protected int snmpPort_;
	/** SNMP locale configuration*/
	protected String locale_;
	/** SNMP character encoding configuration */
	protected String characterEncoding_;
	/** scan L2 interfaces configuration */
	protected boolean scanL2Interfaces_;

	/**
	 * SnmpAgentConfiguration holds configuration information for the
	 * configurable attributes of the agent.
	 */
	private SnmpAgentConfiguration snmpConfiguration;
	/**
	 * Retry count from configuration. getTarget applies it only when it is zero or greater, so a
	 * negative value keeps the target's own retry setting.
	 */
	protected int retry_;

	/** Operational status */
	private static final int STATUS_UP = 1;

	/**
	 * Enterprise OID string
	 */
	protected static final String ENTERPRISE_OID = ".1.3.6.1.4.1.";

	// 
	// --------- Construction / inherited methods ----------
	//

	/**
	 * Constructor
	 */
	public AbstractSnmpAgent() {
		super();
	}

	/**
	 * Sets the Seed for this Agent.
	 * 
	 * @param seed To be set
	 */
	public void setSeed(Seed seed) {
		try {
			// A seed of another type only logs an error and leaves seed_ as it was; nothing is
			// thrown to the caller.
			seed_ = (InternalSnmpSeed) seed;
		}
		catch ( ClassCastException ex ) {
			LOG.error(DiscoverAgentLocalizedMessages.getString("AbstractSnmpAgent.E.0")); //$NON-NLS-1$
		}
	}

	/**
	 * Supplies the Seed for this Agent.
	 * 
	 * @return Interal SNMP seed
	 */
	protected InternalSnmpSeed getSeed() {
		return seed_;
	}

	/**
	 * Excecutes the SNMP oriented discovery. This method is not intended to 
	 * extend.
	 * 
	 * @throws AgentException If something fails
	 * @throws InterruptedException Task shall cancelled
	 */

	public void discover() throws AgentException, InterruptedException {
		// Fixed order: prepare, then snmpDiscover, then finish. An exception in any step skips the
		// rest, so finish() runs only after a complete discovery.
		try {
			prepare();
			snmpDiscover();
			finish();
		}
		catch ( SnmpTimeoutException e ) {
			// A timeout is reported with a fixed message and without the cause attached.
			LOG.error(DiscoverAgentLocalizedMessages.getString("AbstractSnmpAgent.E.1")); //$NON-NLS-1$
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "AbstractSnmpAgent.E.1"); //$NON-NLS-1$
		}
		catch ( SnmpException e ) {
			LOG.error(DiscoverAgentLocalizedMessages.getString("AbstractSnmpAgent.E.2"), e); //$NON-NLS-1$
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "AbstractSnmpAgent.E.3", //$NON-NLS-1$
					new Object[] { e.getIntactMessage()}, e);
		}
		catch ( InterruptedException ex ) {
			// Cancellation and already translated agent errors are rethrown unchanged so the
			// catch-all below does not wrap them again.
			throw ex;
		}
		catch ( AgentException ex ) {
			throw ex;
		}
		catch ( Exception ex ) {
			// Any other exception, runtime ones included, is logged and wrapped into an
			// AgentException carrying its message.
			LOG.error(DiscoverAgentLocalizedMessages.getString("AbstractSnmpAgent.E.4"), ex); //$NON-NLS-1$
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "AbstractSnmpAgent.E.5", //$NON-NLS-1$
					new Object[] { ex.getMessage()}, ex);
		}
	}

	/**
	 * Prepares the discovery. Nothing to do in this implementation. This method
	 * is intended to extend.
	 */
	protected void prepare() {
		// do nothing 
	}

	/**
	 * Template method for SNMP discovery. Nothing to do in this instance. This
	 * method is intended to extend.
	 * 
	 * @throws SnmpException Reports low level problems accessing SNMP
	 * @throws AgentException Reports high level problems
	 * @throws InterruptedException Task shall cancelled.
	 */
	protected void snmpDiscover() throws SnmpException, AgentException, InterruptedException {
		// template method
	}

	/**
	 * Finalizes the discovery. Nothing to do in this instance. This method is
	 * intended to extend.
	 */
	protected void finish() {
		// do nothing
	}

	/**
	 * Supplies the result of this Agent.
	 * 
	 * @return result Contains all results of this agent
	 */
	public Result getResult() {
		return result_;
	}

	/**
	 * Sets the result of this Agent and extends the results with context.
	 * 
	 * @param result To be set
	 */
	public void setResult(Result result) {
		result_ = result;

		// The context is set only when both result and seed exist, so a result set before setSeed
		// gets no context.
		if ( (result_ != null) && (seed_ != null) ) {
			// add a simple context
			result_.setContext(IpSimple.create(seed_.getSignature()));
		}
	}

	// 
	// --------- Helpers ----------
	//

	/**
	 * Creates (or returns the cached) SNMP target for the seed, applying the
	 * configured timeout, port, locale, encoding and retry settings.
	 * An <code>AgentException</code> is thrown if a required seed attribute
	 * is not set.
	 * 
	 * @param community Read community of the SNMP agent
	 * @return The SnmpTarget that we will be talking to
	 * @throws AgentException Reports a missing seed attribute
	 */
	protected SnmpTarget getTarget(String community, String username, String password, int aptyp,
			String authKey, int cptyp, boolean newTarget) throws AgentException {
			
		// cache target for future calls			
		if ( (target_ == null) || newTarget ) {				
			// The target is built once and reused; newTarget forces a rebuild, and the configured
			// settings below are applied only to a newly built target.
			try {
				// if not SNMPv3 and a community is given, configure for SNMP v1/v2c;
				// otherwise configure for SNMP v3
				LOG.debug("seed :- isSnmpV3="+getSeed().isSnmpV3()+ ", community=**********,username="+getSeed().getUsername());
				
				// v1/v2c needs both a non-v3 seed and a non-null community. A null community falls
				// through to v3 even for a v1/v2c seed, and the seed is then switched to v3.
				if ( ( !getSeed().isSnmpV3() ) && (community != null)) { 				
					LOG.debug("Creating a V1/V2 target with community string");
					// The seed keeps the credentials actually used, so a later no-argument
					// getTarget() rebuilds with the same values.
					getSeed().setCommunity(community);
					target_ = new SnmpTarget(getSeed().getIpAddress(), community);	
				} else {
					LOG.debug("Creating a V3 target");		
					// The seed is rewritten with the v3 credentials and flagged as v3. authKey is
					// stored as the privacy password; cptyp goes to the target but is not stored
					// on the seed.
					getSeed().setUsername(username);
					getSeed().setAuthPassword(password);
					getSeed().setAuthProtocol(aptyp);
					getSeed().setPrivPassword(authKey);
					getSeed().setSnmpV3(true);		
					String ipAddress = getSeed().getIpAddress().getStringNotation();
					target_ = new SnmpTarget(ipAddress, username, password, aptyp, authKey, cptyp);
				}		
			}
			catch ( AttributeNotSetException ex ) {
				// A seed missing an attribute needed above becomes an agent error, and the cached
				// target is left unchanged.
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "AbstractSnmpAgent.E.6"); //$NON-NLS-1$
			}
			
			// A timeout or port of zero or less means not configured and keeps the target's
			// defaults.
			if (snmpTimeout_ > 0) {
				//Check to see if the configured timeout is set - if it is apply the 
				//setting here
				LOG.debug("Setting timeout from configuration:" + snmpTimeout_);
				target_.setTimeout(snmpTimeout_);
			}
			if (snmpPort_ > 0) {
				//Check to see if the configured port is set - if it is apply the 
				//setting here
				LOG.debug("Setting port from configuration:" + snmpPort_);
				target_.setPort(snmpPort_);
			}
			if (locale_ != null) {
				LOG.debug("Setting locale information from configuration:" + locale_);
				target_.setLocale(locale_);
			}
			if (characterEncoding_ != null) {
				LOG.debug("Setting character encoding information from configuration:" + characterEncoding_);
				target_.setCharacterEncoding(characterEncoding_);
			}
			// -1 means not configured, so an explicit 0 is still applied.
			if (retry_ > -1) {
				LOG.debug("Setting retry number for SNMP packet to: " + retry_ + "ms");
				target_.setRetry(retry_);
			}
		}
		
		return target_;
	}
	
	/**
	 * Convenience method for subclasses that defaults the "newTarget" parameter
	 * to false. (Caches the SNMP target.)	 	
	 */
	protected SnmpTarget getTarget() throws AgentException {
		// Reuses the cached target if one exists; otherwise it is built from the credentials
		// currently stored on the seed.
		return getTarget(getSeed().getCommunity(), getSeed().getUsername(),
				getSeed().getAuthPassword(), getSeed().getAuthProtocol(),
				getSeed().getPrivPassword(), getSeed().getEncryptionAlgorithm(), false);
	}

	/**
	 * Discover the standard MIB-II ports (interfaces). 
	 * 
	 * @param cs The computer system to which to assign the ports.
	 * 
	 * @throws SnmpException If something with SNMP fails
	 * @throws AgentException If something fails
	 */
	protected Collection discoverMib2Ports(ComputerSystem cs) throws SnmpException, AgentException {
		// Reads ifIndex and ifAdminStatus from the MIB-II ifTable. Only interfaces whose admin
		// status is up (1) are returned, each parented to cs; the others are left out entirely.
		SnmpTarget t = getTarget(); 
	
		LOG.debug("Start extracting port table information");

		// prepare for port information of MIB-II
		final String PORT_TABLE = ".1.3.6.1.2.1.2.2.1"; //$NON-NLS-1$
		SnmpTable portTable;
		portTable = new SnmpTable("portTable", //$NON-NLS-1$
				PORT_TABLE, t);
		portTable.add("ifIndex", "1", 2); //$NON-NLS-1$ //$NON-NLS-2$
		portTable.add("ifAdminStatus", "7", 2); //$NON-NLS-1$ //$NON-NLS-2$
		portTable.load();

		ArrayList ports = new ArrayList();

		for ( int i = 0; i < portTable.size(); i++ ) {			
			//Extract the basic information
			int ifIndex = portTable.getResult(i, "ifIndex").getIntValue(); //$NON-NLS-1$
			int ifAdminStatus = portTable.getResult(i, "ifAdminStatus").getIntValue(); //$NON-NLS-1$			

			// check for 'up' status
			if ( ifAdminStatus != STATUS_UP ) {
				LOG.debug("Skip updating l2interface information, ifIndex: ["+ ifIndex +"] is down.");
			} 
			else {
				//Create a new L2Interface with the information extracted above
				LOG.debug("Updating l2interface information, ifIndex: ["+ ifIndex +"] is ip.");
				L2Interface l2 = (L2Interface) ModelFactory.newInstance(L2Interface.class);

				l2.setIndex(ifIndex);
				l2.setParent(cs);

				//Store updated L2Interface
				ports.add(l2);			
			}
		}
		return (ports);
	}
	
	protected Collection mergeL2Lists(Collection partialList, ComputerSystem cs) 
		throws SnmpException, AgentException {
		
		// Returns one interface per ifIndex, sorted by index. MIB-II entries go in first and
		// agent-specific ones second, so an agent-specific interface replaces the MIB-II one with
		// the same index instead of being merged into it. Indexes absent from MIB-II are still
		// added.
		Collection mib2List = discoverMib2Ports(cs);
		
		// create a map for sorting L2Interface list by ifIndex
		TreeMap l2map = new TreeMap();
		L2Interface l2;						
	
		//If this list of ports has a corresponding MIB-II entry then 
		//use the MIB-II entry as the starting point.
		Iterator i = mib2List.iterator();
		while (i.hasNext()) {
			l2 = (L2Interface) i.next();
			// An interface whose index cannot be read is dropped and the loop goes on.
			try {
				Integer ifindex = l2.getIndex();
				l2map.put(ifindex, l2);
			} catch ( Exception e ) {
				LOG.debug("Unexpected Exceptionn, skipping L2Interface", e); //$NON-NLS-1$
				continue;
			}			
		}
	
		// merge changes from agent specific l2interfaces
		i = partialList.iterator();
		while (i.hasNext()) {
			l2 = (L2Interface) i.next();
			try {				
				Integer ifindex = l2.getIndex();
				l2map.put(ifindex, l2);
			} catch ( Exception e ) {
				LOG.debug("Unexpected Exceptionn, skipping L2Interface", e); //$NON-NLS-1$
				continue;
			}
		}	
	
		return (l2map.values());
	}	
	
	/**
	 * Parses given configuration
	 */
	public void setConfiguration(Object configuration) {
	    // Casts without checking, so a configuration of another type throws ClassCastException. A
	    // target already cached by getTarget keeps the old settings until it is rebuilt.
	    snmpConfiguration = (SnmpAgentConfiguration) configuration;
	    snmpTimeout_ = snmpConfiguration.getSnmpTimeout();
	    snmpPort_ = snmpConfiguration.getSnmpPort();
	    //Extract locale and encoding
	    locale_ = snmpConfiguration.getLocale();
	    characterEncoding_ = snmpConfiguration.getCharacterEncoding();
	    scanL2Interfaces_ = snmpConfiguration.getScanL2Interfaces();
	    retry_ = snmpConfiguration.getRetryNumber();
	}
	
	protected String getManufacturerFromOid(String oid) {
		LOG.debug("Oid="+oid);
		// The enterprise prefix is cut by length, not matched, so oid must start with it. Example:
		// ".1.3.6.1.4.1.2.3.4" gives "2", ".1.3.6.1.4.1.7" gives "7". An oid shorter than the
		// prefix throws StringIndexOutOfBoundsException.
		String oidRem = oid.substring(ENTERPRISE_OID.length());
		String manufacturerOid ="";
		
		if (oidRem.indexOf(".")>=0){
			manufacturerOid = oidRem.substring(0,oidRem.indexOf("."));
		} 
		else {
			manufacturerOid = oidRem;
		}
		
		LOG.debug("Manufacturer from oid = " + manufacturerOid);
		return manufacturerOid;
	}
}
