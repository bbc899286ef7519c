package com.ibm.cdb.discover.seed.app;

import com.ibm.cdb.platform.ip.IpSimple;

// PLACEHOLDER: signatures only, to be written
class VcShellHandler extends SeedHandler {
	VcShellHandler(IpSimple ip) { throw new UnsupportedOperationException("placeholder"); }
}
