/*
 * Carries what one SNMP query of the MIB-II system and interfaces groups found about a device: the
 * computer system model, optional router and bridge functions, target IP, OID, credentials, a
 * priority and extra model objects. setSnmpAuth picks between a community string and SNMPv3
 * parameters and sets isSnmpV3 to match. toString builds a one-line summary by passing localized
 * fragments from showVal, countIt and showIt through add, which appends each non-empty fragment
 * plus a separator. It then drops the trailing separator and formats the list, falling back to the
 * OID if anything throws.
 */
package com.seldelor.discover.result.net;

import com.seldelor.discover.common.Prioritizable;
import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.Bridge;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.net.Router;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the plot for reporting the results of the query of the System and Interfaces SNMP Groups of MIB-II.
 **/
public class SnmpMib2Result extends AbstractResult implements Prioritizable
  {
    /**
     * Required by toString; when it is null the first hasFqdn call throws, and the catch returns
     * oid_ instead of a summary.
     */
    private  ComputerSystem system_;
    private  Router         router_;
    private  Bridge         bridge_;
    private  String         oid_;
    private  IpAddress      ip_;
    private  String     community_;
    private  int        priority_;
    private  String[]   templateNames;
    // snmp v3 auth. parameters
    private String username;
    private int authProtocol;
    private String authPassword;
    private String privPassword;
    private int encryptionAlgorithm;
    /**
     * Package-visible flag, written by setSnmpAuth or setSnmpV3; it tells which credential set,
     * the community or the v3 fields, applies.
     */
    boolean isSnmpV3;
    // indicates whether L2 interfaces are interested
    boolean scanL2Interfaces_;

    public String getOid()
      {
        return oid_;
      }
    public void setOid( String oid )
      {
        oid_ = oid;
      }
    
    /**
     * Set community string, or the snmp v3 auth. parameters when no community is given
     * @param community String
     */
    public void setSnmpAuth(String community, String username, String authPassword, int authProtocol,String privPassword,int encryptionAlgorithm)
      {
    	// A null community selects SNMPv3. In that case community_ keeps whatever it held before,
    	// and in the other branch the v3 fields keep their earlier values, so isSnmpV3 is what
    	// tells the two sets apart.
    	if(community == null) {
    		this.username = username;
    		this.authProtocol = authProtocol;
    		this.authPassword = authPassword;
    		this.privPassword = privPassword;
    		this.encryptionAlgorithm = encryptionAlgorithm;
    		isSnmpV3 = true;
    	} else {
    		this.community_ = community;
    		isSnmpV3 = false;
    	}
      }

    public String getCommunity()
      {
        return community_;
      }
    public void setCommunity( String community )
      {
        community_ = community;
      }
    
    //snmpv3 accessors - starts
    public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getAuthProtocol() {
		return authProtocol;
	}

	public void setAuthProtocol(int authProtocol) {
		this.authProtocol = authProtocol;
	}

	public String getAuthPassword() {
		return authPassword;
	}

	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}

	public String getPrivPassword() {
		return privPassword;
	}

	public void setPrivPassword(String privPassword) {
		this.privPassword = privPassword;
	}

	

	public boolean isSnmpV3() {
		return isSnmpV3;
	}

	public void setSnmpV3(boolean isSnmpV3) {
		this.isSnmpV3 = isSnmpV3;
	}
	
	public int getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}
	
	public void setEncryptionAlgorithm(int encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	//snmpv3 accessors - ends

    public IpAddress getIp() { return ip_; }
    public void setIp( IpAddress ip ) { ip_ = ip; }

    public boolean getScanL2Interfaces() { return scanL2Interfaces_; }
    public void setScanL2Interfaces( boolean val ) { scanL2Interfaces_ = val; }    
    
    
    public ComputerSystem getComputerSystem()
      {
        return system_;
      }
    
    // extended results objects.
    ArrayList extendedResultsList_ = new ArrayList();
    /**
     * Returns the live list, so objects a caller adds to it are the same ones addExtendedResult
     * stores.
     */
    public ArrayList getExtendedResults()
    {
    	return extendedResultsList_;
    }

    public void setComputerSystem( ComputerSystem system )
      {
        system_ = system;
      }


    public Router getRouter( )
      {
        return router_;
      }
    public void setRouter( Router router )
      {
        router_ = router;
      }
    public Bridge getBridge( )
      {
        return bridge_;
      }
    public void setBridge( Bridge bridge )
      {
        bridge_ = bridge;
      }
    
    public int getPriority()
      {
        return priority_;
      }
    public void setPriority( int priority )
      {
        priority_ = priority;
      }
    
    
    public void addExtendedResult( ModelObject m )
    {
    	extendedResultsList_.add(m);
    }
    /**
     * Replaces the list reference, so later addExtendedResult calls append into the caller's list.
     */
    public void setExtendedResults(ArrayList exr)
    {
    	extendedResultsList_ = exr;
    }
    
    public String toString()
    {
      try
      {
        List l = new ArrayList();
        if(system_.hasFqdn())
            add(l, showVal(system_.getFqdn(), "SnmpMib2Result.R.0"));
        if(system_.hasName())
            add(l, showVal(system_.getName(), "SnmpMib2Result.R.1"));
        // Interface counts and router or bridge roles are reported only when L2 interface scanning
        // was requested; otherwise the summary holds at most the FQDN and name.
        if(scanL2Interfaces_)
          {
            // A missing interface array is still reported, as the same message formatted with the
            // count "0", so the count always appears when scanning.
            if(system_.hasIpInterfaces())
                add(l, countIt(system_.getIpInterfaces(), "SnmpMib2Result.R.2"));
            else
                add(l, showVal("0", "SnmpMib2Result.R.2"));
            if(system_.hasL2Interfaces())
                add(l, countIt(system_.getL2Interfaces(), "SnmpMib2Result.R.3"));
            else
                add(l, showVal("0", "SnmpMib2Result.R.3"));
            // When the system has no functions, no router or bridge fragment is added at all.
            if(system_.hasFunctions() )
              {
                Function[] fa = system_.getFunctions();
                boolean hasRouter   = false;
                boolean hasBridge   = false;
                // The else-if tests Router first, so a function that is an instance of both types
                // marks only hasRouter.
                for( Function f : fa )
                  {
                    if( f instanceof Router )
                        hasRouter = true;
                    else if( f instanceof Bridge )
                        hasBridge = true;
                  }
                // showIt gives an empty string for a false flag and add skips empty strings, so
                // only roles that were found appear.
                add(l, showIt(hasRouter, "SnmpMib2Result.R.4"));
                add(l, showIt(hasBridge, "SnmpMib2Result.R.5"));
              }        
          }
        // Each add leaves a trailing ", ". With an FQDN and a name, l is [fqdn, ", ", name, ", "]
        // and removing the last entry leaves [fqdn, ", ", name]. The size check keeps an empty
        // list from calling remove(-1).
        if(l.size() > 0)
          {
            // remove the last one
            l.remove(l.size()-1);
          }
        Object[] parms = l.toArray(new Object[0]);
        return InterMessageUtils.getFormattedString(parms);
      }
      catch (Exception ex)
      {
        return oid_;
      }
      
    }//toString
    
    
    
    /**
     * Empty fragments are skipped along with their separator, so a missing value never produces a
     * doubled ", ".
     */
    protected void add(List l, String str)
      {
        if(str.length() > 0)
          {
            l.add(str);
            l.add(", ");
          }
      }

    /**
     * A null array gives "", which add drops. Otherwise the array length fills the message, so
     * three interfaces format the key with 3.
     */
    protected String countIt(Object[] oaIntfs, String desc)
      {
        if(oaIntfs == null)
            return "";
        Object[] parms = { oaIntfs.length };
        return InterMessageUtils.getFormattedResultUIString(desc, parms);
      }
    
    protected String showIt(boolean bl, String desc)
      {
        return (bl ? InterMessageUtils.getResultUIString(desc) : "");
      }
    
    /**
     * Both a null value and a failed message lookup give "", so one bad fragment is left out
     * instead of sending the whole toString to its OID fallback.
     */
    protected String showVal(Object val, String desc) 
    {
        try
        {
            if( val == null )
                return "";
            else
            {
                Object[] parms = { val.toString() };
                return InterMessageUtils.getFormattedResultUIString(desc, parms);
            }
        }
        catch(Exception ex)
        {
            return "";
            
        }
    } 
    
    public String[] getTemplateNames()
      {
        return( templateNames );
      }
    public void setTemplateNames(  String[] tn )
      {
        templateNames = tn;
      }
	
    public String getConvertorClassName()
    {
		return("com.ibm.cdb.discover.convertor.net.snmpmib2.SnmpConvertor");
    }
    
}
