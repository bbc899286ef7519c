/*
 * Holds what was found about a Sun SPARC system controller: its computer system and control
 * software, the SMS version, platform type, domain number, chassis serial and host ID, and a
 * Vector of domains. All members are plain accessors with no checks or derived values. Each value
 * stays null until its setter is called.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.topology.sys.ControlSoftware;
import com.seldelor.platform.model.topology.sys.sun.SunSPARCUnitaryComputerSystem;

import java.util.Vector;

/**
 * This is the class to describe a SysControlComputerSystem result
 */
public class SysControlResult extends AbstractResult
{
  /**
   * Typed to the SPARC system class, so this result only carries systems of that type.
   */
  SunSPARCUnitaryComputerSystem  scComputerSystem_;
  ControlSoftware sysControlSoftware_;
  private String smsVersion_;
  
  public void setSCComputerSystem ( SunSPARCUnitaryComputerSystem system )
    {
      scComputerSystem_ = system;
    }

  public SunSPARCUnitaryComputerSystem getSCComputerSystem()
    {
      return scComputerSystem_;
    }
  
  /**
   * Method to return the System Controller control software
   * @return ControlSoftware the System Controller control software
   */
  public ControlSoftware getSysControlSoftware()
  {
      return sysControlSoftware_;
  }
  
  /**
   * Method to set the System Controller control software
   * @param controlSoftware the System Controller control software
   */
  public void setSysControlSoftware(ControlSoftware controlSoftware )
  {
      sysControlSoftware_ = controlSoftware;
  }
  
  
  /**
   * These fields are declared after the methods above, but like the rest they start as null until
   * their setters run.
   */
  private String platformType_ = null;
  private String domainNumber_ = null;
  private String chassisSN_  = null;
  private String chassisHostID_  = null;
  /**
   * Raw Vector with no element type, so readers must cast the domain entries themselves.
   */
  private Vector domains_  = null;
  
  public void setSmsVersion(String smsVersion)
  {
      this.smsVersion_ = smsVersion;
  }
  public String getSmsVersion() {
      return this.smsVersion_;
  }
  public void setPlatformType(String platformType) {
      this.platformType_ = platformType;
  }
  public String getPlatformType() {
      return this.platformType_;
  }
  public void setDomainNumber(String domainNumber) {
      this.domainNumber_ = domainNumber;
  }
  public String getDomainNumber() {
      return this.domainNumber_;
  }
  public void setChassisSN(String chassisSN) {
      this.chassisSN_ = chassisSN;
  }
  public String getChassisSN() {
      return this.chassisSN_;
  }
  public void setChassisHostID(String chassisHostID) {
      this.chassisHostID_ = chassisHostID;
  }         
  
  public String getChassisHostID() { return this.chassisHostID_; } 
  
  /**
   * Stores the Vector reference itself, so later changes made through the caller's reference show
   * up in getDomains.
   */
  public void setDomains(Vector domains) { this.domains_ = domains; }
  public Vector getDomains() { return this.domains_; }
  
}
