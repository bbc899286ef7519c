package com.seldelor.discover.agent.net;

import com.seldelor.platform.util.Props;

/**
 * Utility class for Net agents.
 */
public class AgentUtil {
	/** Method of encapsulation of traffic */
	static final String ENCAPSULATION_ETHERNET = "ethernet"; //$NON-NLS-1$

	static final String ENCAPSULATION_OTHER = "other";

	/**
	 * Translates an IfType into a human readable encapsulation.
	 * Supported encapsulations are ethernet and other.
	 * <p>
	 * Additional interface types to be treated as ethernet are read from
	 * the property with the following structure:<br>
	 * <code><b>com.ibm.cdb.discover.sensor.net.snmpmib2.SnmpMib2Sensor.ifType=x,y,z...</b></code><br>
	 * where x, y... are the integer identifiers of the interface types that should be recognised as ethernet. These have to be seperated by commas.
	 * <p/>
	 * Example: <code>com.ibm.cdb.discover.sensor.net.snmpmib2.SnmpMib2Sensor.ifType=6</code> 
	 * will recognises all interfaces with the IfType 6 (ethernetCsmacd) as ethernet. 
	 * 
	 * @param i Integer representation of the type some other system 
	 *          acts oriented
	 * @return Easy readable string representation of the given integer
	 */
	public static String ifTypeToString(int i) {
		// aligned with the MIB2 ifType values

		String result = ENCAPSULATION_OTHER;

		switch ( i ) {
			case 6: // ethernetCsmacd
			case 62: // fastEther
			case 69: // fastEtherFx 
			case 117: // gigabitEthernet
				result = ENCAPSULATION_ETHERNET;
				break;
			// Types not built in are matched against the comma-separated property, which is read
			// on every call. Spaces are not trimmed: with "6, 71" the token " 71" fails to parse.
			// Tokens that fail become -1 and so match only an ifType of -1.
			default:				
				//Parse the possible Ethernet adapter types from the configuration and add 
				//them to the switch statement
				String ifTypeConfiguration = Props.getStringProperty("com.ibm.cdb.discover.sensor.net.snmpmib2.SnmpMib2Sensor.ifType"); //$NON-NLS-1$
				if (ifTypeConfiguration!=null && (!ifTypeConfiguration.equals(""))){
					String[] parsed = ifTypeConfiguration.split(","); //$NON-NLS-1$
					int[] ports = new int[parsed.length];					
					for (int j=0; j<parsed.length;j++){
						try {
							ports[j]= Integer.parseInt(parsed[j]);
						} catch(NumberFormatException e1) {
							ports[j] = -1;
						}
						if (i==ports[j]){
							result = ENCAPSULATION_ETHERNET;
							// This break leaves only the loop; the break after it ends the switch.
							break;
						}
					}
				}
				break;
		}

		return result;
	}

	/**
	 * Get the interface type and return boolean true if it is ethernet
	 *
	 * @param i Integer representation of the interface type
	 * @return true if interface is ethernet [defined in Discovery properties file]
	 */
	public static boolean ifTypeToBoolean(int i) {
		String intfType = AgentUtil.ifTypeToString(i);
		// ifTypeToString returns only one of the two constants, so this is true exactly for
		// ethernet types.
		if(intfType.equalsIgnoreCase(ENCAPSULATION_ETHERNET)){
			return true;
		} else {
			return false;
		}
	}
		
}
