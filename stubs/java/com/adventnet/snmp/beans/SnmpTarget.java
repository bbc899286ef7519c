package com.adventnet.snmp.beans;

// PLACEHOLDER: signatures only, to be written
public class SnmpTarget {
	public void setTargetHost(String h) { throw new UnsupportedOperationException("placeholder"); }
	public void setTargetPort(int p) { throw new UnsupportedOperationException("placeholder"); }
	public void setCommunity(String c) { throw new UnsupportedOperationException("placeholder"); }
	public void setSnmpVersion(int v) { throw new UnsupportedOperationException("placeholder"); }
	public void setPrincipal(String u) { throw new UnsupportedOperationException("placeholder"); }
	public void setAuthPassword(String p) { throw new UnsupportedOperationException("placeholder"); }
	public void setAuthProtocol(int p) { throw new UnsupportedOperationException("placeholder"); }
	public void setPrivPassword(String p) { throw new UnsupportedOperationException("placeholder"); }
	public void setPrivProtocol(int p) { throw new UnsupportedOperationException("placeholder"); }
	public void create_v3_tables() { throw new UnsupportedOperationException("placeholder"); }
	public void setObjectID(String oid) { throw new UnsupportedOperationException("placeholder"); }
	public String getObjectID() { throw new UnsupportedOperationException("placeholder"); }
	public String snmpGet() { throw new UnsupportedOperationException("placeholder"); }
	public String snmpGetNext() { throw new UnsupportedOperationException("placeholder"); }
	public int getErrorCode() { throw new UnsupportedOperationException("placeholder"); }
}
