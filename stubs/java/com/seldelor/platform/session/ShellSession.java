package com.seldelor.platform.session;

import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.platform.model.topology.net.IpAddress;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for a session to a remote host: the host is not reached; each command runs with
 * <code>sh -c</code> on this machine, whatever the address. The system property PATH_PREFIX, when
 * set, puts its folders first on the commands' PATH (e.g. stubs/tru64 to answer as a Tru64 host).
 */
public class ShellSession extends Session {
	public static final String PATH_PREFIX = "com.seldelor.platform.session.pathPrefix";
	private final String host_;

	public ShellSession(String host) {
		host_ = host;
	}

	public IpAddress getIp() {
		return IpFactory.newAddress(host_);
	}

	public String getHost() {
		return host_;
	}

	public String executeCommand(String command) throws IOException {
		ProcessBuilder pb = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true);
		String prefix = System.getProperty(PATH_PREFIX);
		if (prefix != null) {
			pb.environment().put("PATH", prefix + File.pathSeparator + System.getenv("PATH"));
		}
		Process p = pb.start();
		p.getOutputStream().close();
		return new String(p.getInputStream().readAllBytes());
	}
}
