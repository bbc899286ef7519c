package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * One address of the NetScaler IP table, with the subnet that its netmask gives.
 */
public class NsIpAddrTable {
	private String ipAddr_;
	private String ipNetmask_;
	private String subnet_;
	private String ipType_;
	private String ipMode_;

	public String getIpAddr() { return ipAddr_; }
	public void setIpAddr(String v) { ipAddr_ = v; }

	public String getIpNetmask() { return ipNetmask_; }
	public void setIpNetmask(String v) { ipNetmask_ = v; }

	public String getIpType() { return ipType_; }
	public void setIpType(String v) { ipType_ = v; }

	public String getIpMode() { return ipMode_; }
	public void setIpMode(String v) { ipMode_ = v; }

	public String getSubnet() { return subnet_; }

	/**
	 * Sets the subnet to the address masked with the netmask (both dotted), e.g. 10.1.2.3 and
	 * 255.255.0.0 give 10.1.0.0. Call it after the address and the netmask are set.
	 */
	public void setSubnet() {
		String[] a = ipAddr_.split("\\.");
		String[] m = ipNetmask_.split("\\.");
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			s.append(i == 0 ? "" : ".").append(Integer.parseInt(a[i]) & Integer.parseInt(m[i]));
		}
		subnet_ = s.toString();
	}
}
