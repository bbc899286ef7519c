/*
 * Records a failed session attempt: the port list tried, whether authentication failed, an
 * optional SSH version and a load balancer flag. toString prints these in parentheses and adds the
 * version only when one is present.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.topology.net.PortList;

/**
 * This class report result for a failed Session
 */

public class SessionFailResult extends AbstractResult
  {
    private static final long serialVersionUID = 7400201123887763668L;
    private PortList portList_;
    private boolean isAuthFailure_;
    private String sshVersion_;
    private boolean isLoadBalancerIp_ = false;

    /**
     * The load balancer flag is not part of the constructor, so it stays false until
     * setLoadBalancerIp is called.
     */
    public SessionFailResult(PortList portList, boolean isAuthFailure, String version)
      {
        portList_ = portList;
        isAuthFailure_ = isAuthFailure;
        this.sshVersion_ = version;
      }

    public PortList getPortList()
      {
        return portList_;
      }

    public boolean isAuthFailure()
      {
        return isAuthFailure_;
      }

    public String getSSHVersion()
      {
        return sshVersion_;
      }

    /**
     * portList_ must be non-null, or portList_.toString() throws. With no version, auth failure
     * and the default flag, the output is "(" + ports + ", authfailure=true,
     * isLoadBalancerIp=false)".
     */
    public String toString()
      {
        if (sshVersion_ != null)
          {
            return "(" + portList_.toString() + ", version= " + sshVersion_ + ", authfailure="
                    + isAuthFailure_ + ", isLoadBalancerIp=" + isLoadBalancerIp_ + ")";
          }
        return "(" + portList_.toString() + ", authfailure=" + isAuthFailure_
                + ", isLoadBalancerIp=" + isLoadBalancerIp_ + ")";
      }

    public String getConvertorClassName()
      {
        return ("com.ibm.cdb.discover.convertor.sys.session.SessionFailConvertor");
      }
    
    public boolean isLoadBalancerIp()
    {
		return isLoadBalancerIp_;
	}

	public void setLoadBalancerIp( boolean isLoadBalancerIp )
    {
		isLoadBalancerIp_ = isLoadBalancerIp;
	}

  }
