/*
 * Describes one session that was opened: who logged in, to what host, over which protocol and
 * gateway, plus OS attributes and a unique host key. setSession copies the IP, the host and
 * whether the session is a GatewaySession, and keeps no reference to the session. toString builds
 * its text once and caches it in name_, so every setter must run before the first toString call
 * for its value to appear.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.os.OsCachedAttributes;
import com.seldelor.platform.session.GatewaySession;
import com.seldelor.platform.session.Session;

/**
 * This class report result for unique Session
 */

public class SessionResult extends AbstractResult
  {
    private static final long serialVersionUID = -4164973231426286644L;

    private String signature_ = null;
    private String name_ = null;
    /**
     * Stays null unless a non-null detail is passed; setDetail ignores null, so an earlier value
     * is kept.
     */
    private String detail_ = null;
    private String username_ = null;
    private String protocolName_ = null;
    private String gatewayString_ = null;
    private String transportVersion_ = null;
    private String shellTypeName_ = null;
    private OsCachedAttributes osCachedAttributes_ = null;
    private IpAddress ip;
    private String host;
    private boolean gatewaySession;
    private String uname = null;
    public SessionResult()
      {
      }

    /**
     * session must be non-null. Only values read at this moment are kept, so later changes to the
     * session do not reach this result.
     */
    public void setSession( Session session )
      {
        this.ip = session.getIp();
        this.host = session.getHost();
        this.gatewaySession = session instanceof GatewaySession;
      }

    /**
     * return the signature that makes it unique.
     * Does not implement the equals() and hashCode() model.
     */
    public String getUniqueHostKey()
      {
        return(signature_);
      }

    public void setUniqueHostKey(  String signature  )
      {
        signature_ = signature;
      }

    public OsCachedAttributes getOsCachedAttributes() {
		return osCachedAttributes_;
	}
    
    public void setOsCachedAttributes(OsCachedAttributes cached) 
    {
    	this.osCachedAttributes_ = cached;
    	
	}

	public void setDetail( String detail )
      {
        // A null argument leaves the earlier value in place, so a value can be set but not cleared
        // here.
        if (detail != null)
            this.detail_ = detail;
      }
    
    public void setUserName( String username )
      {
        if (username != null)
            username_ = username;
      }
    public IpAddress getIp() {
		return ip;
	}

	public String getHost() {
		return host;
	}

	/**
	 * Synchronized so that two threads cannot both build and assign name_. Once name_ is set,
	 * later setter calls do not change the returned text.
	 */
	public synchronized String toString()
      {
        if(name_ == null)
          {
            StringBuffer buf = new StringBuffer();

            String parm1 = null;
            // With user "root", host "h1", detail "d" and protocol "ssh", buf becomes "root@h1/d
            // (ssh)". A null protocol is still appended and prints as "(null)".
            if (username_ != null)
                buf.append(username_).append("@");
            if (host != null)
                buf.append(host);
            if (detail_ != null)
                buf.append("/").append(detail_);
                
            buf.append(" (").append(protocolName_).append(")");
            
            parm1 = buf.toString();
            
            // add gateway if present
            if (gatewayString_ != null)
            {
                Object[] parms  = {parm1, gatewayString_};
                parm1 = InterMessageUtils.getFormattedResultUIString("SessionResult.R.0", parms);
            }
            
            // The buffer is cleared and reused for the second part. With version "2.0" and shell
            // "bash" that part is "; 2.0 bash", and with neither it is "".
            buf.delete(0, buf.length());
            
            String parm2 = null;
            
            if (transportVersion_ != null)
                buf.append("; ").append(transportVersion_);
            if (shellTypeName_ != null)
                buf.append(" ").append(shellTypeName_);
            
            parm2 = buf.toString();
            
            Object[] parms  = {parm1, parm2};
            
            name_ = InterMessageUtils.getFormattedString(parms);
          }
        
        return(name_);
      }
    
    public void setProtocolName (String protocolName)
      {
        protocolName_ = protocolName;
      }

    public void setGatewayString (String gatewayString)
      {
        gatewayString_ = gatewayString;
      }

    public void setTransportVersion (String transportVersion)
      {
        transportVersion_ = transportVersion;
      }

    public void setShellTypeName (String shellTypeName)
      {
        shellTypeName_ = shellTypeName;
      }
    
    public boolean isGatewaySession()
    {
		return gatewaySession;
	}

	public String getProtocolName()
    {
		return protocolName_;
	}

	public String getConvertorClassName()
    {
        return("com.ibm.cdb.discover.convertor.sys.session.SessionConvertor");
    }

	/**
	 * @return the uname
	 */
	public String getUname() {
		return uname;
	}

	/**
	 * @param uname the uname to set
	 */
	public void setUname(String uname) {
		this.uname = uname;
	}

  }
