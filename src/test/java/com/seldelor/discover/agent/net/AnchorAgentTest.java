package com.seldelor.discover.agent.net;

import static org.junit.Assert.*;

import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.discover.anchor.AnchorHandle;
import com.seldelor.discover.result.net.AnchorResult;
import com.seldelor.discover.seed.net.AnchorSeed;

import org.junit.Test;

public class AnchorAgentTest {

	private static AnchorHandle run(String ip) throws Exception {
		AnchorAgent agent = new AnchorAgent();
		agent.setSeed(new AnchorSeed(IpFactory.newAddress(ip), "parent", 9530, "run1"));
		agent.discover();
		return ((AnchorResult) agent.getResult()).getAnchor();
	}

	// the second agent for an address finds the first one's anchor (and waits 20 s, as the agent does)
	@Test(timeout = 60000)
	public void secondAgentFindsTheFirstAnchor() throws Exception {
		AnchorHandle first = run("127.0.0.1");
		assertEquals("127.0.0.1:9530", first.toString());
		assertSame(first, run("127.0.0.1"));
	}
}
