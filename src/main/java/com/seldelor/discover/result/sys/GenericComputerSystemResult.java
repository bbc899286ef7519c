package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.os.OsCachedAttributes;
import com.seldelor.platform.session.ASDSession;
import com.ibm.cdb.platform.ip.IpSimple;

/**
 * This is the class to describe a UnitaryComputerSystem generic result, or any other kind
 * it is a fallback extended by other specific classes
 */
public class GenericComputerSystemResult extends AbstractResult
  {
    //
    // This is the context where this guy has been found, not necessarily where it resides
    //
    private  IpSimple   contextIp_;
    private  String     uname_;
    /**
     * Discovery is treated as synchronous until setIsAsyncDiscovery(true) is called.
     */
    private  boolean    isAsyncDiscovery = false; // async discover flag
    private  ASDSession asdSession = null; // async discovery session, transport configuration
    private IpAddress sessionIp = null;
    private String host = null;
    private OsCachedAttributes osAttr = null;
    
    /**
	 * @return the osAttr
	 */
	public OsCachedAttributes getOsAttr() {
		return osAttr;
	}

	/**
	 * @param osAttr the osAttr to set
	 */
	public void setOsAttr(OsCachedAttributes osAttr) {
		this.osAttr = osAttr;
	}

	/**
	 * Every field stays null, and toString returns null until setUname is called.
	 */
	public GenericComputerSystemResult()
      {
      }

    public GenericComputerSystemResult( String uname )
      {
        uname_ = uname;
      }

    public IpSimple getContext()
      {
        return contextIp_;
      }
    public void setContext( IpSimple cip )
      {
        contextIp_ = cip;
      }


    public String getUname()
      {
        return uname_;
      }
    public void setUname( String uname )
      {
        uname_ = uname;
      }

      
    /**
     * return the discovery algorithm type flag
     */ 
    public boolean isAsyncDiscovery()
      {
        return isAsyncDiscovery;
      }

    public void setIsAsyncDiscovery( boolean isAsync )
      {
        isAsyncDiscovery = isAsync;
      }
    
    
    public String toString()
      {
        // Returns the raw uname, so this is null when no uname was given.
        return(uname_);
      }
    
    
    public String getConvertorClassName()
      {
        // The convertor is named by a string, so renaming that class needs this value changed too,
        // with no compile-time check.
        return("com.ibm.cdb.discover.convertor.sys.genericcomputersystem.ComputerSystemConvertor");
      }
    
    public ASDSession getAsdSession() {
		return asdSession;
	}

	public void setAsdSession(ASDSession asdSession) {
		this.asdSession = asdSession;
	}

	/**
     * @return the sessionIp
     */
    public IpAddress getSessionIp() {
        return sessionIp;
    }

	public String getHost() {
		return host;
	}

	/**
	 * @param host the host to set
	 */
	public void setHost(String host) {
		this.host = host;
	}


	/**
	 * @param sessionIp the sessionIp to set
	 */
	public void setSessionIp(IpAddress sessionIp) {
		this.sessionIp = sessionIp;
	}
  }
