package com.seldelor.platform.snmp;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.IpAddress;

import org.snmp4j.AbstractTarget;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The SNMP agent to talk to, and how: SNMP v2c with a community, or SNMP v3 with a user.
 * Defaults: port 161, timeout 3000 ms, 1 retry, OCTET STRINGs read as UTF-8.
 * <p>
 * The v3 protocol codes are this class's own: <code>authProtocol</code> 0 none, 1 MD5, 2 SHA;
 * <code>privProtocol</code> 0 none, 1 DES, 2 AES (128 bit). Privacy needs authentication.
 */
public class SnmpTarget {
	private static final OID[] AUTH = { null, AuthMD5.ID, AuthSHA.ID };
	private static final OID[] PRIV = { null, PrivDES.ID, PrivAES128.ID };

	private final String ip_;
	private String community_;
	private String user_;
	private String authPassword_;
	private int authProtocol_;
	private String privPassword_;
	private int privProtocol_;
	private int port_ = 161;
	private int timeout_ = 3000;
	private int retry_ = 1;
	Charset charset_ = StandardCharsets.UTF_8;

	/**
	 * An SNMP v1/v2c target, spoken to in v2c.
	 */
	public SnmpTarget(IpAddress ip, String community) throws AttributeNotSetException {
		ip_ = ip.getStringNotation();
		community_ = community;
	}

	/**
	 * An SNMP v3 target; see the class comment for the protocol codes.
	 */
	public SnmpTarget(String ip, String user, String authPassword, int authProtocol,
			String privPassword, int privProtocol) {
		ip_ = ip;
		user_ = user;
		authPassword_ = authPassword;
		authProtocol_ = authProtocol;
		privPassword_ = privPassword;
		privProtocol_ = privProtocol;
	}

	/**
	 * @param t Milliseconds to wait for each answer
	 */
	public void setTimeout(int t) {
		timeout_ = t;
	}

	public void setPort(int p) {
		port_ = p;
	}

	/**
	 * The values read carry no locale-dependent text, so the locale is accepted and not used.
	 */
	public void setLocale(String l) {
	}

	/**
	 * @param e Name of the character encoding of OCTET STRING values
	 */
	public void setCharacterEncoding(String e) {
		charset_ = Charset.forName(e);
	}

	/**
	 * @param r Number of times a request is sent again after a timeout
	 */
	public void setRetry(int r) {
		retry_ = r;
	}

	public String toString() {
		return ip_ + ":" + port_;
	}

	/**
	 * Opens a listening session that knows this target's v3 user. The caller closes it.
	 */
	Snmp openSession() throws IOException {
		USM usm = new USM(new SecurityProtocols(SecurityProtocols.SecurityProtocolSet.maxCompatibility),
				new OctetString(MPv3.createLocalEngineID()), 0);
		MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());
		dispatcher.addMessageProcessingModel(new MPv3(usm));
		Snmp snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping());
		if ( user_ != null )
			usm.addUser(new UsmUser(new OctetString(user_), AUTH[authProtocol_], octets(authPassword_),
					PRIV[privProtocol_], octets(privPassword_)));
		snmp.listen();
		return snmp;
	}

	/**
	 * The SNMP4J target for one request.
	 */
	AbstractTarget<UdpAddress> toTarget() throws IOException {
		UdpAddress address = new UdpAddress(InetAddress.getByName(ip_), port_);
		AbstractTarget<UdpAddress> target;
		if ( user_ == null ) {
			target = new CommunityTarget<UdpAddress>(address, new OctetString(community_));
			target.setVersion(SnmpConstants.version2c);
		}
		else {
			target = new UserTarget<UdpAddress>(address, new OctetString(user_), new byte[0],
					authProtocol_ == 0 ? SecurityLevel.NOAUTH_NOPRIV
							: privProtocol_ == 0 ? SecurityLevel.AUTH_NOPRIV : SecurityLevel.AUTH_PRIV);
			target.setVersion(SnmpConstants.version3);
		}
		target.setTimeout(timeout_);
		target.setRetries(retry_);
		return target;
	}

	private static OctetString octets(String s) {
		return s == null ? null : new OctetString(s);
	}
}
