package com.seldelor.platform.os;

import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.platform.model.topology.app.ProcessPool;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.sys.DNSLookup;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.seldelor.platform.session.Session;
import com.seldelor.platform.util.ModelFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The operating system of a host, reached through a Session; OsFactory makes it. This class
 * serves any OS; a subclass adds what only its OS has.
 */
public class Os {
	private static final Pattern PID = Pattern.compile("pid=(\\d+)");
	Session session_;

	public Session getSession() throws OsException {
		return session_;
	}

	/**
	 * Runs a command on the host.
	 *
	 * @return what the command printed, its error output included, as a shell shows it
	 * @throws OsException if the command could not be run
	 */
	public String executeCommand(String command) throws OsException {
		try {
			return session_.executeCommand(command);
		} catch (IOException e) {
			throw new OsException("Cannot run " + command + " on " + session_.getHost() + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The host's primary IP: the address its session was opened to, in dotted notation.
	 */
	public String getPrimaryIP() throws OsException {
		try {
			return session_.getIp().getStringNotation();
		} catch (AttributeNotSetException e) {
			throw new OsException("The session has no address", e);
		}
	}

	/**
	 * Resolves name as the resolver of this Os's host (fromHost) does, with
	 * <code>getent ahostsv4</code>: unlike <code>getent hosts</code> it also answers an address
	 * given as the name, and gives the IPv4 one.
	 *
	 * @throws OsException if the host cannot resolve the name
	 */
	public DNSLookup getRemoteDNSLookup(String fromHost, String name) throws OsException {
		String out = executeCommand("getent ahostsv4 '" + name + "'").trim();
		String ip = out.split("\\s+")[0];
		if (!ip.matches("[0-9.]+")) {
			throw new OsException(fromHost + " cannot resolve " + name + ": " + out);
		}
		DNSLookup lookup = (DNSLookup) ModelFactory.newInstance(DNSLookup.class);
		lookup.setIp(IpFactory.newAddress(ip));
		lookup.setHostName(name);
		return lookup;
	}

	/**
	 * Sets on the server a ProcessPool of the processes that listen on its primary SAP's port, as
	 * <code>ss -ltnp</code> and <code>ps</code> show them: PID, Command, CmdLine and ListenPorts.
	 * The hint is not used.
	 */
	public void assignProcessPool(AppServer server, Object hint) throws OsException {
		int port;
		IpAddress primaryIp = session_.getIp();
		try {
			port = server.getPrimarySAP().getPortNumber();
		} catch (AttributeNotSetException e) {
			throw new OsException("The server has no port", e);
		}
		Map<Integer, List<BindAddress>> listeners = new LinkedHashMap<Integer, List<BindAddress>>();
		for (String line : executeCommand("ss -ltnp").split("\n")) {
			String[] f = line.trim().split("\\s+");
			if (f.length < 4 || !f[3].endsWith(":" + port)) {
				continue;
			}
			String addr = f[3].substring(0, f[3].lastIndexOf(':')).replaceAll("[\\[\\]]", "");
			BindAddress ba = IpFactory.newBindAddress(IpFactory.newAddress(addr.equals("*") ? "0.0.0.0" : addr), primaryIp, port);
			for (Matcher m = PID.matcher(line); m.find();) {
				listeners.computeIfAbsent(Integer.valueOf(m.group(1)), k -> new ArrayList<BindAddress>()).add(ba);
			}
		}
		List<RuntimeProcess> processes = new ArrayList<RuntimeProcess>();
		for (Map.Entry<Integer, List<BindAddress>> e : listeners.entrySet()) {
			RuntimeProcess rp = (RuntimeProcess) ModelFactory.newInstance(RuntimeProcess.class);
			rp.setPID(e.getKey());
			rp.setListenPorts(e.getValue().toArray(new BindAddress[0]));
			String[] ps = executeCommand("ps -o comm=,args= -p " + e.getKey()).trim().split("\\s+", 2);
			if (ps.length == 2) {
				rp.setCommand(ps[0]);
				rp.setCmdLine(ps[1]);
			}
			processes.add(rp);
		}
		ProcessPool pool = (ProcessPool) ModelFactory.newInstance(ProcessPool.class);
		pool.setRuntimeProcesses(processes.toArray(new RuntimeProcess[0]));
		pool.setParent(server);
		server.setProcessPools(new ProcessPool[] { pool });
	}

	/**
	 * The OS's list of installed software as it prints it.
	 *
	 * @throws OsException unless the OS has such a list
	 */
	public String getRawInstalledSoftwareData() throws OsException {
		throw new OsException("The OS of " + session_.getHost() + " gives no installed software data");
	}

	/**
	 * The OS's list of installed patches as it prints it.
	 *
	 * @throws OsException unless the OS has such a list
	 */
	public String getRawPatchData() throws OsException {
		throw new OsException("The OS of " + session_.getHost() + " gives no patch data");
	}
}
