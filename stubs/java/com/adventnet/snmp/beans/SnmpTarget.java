package com.adventnet.snmp.beans;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.AuthenticationProtocol;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A replacement for the commercial SNMP beans' SnmpTarget, on SNMP4J. It keeps one agent and one
 * object id (dotted, with no leading dot, as SNMP4J writes it) and does a get or get-next of that
 * id. The version is SNMP4J's: 0 = v1, 1 = v2c, 3 = v3. For v3 the auth protocol is 1 = MD5,
 * 2 = SHA, and the priv protocol 1 = DES, 2 = AES-128; any other value means none.
 */
public class SnmpTarget {

	/** Short, so that an agent that drops the request (e.g. a wrong community) ends a read soon. */
	private static final long TIMEOUT_MS = 500;

	private String host_;
	private int port_ = 161;
	private String community_ = "public";
	private int version_ = SnmpConstants.version1;
	private String principal_;
	private String authPassword_;
	private int authProtocol_;
	private String privPassword_;
	private int privProtocol_;
	private int securityLevel_;
	private String objectId_ = "";
	private int errorCode_;
	private Snmp snmp_;

	public void setTargetHost(String h) { host_ = h; }
	public void setTargetPort(int p) { port_ = p; }
	public void setCommunity(String c) { community_ = c; }
	public void setSnmpVersion(int v) { version_ = v; }
	public void setPrincipal(String u) { principal_ = u; }
	public void setAuthPassword(String p) { authPassword_ = p; }
	public void setAuthProtocol(int p) { authProtocol_ = p; }
	public void setPrivPassword(String p) { privPassword_ = p; }
	public void setPrivProtocol(int p) { privProtocol_ = p; }
	public void setObjectID(String oid) { objectId_ = oid; }
	public String getObjectID() { return objectId_; }
	/** 0 after a good request, else the SNMP error status, or -1 when no answer came. */
	public int getErrorCode() { return errorCode_; }

	/**
	 * Gives the session a user security model that knows the v3 user (principal, auth and priv
	 * settings).
	 */
	public void create_v3_tables() {
		AuthenticationProtocol auth = authProtocol_ == 1 ? new AuthMD5() : authProtocol_ == 2 ? new AuthSHA() : null;
		OID priv = privProtocol_ == 1 ? PrivDES.ID : privProtocol_ == 2 ? PrivAES128.ID : null;
		SecurityProtocols protocols = SecurityProtocols.getInstance().addDefaultProtocols();
		if (auth != null) {
			protocols.addAuthenticationProtocol(auth);
		}
		MPv3 mp = (MPv3) session().getMessageProcessingModel(MPv3.ID);
		USM usm = new USM(protocols, new OctetString(mp.getLocalEngineID()), 0);
		securityLevel_ = auth == null ? SecurityLevel.NOAUTH_NOPRIV
				: priv == null ? SecurityLevel.AUTH_NOPRIV : SecurityLevel.AUTH_PRIV;
		mp.setSecurityModels(SecurityModels.getCollection(new SecurityModel[] { usm }));
		usm.addUser(new UsmUser(new OctetString(principal_), auth == null ? null : auth.getID(),
				auth == null ? null : new OctetString(authPassword_), priv,
				priv == null ? null : new OctetString(privPassword_)));
	}

	/**
	 * Returns the value of the object id, or null when there is no such object or no answer.
	 */
	public String snmpGet() {
		return request(PDU.GET);
	}

	/**
	 * Returns the value of the object after the object id and moves the id to it. At the end of
	 * the MIB, or on an error or no answer, returns null and sets the id to "".
	 */
	public String snmpGetNext() {
		String value = request(PDU.GETNEXT);
		if (value == null) {
			objectId_ = "";
		}
		return value;
	}

	private String request(int type) {
		PDU pdu = version_ == SnmpConstants.version3 ? new ScopedPDU() : new PDU();
		pdu.setType(type);
		pdu.add(new VariableBinding(new OID(objectId_)));
		try {
			ResponseEvent<?> event = session().send(pdu, target());
			PDU response = event.getResponse();
			errorCode_ = response == null ? SnmpConstants.SNMP_ERROR_TIMEOUT : response.getErrorStatus();
			if (errorCode_ != 0) {
				return null;
			}
			VariableBinding vb = response.get(0);
			if (vb.getVariable().isException()) {
				return null;
			}
			if (type == PDU.GETNEXT) {
				objectId_ = vb.getOid().toString();
			}
			return vb.getVariable().toString();
		} catch (IOException e) {
			errorCode_ = SnmpConstants.SNMP_ERROR_GENERAL_ERROR;
			return null;
		}
	}

	private Target<?> target() {
		Target<UdpAddress> target;
		if (version_ == SnmpConstants.version3) {
			UserTarget<UdpAddress> user = new UserTarget<>();
			user.setSecurityName(new OctetString(principal_));
			user.setSecurityLevel(securityLevel_);
			target = user;
		} else {
			target = new CommunityTarget<>(null, new OctetString(community_));
		}
		target.setAddress(new UdpAddress(host_ + "/" + port_));
		target.setVersion(version_);
		target.setTimeout(TIMEOUT_MS);
		target.setRetries(0);
		return target;
	}

	private Snmp session() {
		if (snmp_ == null) {
			try {
				snmp_ = new Snmp(new DefaultUdpTransportMapping());
				snmp_.listen();
			} catch (IOException e) {
				throw new IllegalStateException("cannot open an SNMP session", e);
			}
		}
		return snmp_;
	}
}
