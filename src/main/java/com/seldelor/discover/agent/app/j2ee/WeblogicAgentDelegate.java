package com.seldelor.discover.agent.app.j2ee;

import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.result.app.j2ee.WeblogicServerResult;
import com.seldelor.discover.seed.app.j2ee.WeblogicSeed;
import javax.management.ObjectName;

// PLACEHOLDER: signatures only, to be written
class WeblogicAgentDelegate {
	WeblogicAgentDelegate(WeblogicSeed seed, WeblogicServerResult result, boolean serverDiscoveryMode, ObjectName serverObjectName, Object context) { throw new UnsupportedOperationException("placeholder"); }
	void discover() throws AgentException { throw new UnsupportedOperationException("placeholder"); }
	WeblogicServerResult getDelegateResult() { throw new UnsupportedOperationException("placeholder"); }
}
