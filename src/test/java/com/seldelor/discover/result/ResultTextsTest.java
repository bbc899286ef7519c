/*
 * Checks the toString texts of discovery results in each state: empty, holding a model with
 * attributes unset, and filled. Models come from ModelFactory through make, which casts the
 * instance to the requested interface so its setters can be called. session gives a SessionResult
 * over an inline Session that knows only its host.
 */
package com.seldelor.discover.result;

import static org.junit.Assert.*;

import com.seldelor.discover.result.net.SnmpMib2Result;
import com.seldelor.discover.result.sys.*;
import com.seldelor.platform.model.topology.net.Bridge;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.net.PortList;
import com.seldelor.platform.model.topology.net.Router;
import com.seldelor.platform.model.topology.sys.*;
import com.seldelor.platform.session.Session;
import com.seldelor.platform.util.ModelFactory;

import java.io.File;

import org.junit.Test;

public class ResultTextsTest {
	/**
	 * Declares setIpInterfaces and setFunctions so the factory instance can hold the ip interfaces
	 * and functions that SnmpMib2Result's text counts and names.
	 */
	interface CS extends ComputerSystem {
		void setIpInterfaces(IpAddress[] v);
		void setFunctions(Function[] v);
	}
	/**
	 * A function that is both router and bridge; the SNMP text then shows only "router", while a
	 * plain Bridge shows "bridge".
	 */
	interface RouterBridge extends Router, Bridge {
	}

	static <T> T make(Class<T> c) {
		return c.cast(ModelFactory.newInstance(c));
	}

	static SessionResult session(String host) {
		SessionResult r = new SessionResult();
		r.setSession(new Session() {
			public IpAddress getIp() { return null; }
			public String getHost() { return host; }
			public String executeCommand(String c) { return null; }
		});
		r.setProtocolName("ssh");
		return r;
	}

	@Test
	public void computerSystemTexts() {
		ComputerSystemResult r = new ComputerSystemResult();
		IvmResult ivm = new IvmResult();
		assertEquals("No computer system", r.toString());
		assertEquals("No computer system", ivm.toString());
		ComputerSystem cs = make(ComputerSystem.class);
		r.setComputerSystem(cs);
		ivm.setIvmComputerSystem(cs);
		// With neither fqdn nor name set, ComputerSystemResult says "unknown fqdn" while IvmResult
		// gives an empty string.
		assertEquals("unknown fqdn", r.toString());
		assertEquals("", ivm.toString());
		cs.setFqdn("h1.example.com");
		cs.setName("h1");
		assertEquals("h1.example.com/h1", r.toString());
		assertEquals("h1", ivm.toString());
		assertEquals("Linux", new GenericComputerSystemResult("Linux").toString());
	}

	@Test
	public void functionFileServerAndUniversalDataTexts() {
		assertEquals("Nothing discovered", new FunctionResult(null).toString());
		Router f = make(Router.class);
		// The text uses the runtime class of the factory instance, so the expected string is built
		// from f.getClass().
		assertEquals("Function " + f.getClass().getName(), new FunctionResult(f).toString());
		NFSServerResult nfs = new NFSServerResult();
		SMBServerResult smb = new SMBServerResult();
		assertEquals("No NFS server", nfs.toString());
		assertEquals("No SMB server", smb.toString());
		NFSService n = make(NFSService.class);
		SMBService s = make(SMBService.class);
		nfs.setService(n);
		smb.setService(s);
		assertEquals("NFS server without exports", nfs.toString());
		assertEquals("SMB server without exports", smb.toString());
		// Only array length counts; the exports are all null here.
		n.setExports(new String[3]);
		s.setExports(new String[2]);
		assertEquals("NFS server with 3 exports", nfs.toString());
		assertEquals("SMB server with 2 exports", smb.toString());
		assertEquals("Universal data of 3 characters", new UniversalDataResult("abc").toString());
		// The byte count is the argument passed in; the file "x" is never created.
		assertEquals("Universal data file of 10 bytes", new UniversalDataResult(new File("x"), 10).toString());
		assertEquals("Universal data in 2 files", new UniversalDataResult(new String[2]).toString());
		UniversalDataResult u = new UniversalDataResult();
		assertEquals("No universal data", u.toString());
		u.setContents(new String[4]);
		assertEquals("Universal data in 4 files", u.toString());
	}

	@Test
	public void sessionTexts() {
		SessionResult r = session("h1");
		r.setUserName("root");
		assertEquals("root@h1 (ssh)", r.toString());
		r.setDetail("d");
		// Once a user name is set, the detail is not shown: the text stays user@host.
		assertEquals("root@h1 (ssh)", r.toString());
		r = session("h1");
		r.setDetail("d");
		r.setGatewayString("gw");
		r.setTransportVersion("2.0");
		r.setShellTypeName("bash");
		// Without a user name, host/detail is shown, followed by the gateway and then the
		// transport version and shell.
		assertEquals("h1/d (ssh) through gateway gw; 2.0 bash", r.toString());
		// No session and no protocol give a bare " (null)".
		assertEquals(" (null)", new SessionResult().toString());
		PortList pl = make(PortList.class);
		// The version part appears only when the version is non-null, as the next case shows.
		assertEquals("(PortList{}, authfailure=true, isLoadBalancerIp=false)", new SessionFailResult(pl, true, null).toString());
		SessionFailResult fail = new SessionFailResult(pl, false, "2.0");
		fail.setLoadBalancerIp(true);
		assertEquals("(PortList{}, version= 2.0, authfailure=false, isLoadBalancerIp=true)", fail.toString());
	}

	@Test
	public void snmpMib2Texts() {
		SnmpMib2Result r = new SnmpMib2Result();
		r.setOid("1.3.6.1.4.1.9");
		// Until a computer system is set, the text is just the OID.
		assertEquals("1.3.6.1.4.1.9", r.toString());
		CS cs = make(CS.class);
		r.setComputerSystem(cs);
		cs.setFqdn("sw.example.com");
		cs.setName("sw");
		cs.setIpInterfaces(new IpAddress[2]);
		cs.setFunctions(new Function[] { make(RouterBridge.class) });
		assertEquals("fqdn=sw.example.com, name=sw", r.toString());
		r.setScanL2Interfaces(true);
		// The counts and the function appear only when L2 interfaces are scanned; ip interfaces
		// counts array slots (2 nulls), and the l2 count is 0.
		assertEquals("fqdn=sw.example.com, name=sw, ip interfaces=2, l2 interfaces=0, router", r.toString());
		cs.setFunctions(new Function[] { make(Bridge.class) });
		cs.setName(null);
		// A null name is left out of the text.
		assertEquals("fqdn=sw.example.com, ip interfaces=2, l2 interfaces=0, bridge", r.toString());
	}
}
