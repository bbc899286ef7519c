package com.seldelor.platform.os;

import com.seldelor.platform.session.Session;
import com.seldelor.platform.model.topology.sys.DNSLookup;
import com.seldelor.platform.model.topology.app.AppServer;

// PLACEHOLDER: signatures only, to be written
public class Os {
	public Session getSession() throws OsException { throw new UnsupportedOperationException("placeholder"); }
	public String executeCommand(String command) throws OsException { throw new UnsupportedOperationException("placeholder"); }
	public String getPrimaryIP() throws OsException { throw new UnsupportedOperationException("placeholder"); }
	public DNSLookup getRemoteDNSLookup(String fromHost, String name) throws OsException { throw new UnsupportedOperationException("placeholder"); }
	public void assignProcessPool(AppServer server, Object hint) throws OsException { throw new UnsupportedOperationException("placeholder"); }
	public String getRawInstalledSoftwareData() throws OsException { throw new UnsupportedOperationException("placeholder"); }
	public String getRawPatchData() throws OsException { throw new UnsupportedOperationException("placeholder"); }
}
