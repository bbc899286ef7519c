/*
 * Checks the HMC enums' parseName, which trims and ignores case (" Available " gives AVAILABLE),
 * and nameForValue, which maps a number to a lower-case name.
 */
package com.seldelor.discover.agent.sys.hmc;

import static org.junit.Assert.*;

import com.seldelor.discover.agent.sys.hmc.enums.FcStateEnum;
import com.seldelor.discover.agent.sys.hmc.enums.NpivStatusEnum;

import org.junit.Test;

public class HmcEnumsTest {

	@Test
	public void parseAndName() {
		assertEquals(FcStateEnum.AVAILABLE, FcStateEnum.parseName(" Available "));
		assertEquals(NpivStatusEnum.LOGGED_IN, NpivStatusEnum.parseName("LOGGED_IN "));
		assertEquals("stopped", FcStateEnum.nameForValue(4));
		assertEquals("not_logged_in", NpivStatusEnum.nameForValue(2));
	}

	// null and blank give UNKNOWN; the search starts at index 2, so "unknown" and any other text give OTHER
	@Test
	public void unknownOtherAndUnmatched() {
		assertEquals(FcStateEnum.UNKNOWN, FcStateEnum.parseName(null));
		assertEquals(NpivStatusEnum.UNKNOWN, NpivStatusEnum.parseName("  "));
		for (String s : new String[] { "unknown", "bogus" }) {
			assertEquals(FcStateEnum.OTHER, FcStateEnum.parseName(s));
			assertEquals(NpivStatusEnum.OTHER, NpivStatusEnum.parseName(s));
		}
		// 9 lies past FcStateEnum's values and -1 below NpivStatusEnum's, and both give an empty
		// name rather than an exception.
		assertEquals("", FcStateEnum.nameForValue(9));
		assertEquals("", NpivStatusEnum.nameForValue(-1));
	}
}
