package com.seldelor.platform.snmp;

import com.seldelor.platform.model.topology.net.IpAddress;

// PLACEHOLDER: signatures only, to be written
public class SnmpTarget {
	public SnmpTarget(IpAddress ip, String community) { throw new UnsupportedOperationException("placeholder"); }
	public SnmpTarget(String ip, String user, String authPassword, int authProtocol, String privPassword, int privProtocol) { throw new UnsupportedOperationException("placeholder"); }
	public void setTimeout(int t) {}
	public void setPort(int p) {}
	public void setLocale(String l) {}
	public void setCharacterEncoding(String e) {}
	public void setRetry(int r) {}
}
