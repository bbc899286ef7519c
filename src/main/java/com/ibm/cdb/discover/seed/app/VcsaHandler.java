package com.ibm.cdb.discover.seed.app;

import com.seldelor.platform.model.topology.net.IpAddress;

// PLACEHOLDER: signatures only, to be written
class VcsaHandler extends SeedHandler {
	VcsaHandler(IpAddress ip) { throw new UnsupportedOperationException("placeholder"); }
}
