package com.seldelor.discover.agent.app.appdescriptor;

import com.seldelor.discover.result.app.SoftwareResult;
import com.seldelor.platform.model.topology.app.AppServer;

// PLACEHOLDER: signatures only, to be written
public class AppDescriptorAgentDelegate {
	public static void discover(SoftwareResult result, AppServer server, String folder, Object context, String scope) { throw new UnsupportedOperationException("placeholder"); }
}
