/*
 * Holds a discovered computer system together with the IP it was found through, the session IP,
 * extra model objects and the DNS entries to update. toString shows the FQDN, with a localized
 * placeholder when it is unset, followed by "/name" when a name is set; a null system gives a
 * fixed message.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.simple.SComputerSystem;
import com.seldelor.platform.model.topology.sys.DNSLookup;
import com.ibm.cdb.platform.ip.IpSimple;

import java.util.ArrayList;

/**
 * Top superclass for most computing systems
 */
public class ComputerSystemResult extends AbstractResult
  {
  	private static final long serialVersionUID = -2054612834919522741L;

    IpSimple contextIp_; // context IP
    SComputerSystem        system_;
  	

    //
	// Set the basic System here, and the System is common to all systems
	// based either on an IP or a pSeries HMC, or any other device
    public void setComputerSystem( SComputerSystem system )
      {
        system_ = system;
      }

    public SComputerSystem getComputerSystem()
      {
        return system_;
      }
    
    
    public IpSimple getContext()
      {
        return contextIp_;
      }
    public void setContext( IpSimple ip )
      {
        contextIp_ = ip;
      }
    
    /**
     * may contain addition discovery models
     */
    ArrayList extendedResultsList_ = new ArrayList();
    public ArrayList getExtendedResults()
      {
        return extendedResultsList_;
      }
    /**
     * Replaces the list reference, so getExtendedResults and addExtendedResult then work on the
     * caller's list.
     */
    public void setExtendedResults(ArrayList exr)
      {
        extendedResultsList_ = exr;
      }
    public void addExtendedResult(ModelObject m)
      {
        extendedResultsList_.add(m);
      } 
    
    private IpAddress sessionIp = null;
    /**
     * @return the sessionIp
     */
    public IpAddress getSessionIp() {
        return sessionIp;
    }
    /**
     * @param sessionIp the sessionIp to set
     */
    public void setSessionIp(IpAddress sessionIp) {
        this.sessionIp = sessionIp;
    }
    
    public String toString()
    {
        if(system_ == null)
            return InterMessageUtils.getResultUIString("UnitaryComputerSystemResult.R.0");
        
        // An unset FQDN does not abort the summary; the placeholder text stands in its place.
        String fqdn;
        
        try
          {
              fqdn = system_.getFqdn();
          }
        catch (AttributeNotSetException ex)
          {
              fqdn = InterMessageUtils.getResultUIString("UnitaryComputerSystemResult.R.1");
          }
        
        // Stays null when the name attribute is unset, and then only the FQDN is passed for
        // formatting.
        String name = null;
        try
          {
              name = system_.getName();
          }
        catch (AttributeNotSetException ignored) {}
        
        Object[] parms = null;
        
        // For FQDN "a.b.c" and name "a" the parameters are {"a.b.c", "/a"}; the slash is added
        // here and not by the formatter.
        if(name != null)
            parms = new Object[] {fqdn, "/"+name};
        else
            parms = new Object[] {fqdn};
        
        return InterMessageUtils.getFormattedString(parms);
    }
    
    /**
     * The list of dns entries to update
     */
    private ArrayList<DNSLookup> dnsLookups = new ArrayList<DNSLookup>();
    /**
     * Returns the live list, so callers add their DNS entries straight into this result.
     */
    public ArrayList<DNSLookup> getDnsLookups()
    {
    	return dnsLookups;
    }
    /**
     * Replaces the whole list; entries added to the previous list are no longer reachable from
     * this result.
     */
    public void setDnsLookups(ArrayList<DNSLookup> dnsLookups) {
		this.dnsLookups = dnsLookups;
	}
  }//class ComputerSystemResult
