package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.net.VlanResult;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.net.Vlan;
import com.seldelor.platform.model.topology.net.VlanInterface;
import com.seldelor.platform.model.topology.sys.UnitaryComputerSystem;
import com.seldelor.platform.snmp.SnmpException;
import com.seldelor.platform.util.ModelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * This is an abstract vlan agent. 
 * 
 * It contains methods required by the agents that will deal with vlan information.
 */

public abstract class AbstractVlanAgent extends AbstractSnmpAgent {
	/** the vlan result to return */
	private VlanResult vResult_ = new VlanResult();
	/** map of created vlans */
	private HashMap vlans_ = new HashMap();
	/** map of domain names */
	private HashMap domains_ = new HashMap();
	/** map of ports (physical and logical) */
	private HashMap ports_ = new HashMap();
	/** map of vlan interface states */
	private HashMap vlanInterfaces_ = new HashMap();
	/** this system represented by this agent*/
	private UnitaryComputerSystem sys_;
	
	// -------- Construction / inherited methods --------

	/* (non-Javadoc)
	 * @see com.seldelor.discover.agent.net.AbstractSnmpAgent#prepare()
	 */
	protected void prepare() {
		// Must run before createPort and createPortTable, which parent ports to sys_. Optional
		// seed values are copied only when set.
		sys_ = (UnitaryComputerSystem)
				ModelFactory.newInstance(UnitaryComputerSystem.class);
		sys_.setFqdn(getSeed().getFqdn());
		if (getSeed().getSignature() != null)
			sys_.setSignature(getSeed().getSignature());
		if ( getSeed().getModel() != null )
			sys_.setModel(getSeed().getModel());
		if ( getSeed().getManufacturer() != null )
			sys_.setManufacturer(getSeed().getManufacturer());
		if ( getSeed().getSerialNumber() != null )
			sys_.setSerialNumber(getSeed().getSerialNumber());
		if ( getSeed().getVmid() != null )
			sys_.setVMID(getSeed().getVmid());
	}	
	
	/**
	 * Finalizes the discovery. 
	 * 
	 * This method sets all discovered objects into the result
	 *
	 * @see com.seldelor.discover.agent.net.AbstractSnmpAgent#finish()
	 */
	protected void finish() {
		// input all vlans
		Vlan[] vlanarr = new Vlan[vlans_.size()];
		vlanarr = (Vlan[]) vlans_.values().toArray(vlanarr);
		vResult_.setVlans(vlanarr);

		// add interfaces to vlans
		// Membership comes only from vlanInterfaces_, one entry per vlan-port pair. The interface
		// arrays set on each vlan in createVlan stay empty.
		vResult_.setVlanMembership(new ArrayList(vlanInterfaces_.values()));
		
		// return the result
		setResult(vResult_);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.seldelor.discover.agent.net.AbstractSnmpAgent#snmpDiscover()
	 */
	protected abstract void snmpDiscover() throws AgentException, SnmpException, 
			InterruptedException;
	
	// -------- helpers --------
	// Handle vlans
	
	/**
	 * Creates a vlan with the given vlan Id and vlan name and sets a 
	 * management domain name for the created vlan.
	 *
	 * @param ifIndex The vlan index
	 * @param name The display name of the vlan
	 */
	protected void createVlan(int ifIndex, String name) {
		LOG.debug("Creating vlan: " + ifIndex + " with description: " + name);
		// Vlans are keyed by the boxed index. The first create for an index wins, and later calls
		// do not change its name.
		Integer ix = ifIndex;
		Vlan vlan = (Vlan) vlans_.get(ix);
		
		if ( vlan != null ) {
			LOG.debug("vlan already exists");
			return;
		}
		
		vlan = (Vlan) ModelFactory.newInstance(Vlan.class);
		vlan.setVlanId(ifIndex);		
		vlan.setVlanName(name);
		// The management domain defaults to the seed signature, else the FQDN. assignDomainToVlan
		// can override it later.
		if ( getSeed().getSignature() != null )
			vlan.setMgmtDomainName(getSeed().getSignature());
		else
			vlan.setMgmtDomainName(getSeed().getFqdn());
		vlan.setInterfaces(new L2Interface[0]);
		vlan.setTrunkInterfaces(new L2Interface[0]);

		vlans_.put(ix, vlan);
	}

	/**
	 * Test to determine if a given port Index is actually a vlan.
	 *
	 * @param ifIndex The port Index in question.
	 * @return True if the supplied port Index is a vlan; False otherwise.
	 */
	protected boolean isVlan(int ifIndex) {
		LOG.debug("Looking up VLAN " + ifIndex);
		return vlans_.get(ifIndex) != null; 
	}

	// Handle ports

	/**
	 * Creates a L2interface with the given port Index. 
	 * 
	 * @param portIndex Port Index corresponding to this port.
	 */
	protected void createPort(int portIndex) {
		L2Interface port = (L2Interface) ModelFactory.newInstance(
				L2Interface.class);
		port.setIndex(portIndex);
		port.setParent(sys_);
		
		// Ports from here are keyed by Integer index. A second port with the same index replaces
		// the first.
		ports_.put(portIndex, port);
	}

	/**
	 * creates a port table from a HashMap.
	 * 
	 * @param portsmap the L2Interface hash map.
	 */
	protected void createPortTable(HashMap portsmap) {
		LOG.debug("createPortTable:\tsetting parent & populating portmap");
		
		Collection coll = portsmap.values();
		Iterator itr = coll.iterator();
		while ( itr.hasNext() ) {
			L2Interface port = (L2Interface) itr.next();
			port.setParent(sys_);
		}
		
		// The given map becomes the port map itself, not a copy, so later changes to it show up
		// here. Its ports are re-parented to this system first.
		ports_ = portsmap;
	}

	/**
	 * Getter for the PortMap Method.
	 * 
	 * @return The portmap Method: map between port names and port Indices.  
	 */
	protected HashMap getPortMap() {
		return ports_;
	}
		
	/**
	 * Setter for the vlan Map.
	 * @param vlans the vlan map.
	 */
	protected void setVlanMap(HashMap vlans) {
		vlans_ = vlans;
	}
	
	/**
	 * Converts a string of interface names into an ArrayList of the 
	 * equivalent interfaces. The string of interface names is 
	 * assumed to be separated by " ". This method does not check whether 
	 * <code>interfaceNameList</code> is null or an empty string ("").
	 * 
	 * @param interfaceNameList a string of interfaceNames separated by " ".
	 * @return ArrayList The list of interfaces.
	 */
	protected ArrayList convertInterfaceNameListToInterfaceList(String interfaceNameList) {
		LOG.debug("convertInterfaceNameListToInterfaceList:\t=>"+interfaceNameList+"<=");
		// Tokens are looked up as String keys, so only a map keyed by name, such as one passed to
		// createPortTable, yields matches. Ports from createPort, keyed by Integer, are not found.
		// Unknown names are skipped.
		StringTokenizer st = new StringTokenizer(interfaceNameList, " ");
		ArrayList interfaces = new ArrayList();
		// An empty or all-space string gives an empty list. A null string throws
		// NullPointerException in the StringTokenizer constructor above.
		if ( st.countTokens() != 0 ) {
			String token = st.nextToken();
			L2Interface port = (L2Interface) ports_.get(token);
			try {
				if ( port != null ) {
					interfaces.add(port);
					LOG.debug("convertInterfaceNameListToInterfaceList:\tfound port=" + port.getName());
				}
				while ( st.hasMoreTokens() ) {
					token = st.nextToken();
					port = (L2Interface) ports_.get(token);
					if ( port != null ) {
						LOG.debug("convertInterfaceNameListToInterfaceList:\tfound port=" + port.getName());
						interfaces.add(port);
					}
				}
			} catch ( AttributeNotSetException e ) {
				LOG.error(DiscoverAgentLocalizedMessages.getFormattedString("AbstractVlanAgent.E.0", //$NON-NLS-1$
						new Object[] {e.getMessage()}));
			}
		}
		return interfaces;
	}

	/**
	 * Sets the vlanInterfacesMap to be the supplied map.
	 * @param vlanInterfacesMap The VlanInterfaces map.
	 */
	protected void setVlanInterfacesMap(HashMap vlanInterfacesMap){
		vlanInterfaces_ = vlanInterfacesMap;
	}
	
	/**
	 * Assigns the supplied port number to the specified vlan. The <code>
	 * isTrunk</code> flag determines whether the port is trunked or not.
	 *
	 * @param vlanIndex The VLAN identifier
	 * @param portIndex The port identifier
	 * @param isTrunk <code>true</code> if the port is trunk in this vlan
	 */
	protected void assignPortToVlan(int vlanIndex, int portIndex,
							  boolean isTrunk) {
		// Only known vlans get members. The key vlanIndex-portIndex, e.g. "10-3", makes a repeated
		// call update the same assignment, so the last isTrunk wins.
		Vlan vlan = (Vlan) vlans_.get(vlanIndex);

		if ( vlan != null ) {
			LOG.debug("Assigning " + (isTrunk?"trunk: ":"port: ") + portIndex + 
					" to vlan: " + vlanIndex);
			
			VlanInterface assignment = (VlanInterface)vlanInterfaces_.get(
					vlanIndex + "-" + portIndex);
			if ( assignment == null )
				assignment = (VlanInterface) ModelFactory.
						newInstance(VlanInterface.class);
			
			L2Interface port = (L2Interface)ports_.get(portIndex); 
			// An unknown port index adds nothing and logs nothing.
			if ( port == null )
				return;	
			assignment.setInterface(port);
			assignment.setTrunkInterface(isTrunk);
			assignment.setVlan(vlan);
			
			vlanInterfaces_.put(vlanIndex + "-" + portIndex, assignment);
		}
		else
			LOG.warning(DiscoverAgentLocalizedMessages.getFormattedString("AbstractVlanAgent.W.0", //$NON-NLS-1$
					new Object[]{Integer.valueOf(vlanIndex)}));
	}
	
	/**
	 * Assigns the supplied name to the vlan with the vlan Index.
	 *
	 * @param vlanIndex The vlan identifier
	 * @param name The name of the vlan.
	 */
	protected void assignNameToVlan(int vlanIndex, String name) {
		Vlan vlan = (Vlan) vlans_.get(vlanIndex);

		if ( vlan != null ) {
			LOG.debug("Assigning name: " + name + " to vlan: " + 
					vlanIndex);
			vlan.setVlanName(name);			
		}
	}

	/**
	 * Creates a management domain with the given domain index and domain name. 
	 *
	 * @param domainIndex The domain index
	 * @param name The name of the domain
	 */
	protected void createDomain(int domainIndex, String name) {
		LOG.debug("Creating domain: " + name + " with index:" + domainIndex);
		// A later domain with the same index replaces the earlier name.
		domains_.put(domainIndex, name);		
	}

	/**
	 * Assigns the vlan with vlan Index to the mgmt domain with the domain Index.
	 *
	 * @param vlanIndex The vlan identifier
	 * @param domainIndex The index of the domain
	 */
	protected void assignDomainToVlan(int vlanIndex, int domainIndex) {
		Vlan vlan = (Vlan) vlans_.get(vlanIndex);

		if ( vlan != null ) {
			String domain = (String) domains_.get(domainIndex);			

			// if domain is empty string, just leave
			if ( domain != null && domain.length() == 0 )
				return;
		
			// check for a valid domain
			if ( domain == null ) {
				LOG.error(DiscoverAgentLocalizedMessages.getFormattedString("AbstractVlanAgent.E.1", //$NON-NLS-1$
						new Object[]{Integer.valueOf(vlanIndex), Integer.valueOf(domainIndex)}));
				return;
			}
			
			vlan.setMgmtDomainName(domain);
		}
	}
}
