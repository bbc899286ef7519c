/*
 * Checks how AgentUtil names interface types and which types it counts as Ethernet, both built in
 * and added through a system property. The property is cleared in finally so other tests see only
 * the built-in types.
 */
package com.seldelor.discover.agent.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AgentUtilTest {
	private static final String PROPERTY = "com.ibm.cdb.discover.sensor.net.snmpmib2.SnmpMib2Sensor.ifType";

	@Test
	public void ethernetTypesBuiltInAndFromProperty() {
		try {
			assertEquals("ethernet", AgentUtil.ifTypeToString(6));
			assertEquals("other", AgentUtil.ifTypeToString(71));
			// The list mixes a number, a non-number and a padded number; afterwards 71 counts and
			// 72 does not.
			System.setProperty(PROPERTY, "71,x, 72");
			assertTrue(AgentUtil.ifTypeToBoolean(71));
			assertTrue(AgentUtil.ifTypeToBoolean(-1));
			assertFalse(AgentUtil.ifTypeToBoolean(72));
		}
		finally {
			System.clearProperty(PROPERTY);
		}
	}
}
