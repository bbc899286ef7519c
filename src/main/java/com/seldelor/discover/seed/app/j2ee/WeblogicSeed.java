/*
 * Describes one WebLogic domain to discover: the admin server's BindAddress, user and password are
 * fixed at construction, while the remaining settings are optional and stay null until their
 * setters run.
 */
package com.seldelor.discover.seed.app.j2ee;

import com.ibm.cdb.discover.seed.Seed;
import com.seldelor.platform.model.topology.net.BindAddress;

/**
 * A WebLogic domain to discover: its admin server's address and credentials, and optionally the
 * ObjectName of the one server to discover.
 */
public class WeblogicSeed extends Seed {
	private static final long serialVersionUID = 1L;
	private final BindAddress adminAddress_;
	private final String user_;
	private final String password_;
	/**
	 * This and the three fields below have no default, so a reader must handle null for each one
	 * not set.
	 */
	private String shellDomain_;
	/**
	 * Null unless one server is picked, otherwise that server's ObjectName.
	 */
	private String serverObjectName_;
	private String[] jarsPaths_;
	private String scope_;

	public WeblogicSeed(BindAddress adminAddress, String user, String password) {
		adminAddress_ = adminAddress;
		user_ = user;
		password_ = password;
	}

	public BindAddress getAdminAddress() {
		return adminAddress_;
	}

	public String getUser() {
		return user_;
	}

	public String getPassword() {
		return password_;
	}

	public String getShellDomain() {
		return shellDomain_;
	}

	public void setShellDomain(String shellDomain) {
		shellDomain_ = shellDomain;
	}

	public String getServerObjectName() {
		return serverObjectName_;
	}

	public void setServerObjectName(String serverObjectName) {
		serverObjectName_ = serverObjectName;
	}

	public String[] getJarsPaths() {
		return jarsPaths_;
	}

	/**
	 * The array is stored as given, not copied.
	 */
	public void setJarsPaths(String[] jarsPaths) {
		jarsPaths_ = jarsPaths;
	}

	public String getScope() {
		return scope_;
	}

	public void setScope(String scope) {
		scope_ = scope;
	}
}
