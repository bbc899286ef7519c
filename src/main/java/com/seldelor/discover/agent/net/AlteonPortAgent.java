package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.result.net.L2InterfaceListResult;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.sys.UnitaryComputerSystem;
import com.seldelor.platform.snmp.SnmpException;
import com.seldelor.platform.snmp.SnmpTable;
import com.seldelor.platform.util.ModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This agent obtains port data from an Alteon Load Balancer.
 */
public class AlteonPortAgent extends AbstractSnmpAgent {
	/** This system as represented by this agent */
	private UnitaryComputerSystem sys_;

	// -------- construction / inherited methods --------

	/**
	 * @see com.seldelor.discover.agent.net.AbstractSnmpAgent#prepare()
	 */
	protected void prepare() {
		sys_ = (UnitaryComputerSystem) 
				ModelFactory.newInstance(UnitaryComputerSystem.class);
		sys_.setFqdn(getSeed().getFqdn());
		if (getSeed().getSignature() != null)
			sys_.setSignature(getSeed().getSignature());		
	}

	/**
	 * Runs the port discovery.
	 * 
	 * @see com.seldelor.discover.agent.net.AbstractSnmpAgent#snmpDiscover()
	 */
	protected void snmpDiscover() throws SnmpException, AgentException,
			InterruptedException {
		// discoverDuplex extends the list returned by discoverAutoNeg in place.
		List l = discoverAutoNeg();
		l = discoverDuplex(l);
		L2InterfaceListResult result = new L2InterfaceListResult();
		result.setInterfaces((L2Interface[])l.toArray(new L2Interface[0]));
		setResult(result);
	}

	/**
	 * Discovers interface autonegotiation settings.
	 * 
	 * @return The interfaces
	 */
	protected List discoverAutoNeg() throws SnmpException, AgentException {
		// prepare table
		SnmpTable curCfgTable = new SnmpTable("agPortCurCfgTable",
				".1.3.6.1.4.1.1872.2.1.2.3.2.1", getTarget());
		curCfgTable.add("indx", "1", 2);
		curCfgTable.add("fastEthAutoNeg", "9", 2);
		curCfgTable.load();

		ArrayList ports = new ArrayList();
		for ( int i = 0; i < curCfgTable.size(); i++ ) {
			L2Interface l2 = (L2Interface) ModelFactory.newInstance(
					L2Interface.class);

			int ifindex = curCfgTable.getResult(i, "indx").getIntValue();
			l2.setIndex(ifindex);
			l2.setParent(sys_);
			
			// Only the value 2 turns autonegotiation on; any other value sets it off.
			if ( curCfgTable.getResult(i, "fastEthAutoNeg").getIntValue() == 2 ) {
				LOG.debug("Setting autonegotation for port " + ifindex +
						" to true");
				l2.setAutoNegotiation(true);  // set autonegotiation		
			}
			else {
				LOG.debug("Setting autonegotation for port " + ifindex +
					" to false");
				l2.setAutoNegotiation(false);  // set autonegotiation		
			}

			ports.add(l2);
		}
		
		return ports;
	}

	/** 
	 * Discovers port duplex settings using agPortInfoTable and sets the duplex
	 * for each port.
	 * 
	 * @return List The list of ports
	 */
	protected List discoverDuplex(List ports) throws SnmpException, AgentException {
		// prepare table
		SnmpTable portInfoTable = new SnmpTable("agPortInfoTable",
				".1.3.6.1.4.1.1872.2.1.9.1.1.1", getTarget());
		portInfoTable.add("indx", "1", 2);
		portInfoTable.add("infoMode", "3", 2);
		portInfoTable.load();
		
		for ( int i = 0; i < portInfoTable.size(); i++ ) {
			L2Interface l2 = (L2Interface) ModelFactory.newInstance(
					L2Interface.class);

			int ifindex = portInfoTable.getResult(i, "indx").getIntValue();
			l2.setIndex(ifindex);
			l2.setParent(sys_);
			
			// Mode 2 sets duplex 2 and mode 3 sets duplex 1. Other modes leave duplex unset on
			// that interface.
			switch ( portInfoTable.getResult(i, "infoMode").getIntValue() ) {
				case 2:
					LOG.debug("Setting duplex for port " + ifindex +
							" to full duplex");
					l2.setDuplex(2); // set full duplex on port
					break;	
				case 3:
					LOG.debug("Setting duplex for port " + ifindex +
							" to half duplex");
					l2.setDuplex(1); // set half duplex on port		
					break;
			}
			
			// The ports argument is modified and returned, so it must be a mutable list.
			ports.add(l2);
		}		
		
		return ports;
	}
}
