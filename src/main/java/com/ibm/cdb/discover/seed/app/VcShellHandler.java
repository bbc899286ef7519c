package com.ibm.cdb.discover.seed.app;

import com.ibm.cdb.platform.ip.IpSimple;

/**
 * A VirtualCenter found through a shell session on its address, known by that address alone.
 */
class VcShellHandler extends VcsaHandler {
	private static final long serialVersionUID = 1L;

	VcShellHandler(IpSimple ip) {
		super(ip);
	}
}
