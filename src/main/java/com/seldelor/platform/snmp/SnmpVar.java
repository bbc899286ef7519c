package com.seldelor.platform.snmp;

import org.snmp4j.smi.OID;

/**
 * A column (or scalar) to request: its object identifier, with or without the leading dot, and
 * the ASN.1 tag of its values (2 INTEGER, 4 OCTET STRING, 64 IpAddress). The values are read by
 * the syntax the agent sends, so the tag documents the column.
 */
public class SnmpVar {
	final OID oid_;

	public SnmpVar(String oid, int type) {
		oid_ = new OID(oid.startsWith(".") ? oid.substring(1) : oid);
	}
}
