package com.seldelor.platform.os;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.session.Session;
import com.seldelor.platform.session.ShellSession;

import java.io.IOException;

/**
 * Makes the Os of a host.
 */
public class OsFactory {
	private static final Logger LOG = LogFactory.getLogger(OsFactory.class);

	private OsFactory() {
	}

	/**
	 * Opens a session to ip and returns the Os that matches what <code>uname -s</code> answers
	 * there: a Tru64Os for OSF1, a WindowsOs for a Windows shell, else a plain Os.
	 *
	 * @param context the discovery run's context; not used by this session
	 * @return the Os, or null when no session opens
	 */
	public static Os newOs(String ip, Object context) {
		Session session = new ShellSession(ip);
		String uname;
		try {
			uname = session.executeCommand("uname -s").trim();
		} catch (IOException e) {
			LOG.debug("No session to " + ip + ": " + e);
			return null;
		}
		LOG.debug("uname -s on " + ip + ": " + uname);
		Os os = uname.startsWith("OSF1") ? new Tru64Os()
				: uname.matches("(?i)(windows|cygwin|mingw).*") ? new WindowsOs() : new Os();
		os.session_ = session;
		return os;
	}
}
