package com.seldelor.platform.snmp;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import java.nio.charset.Charset;

/**
 * One value read from an agent.
 */
public class SnmpVarResult {
	private final Variable value_;
	private final Charset charset_;

	SnmpVarResult(Variable value, Charset charset) {
		value_ = value;
		charset_ = charset;
	}

	public int getIntValue() {
		return value_.toInt();
	}

	/**
	 * An OCTET STRING decoded with the target's character encoding; any other value in its
	 * usual text form (an IpAddress in dotted notation).
	 */
	public String getStringValue() {
		if ( value_ instanceof OctetString )
			return new String(((OctetString) value_).getValue(), charset_);
		return value_.toString();
	}

	/**
	 * The bits of an OCTET STRING: bit 0 is the top bit of the first octet.
	 */
	public boolean[] getBitsValue() {
		byte[] octets = ((OctetString) value_).getValue();
		boolean[] bits = new boolean[octets.length * 8];
		for ( int i = 0; i < bits.length; i++ )
			bits[i] = (octets[i / 8] & (0x80 >> (i % 8))) != 0;
		return bits;
	}
}
