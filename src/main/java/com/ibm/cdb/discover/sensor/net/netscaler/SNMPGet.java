/*
 * Collects configuration and status from a load-balancing appliance over SNMP and keeps the
 * results as arrays of row objects. A constructor sets up one shared SnmpTarget for either
 * community-based or version 3 access. Every query then points that target at an object ID and
 * issues a GET or a run of GET-NEXT requests, so only one query may run at a time. loadTables
 * first decides whether the device answers as an SDX and whether its version is below 10.5, and
 * these two flags choose the OIDs used by the table loaders and the memory and CPU readers. Each
 * loader walks one key column to count rows and then fills the other columns by position, and the
 * getters and print methods only read the arrays the loaders left.
 */
package com.ibm.cdb.discover.sensor.net.netscaler;

import com.adventnet.snmp.beans.ErrorMessages;
import com.adventnet.snmp.beans.SnmpTarget;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.util.Vector;

public class SNMPGet {

    private final static Logger LOG = LogFactory.getLogger(SNMPGet.class);
	/**
	 * Shared by every query; each method repoints its object ID before asking, so a query started
	 * between the steps of another walk would change where that walk continues.
	 */
	SnmpTarget snmp; 
	/**
	 * This and the seven arrays below are filled only by their load methods; each stays null until
	 * loadTables or its loader runs, and a loader that meets an SNMP error leaves an empty array.
	 */
	ServiceTable serTab[];
	VServerTable vipTab[];
	VserverServiceTable serVip[];
	VlanconfigTable vlanTab[];
	CSVServerTable csvTab[];
	L2InterfacesTable l2ifTab[];
	VirServiceTable vserTab[];
	NsIpAddrTable nsIpTab[];
	NetScalerConstants nsconst;
	/**
	 * False until getDeviceVersion runs; when true, the service, vserver and vserver-service
	 * loaders read the older column numbers.
	 */
	boolean deviceVersionBelow10;
	/**
	 * Set by isSdx; while true, memory and CPU come from the Xen OIDs and the availability mode is
	 * reported as unknown.
	 */
	boolean isSdx_ = false;
	/**
	 * Returned by getSysAvailabilityMode when the device is an SDX or gives no mode value.
	 */
	private static final int HA_MODE_UNKNOWN = 3;
	
	
	/**
	 * Target for community-based access; nothing is sent to the device until a getter or loader
	 * runs.
	 */
	public SNMPGet(String hostname, String community,NetScalerConstants nsconst, int port) {
		snmp = new SnmpTarget();
		snmp.setTargetHost(hostname);
		snmp.setCommunity(community);
		snmp.setTargetPort(port);
		snmp.setSnmpVersion(1);
		this.nsconst = nsconst;
	}

     /**
      * Target for SNMP version 3 with a user name and authentication and privacy settings; both
      * protocol arguments are passed to the library as its integer codes.
      */
     public SNMPGet(String ipAddress,
                   String username_, String password_,
                   int authProtocol_, String privPassword_,
                   int encryptionAlgorithm, NetScalerConstants nsconst, int port){
         LOG.debug("Target is SNMPv3");
        snmp = new SnmpTarget();
        snmp.setTargetHost(ipAddress);
        snmp.setTargetPort(port);
        snmp.setSnmpVersion(3);
        snmp.setPrincipal(username_);
        snmp.setAuthPassword(password_);
        snmp.setAuthProtocol(authProtocol_);
        snmp.setPrivPassword(privPassword_);
        snmp.setPrivProtocol(encryptionAlgorithm);
        // Runs after the principal, passwords and protocols are set, so the version 3 tables are
        // built from those values.
        snmp.create_v3_tables();
        this.nsconst = nsconst;

    }
	
	/**
	 * The HA getters each do one GET on their OID and return the raw string, or null when the
	 * agent gives no value.
	 */
	public String getHaPeerIpAddress(){
		return getValue(nsconst.haPeerIpAddress);
	}

	public String getHaPeerState(){
		return getValue(nsconst.haPeerState);
	}

	public String getHaTotStateTransitions(){
		return getValue(nsconst.haTotStateTransitions);
	}

	public String getHaTimeofLastStateTransition(){
		return getValue(nsconst.haTimeofLastStateTransition);
	}
	/**
	 * The table getters return the loaders' arrays as they are, and return null if loading has not
	 * run yet.
	 */
	public ServiceTable[] getServiceTable()
	{
		return serTab;
	}

	public VServerTable[] getVserverTable()
	{
		return vipTab;
	}

	public VserverServiceTable[] getVserverServiceTable()
	{
		return serVip;
	}

	public VlanconfigTable[] getVlanConfigTable()
	{
		return vlanTab;
	}

        public CSVServerTable[] getCSVServerTable() {
          return csvTab;
        } 

	public L2InterfacesTable[] getL2InterfacesTables() {
		return l2ifTab;
	}
	
	public VirServiceTable[] getVirServiceTable() {
		return vserTab;
	}

	public NsIpAddrTable[] getNsIpAddrTable() {
		return nsIpTab;
	}

	public int getSysAvailabilityMode(){
		LOG.debug("getSysAvailabilityMode");
		if (isSdx_) {
			return HA_MODE_UNKNOWN;
		}
		// A null reply counts as unknown; any other reply must be a decimal integer, because
		// Integer.parseInt throws on anything else.
		String sysHighAvailabilityMode = getValue(nsconst.sysHighAvailabilityMode);		
		return (sysHighAvailabilityMode != null) ? 
			Integer.parseInt(sysHighAvailabilityMode) : HA_MODE_UNKNOWN;
	}

	public long getMemSize() {
		LOG.debug("getMemSize");
		Vector<String> v = new Vector<String>();
		String oid = "";

		if (isSdx_) {
			// SDX uses Xen snmp mib
			oid = nsconst.xenMemoryTotal;
			LOG.debug("memory oid: " + oid);
		} else {
			oid = nsconst.memSize;
			LOG.debug("memory oid: " + oid);
		}

		// The walk starts at the chosen OID; each GET-NEXT returns the next value and moves the
		// object ID, and the loop stops once the answered OID no longer starts with the starting
		// OID.
		snmp.setObjectID(oid);
		String result = snmp.snmpGetNext();
		String curroid = snmp.getObjectID();

		while (curroid.startsWith(oid)) {
			// A null reply is not kept, but the walk still moves on to the next OID.
			if (result != null)
				v.add(result);
			result = snmp.snmpGetNext();
			curroid = snmp.getObjectID();
		}

		int rowCount = v.size();
		LOG.debug("size: " + v.size());

		// Loop through memory
		if (rowCount != 0) {
			for (int i = 0; i < rowCount; i++) {
				LOG.debug("Memory " + i + " :" + v.get(i).toString());
			}

			// get only the first value
			String strMemory = v.get(0).toString();
			LOG.debug("memory=" + strMemory);
			// With several rows only the first value is used; an empty walk gives 0, and a
			// non-numeric value makes Long.parseLong throw.
			if (strMemory != null) return Long.parseLong(strMemory);
		}
		return 0;
	}

	public int getNumCpus() {
            LOG.debug("getNumCpus");
            Vector<String> v = new Vector<String>();
            String oid = "";

            if (isSdx_) {
				oid = nsconst.xenNumberOfCPU;
				LOG.debug("cpu oid: " + nsconst.xenNumberOfCPU);
            } else {
				oid = nsconst.numCpus;
				LOG.debug("cpu oid: " + nsconst.numCpus);
			}

            // Same walk as getMemSize, over the Xen CPU OID on an SDX and the device CPU OID
            // otherwise.
            snmp.setObjectID(oid);


            String result = snmp.snmpGetNext();
            String curroid = snmp.getObjectID();

            while (curroid.startsWith(oid)) {
                    if (result != null)
                            v.add(result);
                    result = snmp.snmpGetNext();
                    curroid = snmp.getObjectID();
            }

            int rowCount = v.size();
            LOG.debug("size: " + v.size());

            //Loop through cpu
            if(rowCount != 0) {
                            for(int i=0;i<rowCount;i++) {
                                            LOG.debug("cpu "+ i + " :" + v.get(i).toString());
                            }

                String strCpu = v.get(0).toString();
                LOG.debug("cpu=" + strCpu);
                            // The first value found is the CPU count; an empty walk gives 0, and a
                            // non-numeric value makes parseInt throw.
                            if (strCpu != null) return Integer.parseInt(strCpu);
            }
            return 0;
	}

	public String getObjectId(){
		return getValue(nsconst.objectId);
	}
	/**
	 * The system getters each do a single GET on their OID from the constants object and return
	 * null when there is no value.
	 */
	public String getSysUpTime(){
		return getValue(nsconst.sysUpTime);
	}
	public String getName(){
		return getValue(nsconst.name);
	}
	public String getContact(){
		return getValue(nsconst.contact);
	}
	public String getLocation(){
		return getValue(nsconst.location);
	}

    public String getDescription(){
        return getValue(nsconst.description);
    }

	/**
	 * Prints each loaded service row to standard output, one field per line with a blank line
	 * between rows; serTab must be loaded first or reading its length throws NullPointerException.
	 */
	public void printServiceTableValues()
	{
		System.out.println("ServiceTableValues");
		for(int i=0;i<serTab.length;i++)
		{
			System.out.println(serTab[i].getSvcServiceName());
			System.out.println(serTab[i].getSvcIpAddress());
			System.out.println(serTab[i].getSvcPort());
			System.out.println(serTab[i].getSvcServiceType());
			System.out.println(serTab[i].getSvcState());
			System.out.println();
		}
	}

	/**
	 * Like the other print methods, this one needs its array loaded first and writes only to
	 * standard output.
	 */
	public void printVserverTableValues()
	{
		System.out.println("VserverTableValues");
		for(int i=0;i<vipTab.length;i++)
		{
			System.out.println(vipTab[i].getVsvrName());
			System.out.println(vipTab[i].getVsvrIpAddress());
			System.out.println(vipTab[i].getVsvrPort());
			System.out.println(vipTab[i].getVsvrState());
			System.out.println(vipTab[i].getVsvrType());
			System.out.println();
		}
	}

	public void printVsvrServiceTableValues()
	{
		System.out.println("VsvrServiceTableValues");
		for(int i=0;i<serVip.length;i++)
		{
			System.out.println(serVip[i].getVServiceWeight());
			System.out.println(serVip[i].getVsvrServiceName());
			System.out.println(serVip[i].getPoolName());
			System.out.println();			
		}
	}


	public void printVlanconfigTableValues()
	{
		System.out.println("VlanconfigTableValues");
		for(int i=0;i<vlanTab.length;i++)
		{
			System.out.println("vlancDevno : "+vlanTab[i].getVlancDevno());
			System.out.println("tagId : "+vlanTab[i].getTagId());
			System.out.println("interfaces : "+vlanTab[i].getInterfaces());
			System.out.println("ipaddress : "+vlanTab[i].getIpaddress());
			System.out.println("netmask : "+vlanTab[i].getNetmask());
			System.out.println("tagging : "+vlanTab[i].getTagging());
			System.out.println();
		}
	}

	public void printCSVTableValues() {
	   System.out.println("Printing CSV Table Vlaues"+ csvTab.length);
	   for(int i=0;i<csvTab.length;i++) {
		   System.out.println("CSV Server: "+ csvTab[i].getCsvServerName());
		   System.out.println("Pool Name:"+ csvTab[i].getPoolName());
		   System.out.println();
	   }
	}
	public void printL2InerfaceTables(){
		System.out.println("Printing L2InterfaceTable Values");
		for(int i=0;i<l2ifTab.length;i++)
		{
			System.out.println(l2ifTab[i].getIfIndex());
			System.out.println(l2ifTab[i].getIfDescr());
			System.out.println(l2ifTab[i].getIfType());
			System.out.println(l2ifTab[i].getIfMtu());
			System.out.println(l2ifTab[i].getIfSpeed());
			System.out.println(l2ifTab[i].getIfPhysAddress());
			System.out.println(l2ifTab[i].getIfAdminStatus());
			System.out.println(l2ifTab[i].getIfOperStatus());
			System.out.println();
		}
	}

	public void printVirServiceTables(){
		System.out.println("Printing virServiceTable");
		for(int i=0;i<vserTab.length;i++)
		{
			System.out.println(vserTab[i].getName());
			System.out.println(vserTab[i].getVsLbMethod());
			System.out.println(vserTab[i].getPersistanceType());
			System.out.println(vserTab[i].getPersistanceTimeout());
			System.out.println(vserTab[i].getState());
			System.out.println();
		}
	}

	public void printNsIpAddrTableValues(){
		System.out.println("Printing NsIpAddrTable Values");
 		for(int i=0;i<nsIpTab.length;i++)
		{
			System.out.println(nsIpTab[i].getIpAddr());
			System.out.println(nsIpTab[i].getIpNetmask());
			System.out.println(nsIpTab[i].getSubnet());
			System.out.println(nsIpTab[i].getIpType());
			System.out.println(nsIpTab[i].getIpMode());
			System.out.println();
		}
	}
	
	/**
	 * Points the shared target at oid and does a single GET; callers in this class treat a null
	 * result as no answer.
	 */
	public String getValue(String oid) {
	    snmp.setObjectID(oid);
	    String value=snmp.snmpGet();
	    return(value);
	}

	public void loadL2InterfaceTables(String oid)
	{
		// Column 1 is walked to find the rows; its values become the interface indexes, and their
		// number sets the array size.
		String rowOid = oid+".1";
		Vector<String> v=new Vector<String>();
		snmp.setObjectID(rowOid);
		String result=snmp.snmpGetNext();
		String curroid = snmp.getObjectID();
		// The error code is checked only after the first GET-NEXT; on an error the walk is skipped
		// and the table ends up empty.
		int snmpErrorCode = snmp.getErrorCode();

		if (snmpErrorCode==0) {

			while(curroid.startsWith(rowOid)) {
				if(result != null)
					v.add(result);
				result=snmp.snmpGetNext();
				curroid = snmp.getObjectID();
			}
		} else {
			LOG.debug("loadL2InterfaceTables error code: "+snmpErrorCode);
			LOG.debug("loadL2InterfaceTables error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
		}
		int rowCount=v.size();
		l2ifTab=new L2InterfacesTable[rowCount];
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i]= new L2InterfacesTable();
			l2ifTab[i].setIfIndex(v.get(i).toString());
		}
		// Each further column is read with exactly rowCount GET-NEXT calls from the column's
		// start, so entry i gets the i-th value of that column; this lines up only if every column
		// lists its rows in the same order as column 1.
		rowOid=oid+".2";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfDescr(snmp.snmpGetNext());
		}
		rowOid=oid+".3";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfType(snmp.snmpGetNext());
		}
		rowOid=oid+".4";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfMtu(snmp.snmpGetNext());
		}
		rowOid=oid+".5";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfSpeed(snmp.snmpGetNext());
		}
		rowOid=oid+".6";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfPhysAddress(snmp.snmpGetNext());
		}
		rowOid=oid+".7";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfAdminStatus(snmp.snmpGetNext());
		}
		rowOid=oid+".8";
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			l2ifTab[i].setIfOperStatus(snmp.snmpGetNext());
		}
	}

  public void loadCSVerverTable(String oid)
  {
      String rowOid;
      Vector<String> v = new Vector<String>();
      Vector<String> vIndex = new Vector<String>();
      LOG.debug("in Loading CSV Table");
      // Column 2 is walked; its values become the pool names, and the answered OIDs are kept in
      // vIndex so each server name can be rebuilt from the row index.
      rowOid = oid+".2";
      snmp.setObjectID(rowOid);
      String result = snmp.snmpGetNext();
      String curroid = snmp.getObjectID();
      int snmpErrorCode = snmp.getErrorCode();
      if (snmpErrorCode==0) {
          while(curroid.startsWith(rowOid)) {
            if(result != null){
              v.add(result);
              vIndex.add(curroid);
            }
              result=snmp.snmpGetNext();
              curroid = snmp.getObjectID();
          }

            } else {
            LOG.debug("loadCSVerverTable error code: "+snmpErrorCode);
            LOG.debug("loadCSVerverTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
          }
        csvTab = new CSVServerTable[v.size()];
        for(int i=0;i<csvTab.length;i++)
        {
          csvTab[i] = new CSVServerTable();
          csvTab[i].setPoolName(v.get(i).toString());
          String index = vIndex.get(i).toString().substring(rowOid.length()+1);
          csvTab[i].setCsvServerName(getServerName(index));
          }


    }


	public void loadServiceTable(String oid)
	{
		String rowOid;
		// The service name is read from column 1 before 10.5 and from column 54 from 10.5 on;
		// columns 2 to 5 are the same in both cases.
		if (deviceVersionBelow10 == true) {
			LOG.debug("Netscaler version less then 10");
			rowOid = oid+".1";//svcServiceName;
		} else {
			LOG.debug("Netscaler version greater then 10");
			rowOid = oid+".54";
		}
		Vector<String> v=new Vector<String>();
		//snmpGetNext for ServiceName
		snmp.setObjectID(rowOid);
		String result=snmp.snmpGetNext();
		String curroid = snmp.getObjectID();
		int snmpErrorCode = snmp.getErrorCode();
		if (snmpErrorCode==0) {
			// The counter only numbers the debug lines.
			int currOidCounter = 0;
      LOG.debug("loadServiceTable initial curroid = "+curroid);
	    while(curroid.startsWith(rowOid)) {
    		LOG.debug("loadServiceTable curroid "+currOidCounter+" = "+curroid);
				if(result != null)
					v.add(result);
				result=snmp.snmpGetNext();
				curroid = snmp.getObjectID();
				currOidCounter++;
			}
		} else {

			LOG.debug("loadServiceTable error code: "+snmpErrorCode);
			LOG.debug("loadServiceTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
		}
		int rowCount=v.size();
		serTab=new ServiceTable[rowCount];
		for(int i=0;i<rowCount;i++)
		{
			serTab[i]= new ServiceTable();
			serTab[i].setSvcServiceName(v.get(i).toString());
		}
		// The address, port, type and state columns are read by position and line up with the
		// names found above.
		rowOid=oid+".2";//svcIpAddress;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			serTab[i].setSvcIpAddress(snmp.snmpGetNext());
		}
		rowOid=oid+".3";//svcPort;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			serTab[i].setSvcPort(snmp.snmpGetNext());
		}
		rowOid=oid+".4";//svcServiceType;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			serTab[i].setSvcServiceType(snmp.snmpGetNext());
		}
		rowOid=oid+".5";//svcState;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			serTab[i].setSvcState(snmp.snmpGetNext());
		}

	}
 // decodes an OID index of the form "len.c1.c2...." into the string of those characters
 public String getServerName(String indexid){

// An index with no tokens returns this empty string.
String s="";
java.util.StringTokenizer st = new java.util.StringTokenizer(indexid, ".");

if(st.hasMoreTokens()){
// The first number is the name length, and only that many following numbers are read, so
// 3.119.101.98.4.115 gives web and the rest is ignored.
int i= Integer.parseInt(st.nextToken());
for(int j=0;j<i;j++){
// Each number is cast to a char; too few numbers makes nextToken throw NoSuchElementException, and
// a non-numeric part makes parseInt throw.
char ch = (char)Integer.parseInt(st.nextToken());
s = s + ch;
}
}
return s;

 }
 
	public void loadVserverTable(String oid)
	{
		String rowOid;
		// The name is read from column 1 before 10.5 and from column 59 from 10.5 on; columns 2 to
		// 5 give address, port, type and state in both cases.
		if (deviceVersionBelow10 == true) {
			rowOid=oid+".1";//vsvrName;
		} else {
			rowOid=oid+".59";
		}
		Vector<String> v=new Vector<String>();
		//snmpGetNext for vipName
		snmp.setObjectID(rowOid);
		String result=snmp.snmpGetNext();
		String curroid = snmp.getObjectID();
		int snmpErrorCode = snmp.getErrorCode();
		if (snmpErrorCode==0) {
    	while(curroid.startsWith(rowOid)) {
				if(result != null)
					v.add(result);
				result=snmp.snmpGetNext();
				curroid = snmp.getObjectID();
			}
		} else {

			LOG.debug("loadVserverTable error code: "+snmpErrorCode);
			LOG.debug("loadVserverTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
		}
		int rowCount=v.size();
		vipTab=new VServerTable[rowCount];
		for(int i=0;i<rowCount;i++)
		{
			vipTab[i]= new VServerTable();
			vipTab[i].setVsvrName(v.get(i).toString());
		}
		rowOid=oid+".2";//vsvrIpAddress;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vipTab[i].setVsvrIpAddress(snmp.snmpGetNext());
		}
		rowOid=oid+".3";//vsvrPort;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vipTab[i].setVsvrPort(snmp.snmpGetNext());
		}
		rowOid=oid+".4";//vsvrType;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vipTab[i].setVsvrType(snmp.snmpGetNext());
		}
		rowOid=oid+".5";//vsvrState;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vipTab[i].setVsvrState(snmp.snmpGetNext());
		}

	}

	public void loadVsvrServiceTable(String oid)
	{
		// The weight column 7 sets the row count, and the answered OIDs are kept so that older
		// devices can get the pool name from the row index.
		String rowOid = oid+".7";//vsvrServiceEntry;
		Vector<String> v=new Vector<String>();
		Vector<String> vIndex=new Vector<String>();
		//snmpgetnext for vServiceWeight
		snmp.setObjectID(rowOid);
		String result=snmp.snmpGetNext();
		String curroid = snmp.getObjectID();
		int snmpErrorCode = snmp.getErrorCode();
		if (snmpErrorCode==0) {
    	while(curroid.startsWith(rowOid)) {
				if(result != null){
					v.add(result);
					vIndex.add(curroid);
				}
				result=snmp.snmpGetNext();
				curroid = snmp.getObjectID();

			}
	   } else {
			LOG.debug("loadVsvrServiceTable error code: "+snmpErrorCode);
			LOG.debug("loadVsvrServiceTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
		}

		int rowCount=v.size();
		serVip=new VserverServiceTable[rowCount];
		// Before 10.5 the pool name is decoded from the index after column 7, so an OID ending
		// .7.3.119.101.98.5.115 gives web; from 10.5 on it is read from column 10 by position.
		if (deviceVersionBelow10 == true) {
			for(int i=0;i<rowCount;i++)
			{
				serVip[i]= new VserverServiceTable();
				serVip[i].setVServiceWeight(v.get(i).toString());
                String server = getServerName(vIndex.get(i).toString().substring(rowOid.length()+1));
				serVip[i].setPoolName(server);
	        }
        } else {
			for(int i=0;i<rowCount;i++)
			{
				serVip[i]= new VserverServiceTable();
				serVip[i].setVServiceWeight(v.get(i).toString());
			}
			rowOid = oid+".10";
			snmp.setObjectID(rowOid);
			for(int i=0;i<rowCount;i++)
			{
				serVip[i].setPoolName(snmp.snmpGetNext());
			}
		}
		// The service-name column also moves: it is column 8 before 10.5 and column 9 from 10.5
		// on, read by position into the same rows.
		if (deviceVersionBelow10 == true) {
			rowOid = oid+".8";//vsvrServiceName
		} else {
			rowOid = oid+".9";
		}
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			serVip[i].setVsvrServiceName(snmp.snmpGetNext());
		}
	}

	public void loadVlanconfigTable(String oid)
	{
		// Column 1, the device number, sets the rows; columns 2 to 6 then give the tag,
		// interfaces, address, netmask and tagging by position.
		String rowOid=oid+".1";//vlancDevno
		Vector<String> v=new Vector<String>();
		//snmpgetnext for vlancDevno
		snmp.setObjectID(rowOid);
		String result=snmp.snmpGetNext();
		String curroid = snmp.getObjectID();
		int snmpErrorCode = snmp.getErrorCode();
		if (snmpErrorCode==0) {
    	while(curroid.startsWith(rowOid)) {
					if(result != null)
						v.add(result);
					result=snmp.snmpGetNext();
					curroid = snmp.getObjectID();
    		}
		} else {

			LOG.debug("loadVlanconfigTable error code: "+snmpErrorCode);
			LOG.debug("loadVlanconfigTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
		}
		int rowCount=v.size();
		vlanTab=new VlanconfigTable[rowCount];
		for(int i=0;i<rowCount;i++)
		{
			vlanTab[i]= new VlanconfigTable();
			vlanTab[i].setVlancDevno(v.get(i).toString());
		}
		rowOid=oid+".2";//vlanTagId
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vlanTab[i].setTagId(snmp.snmpGetNext());
		}
		rowOid=oid+".3";//vlanInterfaces
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vlanTab[i].setInterfaces(snmp.snmpGetNext());
		}
		rowOid=oid+".4";//vlanIpaddress
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			String ipAdrresforVlan = snmp.snmpGetNext();
			// No value, or one reading "Null" in any letter case, is stored as 0.0.0.0.
			if (ipAdrresforVlan == null || ipAdrresforVlan.equalsIgnoreCase("Null")) {
				LOG.debug("Vlan ip address is null");
				vlanTab[i].setIpaddress("0.0.0.0");
			} else {
				vlanTab[i].setIpaddress(ipAdrresforVlan);
			}
		}
		rowOid=oid+".5";//vlanNetmask;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vlanTab[i].setNetmask(snmp.snmpGetNext());
		}
		rowOid=oid+".6";//vlanTagging;
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vlanTab[i].setTagging(snmp.snmpGetNext());
		}
	}

	public void loadVirServiceTable(String oid) {
		// The key column is 5, which holds the name; columns 6 to 9 give the method, persistence
		// type, timeout and state by position.
		String rowOid=oid+".5";
		Vector<String> v=new Vector<String>();
		snmp.setObjectID(rowOid);
		String result=snmp.snmpGetNext();
		String curroid = snmp.getObjectID();
		int snmpErrorCode = snmp.getErrorCode();
		if (snmpErrorCode==0) {
    			while(curroid.startsWith(rowOid)) {
						if(result != null)
							v.add(result);
						result=snmp.snmpGetNext();
						curroid = snmp.getObjectID();
    			}
		} else {
			LOG.debug("loadVirServiceTable error code: "+snmpErrorCode);
			LOG.debug("loadVirServiceTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
		}
		int rowCount=v.size();
		vserTab= new VirServiceTable[rowCount];
		for(int i=0;i<rowCount;i++)
		{
			vserTab[i]= new VirServiceTable();
			vserTab[i].setName(v.get(i).toString());
		}
		rowOid=oid+".6";//vsLbMethod
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vserTab[i].setVsLbMethod(snmp.snmpGetNext());
		}
		rowOid=oid+".7";//PersistanceType
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vserTab[i].setPersistanceType(snmp.snmpGetNext());
		}
		rowOid=oid+".8";//PersistanceTimeout
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vserTab[i].setPersistanceTimeout(snmp.snmpGetNext());
		}
		rowOid=oid+".9";//State
		snmp.setObjectID(rowOid);
		for(int i=0;i<rowCount;i++)
		{
			vserTab[i].setState(snmp.snmpGetNext());
		}
	  }

	public void loadNsIpAddrTable(String oid) {
		// Both system addresses are fetched first; a non-blank mapped address means the table is
		// built from these two values, and the address table on the device is not walked.
		String ip = getValue(nsconst.sysMappedIpAddress);
		LOG.debug("LoadNsIpaddress "+ip);
		String sysIp = getValue(nsconst.sysIpAddress);
		LOG.debug("SysIP "+sysIp);
		if ((ip != null) && (!ip.trim().equals(""))) {
			nsIpTab = new NsIpAddrTable[2];
			nsIpTab[0] = new NsIpAddrTable();
			if (sysIp == null || sysIp.equalsIgnoreCase("Null")) {
				LOG.debug("Sysipaddress is null");
				sysIp = "0.0.0.0";
			}
			nsIpTab[0].setIpAddr(sysIp);
			nsIpTab[0].setIpNetmask("255.255.255.0");
			nsIpTab[0].setSubnet();
			nsIpTab[1] = new NsIpAddrTable();
			if (ip.equalsIgnoreCase("Null")) {
				LOG.debug("IP address is null");
				ip = "0.0.0.0";
			}
			LOG.debug("IP address to set " +ip);
			nsIpTab[1].setIpAddr(ip);
			nsIpTab[1].setIpNetmask("255.255.255.0");
			nsIpTab[1].setSubnet();
		}else{
	        // Without a mapped address, column 1 of the address table is walked instead, and any
	        // value reading Null in any case is stored as 0.0.0.0.
	        String rowOid=oid+".1";
	        Vector<String> v=new Vector<String>();
	        snmp.setObjectID(rowOid);
	        String result=snmp.snmpGetNext();
	        String curroid = snmp.getObjectID();
	        int snmpErrorCode = snmp.getErrorCode();
	        if (snmpErrorCode==0) {
	            while(curroid.startsWith(rowOid)) {
	                if(result != null)
	                    v.add(result);
	                result=snmp.snmpGetNext();
	                curroid = snmp.getObjectID();
	            }
	        } else{
	            LOG.debug("loadNsIpAddrTable error code: "+snmpErrorCode);
	            LOG.debug("loadNsIpAddrTable error msg: "+ErrorMessages.getErrorString(snmpErrorCode));
	        }
	        int rowCount=v.size();
	        nsIpTab=new NsIpAddrTable[rowCount];
	        for(int i=0;i<rowCount;i++) {
	            nsIpTab[i]= new NsIpAddrTable();
				if (v.get(i).toString().equalsIgnoreCase("Null")) {
					LOG.debug("NSipaddress is null");
					nsIpTab[i].setIpAddr("0.0.0.0");
				} else {
				    nsIpTab[i].setIpAddr(v.get(i).toString());
				}
	        }
	        rowOid=oid+".2";//nsIpNetmask
	        snmp.setObjectID(rowOid);
	        for(int i=0;i<rowCount;i++)
	        {
	            nsIpTab[i].setIpNetmask(snmp.snmpGetNext());
	            // For each entry the subnet is set right after its netmask, in the same order as
	            // in the two-entry branch.
	            nsIpTab[i].setSubnet();
	        }
	        rowOid=oid+".3";//nsIpType
	        snmp.setObjectID(rowOid);
	        for(int i=0;i<rowCount;i++)
	        {
	            nsIpTab[i].setIpType(snmp.snmpGetNext());
	        }
	        rowOid=oid+".4";//nsIpMode
	        snmp.setObjectID(rowOid);
	        for(int i=0;i<rowCount;i++)
	        {
	            nsIpTab[i].setIpMode(snmp.snmpGetNext());
	        }
		}
	}
	
	/**
	 * Must run before the table getters return data: isSdx and getDeviceVersion set the flags the
	 * loaders read, so they come first. Each loader replaces its array, so a second call reloads
	 * everything.
	 */
	public void loadTables(){
		//Check is this is SDX version
		isSdx();
		//Check Netscaler version
		getDeviceVersion();		
		loadServiceTable(nsconst.serviceEntry);
		loadVserverTable(nsconst.vserverEntry);
		loadVsvrServiceTable(nsconst.vserverServiceEntry);
		loadVlanconfigTable(nsconst.vlanconfigEntry);
                loadCSVerverTable(nsconst.cspolicyDestVserverName);
                loadL2InterfaceTables(nsconst.ifEntry);
		loadVirServiceTable(nsconst.virServiceEntry);
		loadNsIpAddrTable(nsconst.nsIpAddrEntry);
	}
	
	/*
	 * the device is treated as SDX when it returns
	 * no sysBuildVersion
	 */
	private void isSdx() {
		LOG.debug("check is SDX version");
		// A null build version marks an SDX; any reply, even 0, marks a regular device.
		if (getValue(nsconst.sysBuildVersion) == null) {
			isSdx_ = true;
			LOG.debug("true");
		} else {
			isSdx_ = false;
			LOG.debug("false");
		}
	}
	
	/*
	 * NS version below 10 using different OIDs comparing with 
	 * NS version 10 or higher
	 */
	private void getDeviceVersion() {
		String version = getValue(nsconst.sysBuildVersion);
		LOG.debug("From sysBuildVersion :"+version);
		// A missing build version, or one equal to 0, falls back to the system description.
		if ((version == null) || ("0".equals(version))) {
			version = getValue(nsconst.description);
			LOG.debug("From System Description :"+version);
		}
		if (version != null) {
			// The version is the text between the first NS and the next colon: NS10.5: Build 1
			// gives 10.5 and clears the flag, while NS10.1: Build 1 gives 10.1 and keeps it set. A
			// string without NS makes array[1] throw, and a non-numeric part makes parseFloat
			// throw.
			String[] array = version.split("NS");
			String[] versionNetscaler = array[1].split(":");
			float value = Float.parseFloat(versionNetscaler[0]);
			if (value >= 10.5f) {
				LOG.debug("Device version is greater then 10");
				deviceVersionBelow10 = false;
				return;
			} else {
				LOG.debug("Device version is lower then 10");
			}
		}
		// Reached when no version string is found or the value is below 10.5, so the older OIDs
		// are the default.
		deviceVersionBelow10 = true;
	}
	

}
