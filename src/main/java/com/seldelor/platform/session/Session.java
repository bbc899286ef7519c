package com.seldelor.platform.session;

import com.seldelor.platform.model.topology.net.IpAddress;

import java.io.IOException;

/**
 * An open session to a host, through which commands run on that host.
 */
public abstract class Session {
	/**
	 * The address the session was opened to.
	 */
	public abstract IpAddress getIp();

	/**
	 * The name of the session's host.
	 */
	public abstract String getHost();

	/**
	 * Runs a command on the session's host and returns what it printed, its error output among
	 * its output as a terminal shows them.
	 *
	 * @throws IOException if the command could not be run
	 */
	public abstract String executeCommand(String command) throws IOException;
}
