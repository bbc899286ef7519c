package com.ibm.cdb.discover.sensor.net.netscaler;

/**
 * The OIDs that SNMPGet reads, in the form SnmpTarget.getObjectID returns (dotted, no leading
 * dot). Each is the OID of the MIB object it is named after; cspolicyDestVserverName is that of
 * its table's entry (vserverCspolicyEntry), whose column 2 it is. Scalars read with a get end in
 * ".0"; memSize, numCpus and the Xen values are walked, so they do not. The table entries are given
 * without a column; the loaders append it. The system values and the interface table are MIB-II,
 * the rest lie under the NetScaler enterprise 5951 (NS-ROOT-MIB, and SDX-ROOT-MIB for Xen).
 */
public class NetScalerConstants {
	public String description = "1.3.6.1.2.1.1.1.0";
	public String objectId = "1.3.6.1.2.1.1.2.0";
	public String sysUpTime = "1.3.6.1.2.1.1.3.0";
	public String contact = "1.3.6.1.2.1.1.4.0";
	public String name = "1.3.6.1.2.1.1.5.0";
	public String location = "1.3.6.1.2.1.1.6.0";
	public String ifEntry = "1.3.6.1.2.1.2.2.1";
	public String sysBuildVersion = "1.3.6.1.4.1.5951.4.1.1.1.0";
	public String sysIpAddress = "1.3.6.1.4.1.5951.4.1.1.2.0";
	public String sysMappedIpAddress = "1.3.6.1.4.1.5951.4.1.1.4.0";
	public String sysHighAvailabilityMode = "1.3.6.1.4.1.5951.4.1.1.6.0";
	public String nsIpAddrEntry = "1.3.6.1.4.1.5951.4.1.1.26.1";
	public String vlanconfigEntry = "1.3.6.1.4.1.5951.1.8.2.1";
	public String haPeerIpAddress = "1.3.6.1.4.1.5951.4.1.1.23.2.0";
	public String haPeerState = "1.3.6.1.4.1.5951.4.1.1.23.3.0";
	public String haTotStateTransitions = "1.3.6.1.4.1.5951.4.1.1.23.4.0";
	public String haTimeofLastStateTransition = "1.3.6.1.4.1.5951.4.1.1.23.5.0";
	public String memSize = "1.3.6.1.4.1.5951.4.1.1.41.4";
	public String numCpus = "1.3.6.1.4.1.5951.4.1.1.41.3";
	public String serviceEntry = "1.3.6.1.4.1.5951.4.1.2.1.1";
	public String vserverEntry = "1.3.6.1.4.1.5951.4.1.3.1.1";
	public String vserverServiceEntry = "1.3.6.1.4.1.5951.4.1.3.2.1";
	public String cspolicyDestVserverName = "1.3.6.1.4.1.5951.4.1.3.3.1";
	public String virServiceEntry = "1.3.6.1.4.1.5951.1.3.2.1.1";
	public String xenMemoryTotal = "1.3.6.1.4.1.5951.6.3.1.1.9";
	public String xenNumberOfCPU = "1.3.6.1.4.1.5951.6.3.1.1.7";
}
