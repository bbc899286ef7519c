/*
 * Holds SNMP credentials and device details for one IP address seed as plain get/set properties.
 * Credentials take one of two forms: a community string or user-based settings with passwords and
 * protocol codes. setSnmpAuth picks the form by whether the community is null and sets isSnmpV3 to
 * match. The single-field setters write only their own field and leave the flag alone, so mixing
 * them with setSnmpAuth can leave both forms set.
 */
package com.ibm.cdb.discover.seed.net;

import com.seldelor.platform.model.topology.net.IpAddress;

public class InternalSnmpSeed extends AbstractIpAddressSeed {

    private static final long serialVersionUID = -6199958405355320443L;

    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
	    + "(C)Copyright Example Vendor.\n"
            + "All Rights Reserved.\n\n";

    private String fqdn_;
    private String vmid_;

    private String signature_;

    private String model_;
    private String manufacturer_;
    private String serialNumber_;
    private String community_;
    private String oid_;
    private String sysDescr;
    
    private String username;
    
    /**
     * Protocol and algorithm are int codes stored exactly as passed; they stay zero until set.
     */
    private int authProtocol;
    private String authPassword;
    private String privPassword;
    private int encryptionAlgorithm;
    
    /**
     * False by default; changed only by setSnmpAuth and setSnmpV3.
     */
    boolean isSnmpV3;

    public String getModel() {
        return model_;
    }

    public void setModel(String model) {
        model_ = model;
    }

    public String getManufacturer() {
        return manufacturer_;
    }

    public void setManufacturer(String manufacturer) {
        manufacturer_ = manufacturer;
    }

    public String getSerialNumber() {
        return serialNumber_;
    }

    public void setSerialNumber(String serialNumber) {
        serialNumber_ = serialNumber;
    }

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

    /**
     * Flips the flag only; no credential field is cleared.
     */
    public void setSnmpV3(boolean isSnmpV3) {
        this.isSnmpV3 = isSnmpV3;
    }
    
    public void setEncryptionAlgorithm(int encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public int getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    /**
     * A null community selects the user form: all five user fields are stored, the flag becomes
     * true, and any earlier community stays. A non-null community stores only the community and
     * sets the flag false, keeping earlier user fields. For example, setSnmpAuth(null, "ops", "a",
     * 1, "p", 2) followed by setSnmpAuth("public", null, null, 0, null, 0) leaves the flag false
     * but username still "ops".
     */
    public void setSnmpAuth(String community, String username,
            String authPassword, int authProtocol,
            String privPassword, int encryptionAlgorithm) {
        if(community == null) {
            this.username = username;
            this.authProtocol = authProtocol;
            this.authPassword = authPassword;
            this.privPassword = privPassword;
            this.encryptionAlgorithm = encryptionAlgorithm;
            this.isSnmpV3 = true;
        } else {
            community_ = community;
            this.isSnmpV3 = false;
        }
    }
    
    /**
     * Every SNMP field starts as null, zero or false until set.
     */
    public InternalSnmpSeed(IpAddress address) {
        super(address);
    }

    public void setVmid(String vmid) {
        vmid_ = vmid;
    }

    public String getVmid() {
        return vmid_;
    }

    public void setFqdn(String domainName) {
        fqdn_ = domainName;
    }

    public String getFqdn() {
        return fqdn_;
    }

    public void setSignature(String signature) {
        signature_ = signature;
    }

    public String getSignature() {
        return signature_;
    }

    public String getCommunity() {
        return community_;
    }

    /**
     * Unlike setSnmpAuth, this leaves isSnmpV3 unchanged.
     */
    public void setCommunity(String community) {
        community_ = community;
    }

    public String getOid() {
        return oid_;
    }

    public void setOid(String oid) {
        oid_ = oid;
    }
    
    public String getSysDescr() {
        return sysDescr;
    }
    
    public void setSysDescr(String sysDescr) {
       this.sysDescr = sysDescr;
    }

}
