package com.ibm.cdb.discover.sensor.net.netscaler;

// PLACEHOLDER: signatures only, to be written
public class NetScalerConstants {
	public String contact;
	public String cspolicyDestVserverName;
	public String description;
	public String haPeerIpAddress;
	public String haPeerState;
	public String haTimeofLastStateTransition;
	public String haTotStateTransitions;
	public String ifEntry;
	public String location;
	public String memSize;
	public String name;
	public String nsIpAddrEntry;
	public String numCpus;
	public String objectId;
	public String serviceEntry;
	public String sysBuildVersion;
	public String sysHighAvailabilityMode;
	public String sysIpAddress;
	public String sysMappedIpAddress;
	public String sysUpTime;
	public String virServiceEntry;
	public String vlanconfigEntry;
	public String vserverEntry;
	public String vserverServiceEntry;
	public String xenMemoryTotal;
	public String xenNumberOfCPU;
}
