/*
 * Holds the AppServer of one discovered WebLogic server; toString joins it, getDomains() and
 * getExtendedResults() with spaces, and an unset server prints as null.
 */
package com.seldelor.discover.result.app.j2ee;

import com.seldelor.platform.model.topology.app.AppServer;

/**
 * A discovered WebLogic server with its domain.
 */
public class WeblogicServerResult extends J2EEResult {
	private static final long serialVersionUID = 1L;
	private AppServer appServer_;

	public AppServer getAppServer() {
		return appServer_;
	}

	public void setAppServer(AppServer appServer) {
		appServer_ = appServer;
	}

	public String toString() {
		return appServer_ + " " + getDomains() + " " + getExtendedResults();
	}
}
