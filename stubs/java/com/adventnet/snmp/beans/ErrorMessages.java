package com.adventnet.snmp.beans;

import org.snmp4j.PDU;

/**
 * A replacement for the commercial SNMP beans' ErrorMessages, on SNMP4J: the text of an error code
 * of SnmpTarget (an SNMP error status, or -1 for no answer).
 */
public class ErrorMessages {

	public static String getErrorString(int code) {
		return PDU.toErrorStatusText(code);
	}
}
