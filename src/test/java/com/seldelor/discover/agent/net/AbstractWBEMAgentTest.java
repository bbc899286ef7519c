/*
 * Checks how AbstractWBEMAgent.discover calls prepare, wbemDiscover and finish, and how it maps
 * their failures. It uses a subclass that records each step as a letter and throws a preset fault.
 */
package com.seldelor.discover.agent.net;

import static org.junit.Assert.*;

import com.ibm.cdb.discover.seed.net.WBEMSeed;
import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.seed.net.AnchorSeed;

import org.junit.Test;

public class AbstractWBEMAgentTest {

	static class Agent extends AbstractWBEMAgent {
		/**
		 * Must be an AgentException, an InterruptedException or a RuntimeException; any other
		 * exception would fail the cast in wbemDiscover.
		 */
		Exception fault;
		String steps = "";
		protected void prepare() { steps += "p"; }
		protected void wbemDiscover() throws AgentException, InterruptedException {
			steps += "d";
			if (fault instanceof AgentException) throw (AgentException) fault;
			if (fault instanceof InterruptedException) throw (InterruptedException) fault;
			if (fault != null) throw (RuntimeException) fault;
		}
		protected void finish() { steps += "f"; }
	}

	@Test
	public void failureComesBackAsAgentException() throws Exception {
		Agent a = new Agent();
		WBEMSeed seed = new WBEMSeed(IpFactory.newAddress("127.0.0.1"));
		a.setSeed(seed);
		a.fault = new IllegalStateException("no cimom");
		try {
			a.discover();
			fail();
		} catch (AgentException e) {
			assertEquals("The WBEM discovery failed: no cimom", e.getMessage());
			assertSame(a.fault, e.getCause());
		}
		// finish does not run after a failed wbemDiscover, so the steps stop at pd.
		assertEquals("pd", a.steps);
		// A seed that is not a WBEMSeed is not taken, and the earlier seed stays.
		a.setSeed(new AnchorSeed(IpFactory.newAddress("127.0.0.1"), null, 0, null));
		assertSame(seed, a.getSeed());
	}

	@Test
	public void agentAndInterruptFailuresPassUnchangedAndSuccessFinishes() throws Exception {
		Agent a = new Agent();
		// catch (Exception) does not swallow fail(), whose AssertionError is an Error.
		for (Exception f : new Exception[] { new AgentException("x"), new InterruptedException() }) {
			a.fault = f;
			try {
				a.discover();
				fail();
			} catch (Exception e) {
				assertSame(f, e);
			}
		}
		a.fault = null;
		// Reset because the two failing runs left pdpd.
		a.steps = "";
		a.discover();
		assertEquals("pdf", a.steps);
	}
}
