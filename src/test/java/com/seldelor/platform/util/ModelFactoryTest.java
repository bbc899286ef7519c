/*
 * Checks ModelFactory's model instances. An unset attribute gives false from hasX and throws
 * AttributeNotSetException on get, and setting null unsets it again. toString lists only the set
 * attributes and shows a referenced model by its type name alone.
 */
package com.seldelor.platform.util;

import static org.junit.Assert.*;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.sys.UnitaryComputerSystem;

import org.junit.Test;

public class ModelFactoryTest {

	@Test
	public void setHasGetAndUnsetAttributes() throws Exception {
		UnitaryComputerSystem cs = (UnitaryComputerSystem) ModelFactory.newInstance(UnitaryComputerSystem.class);
		L2Interface l2 = (L2Interface) ModelFactory.newInstance(L2Interface.class);
		assertFalse(cs.hasName());
		try {
			cs.getName();
			fail("an unset attribute must throw");
		} catch (AttributeNotSetException expected) {
		}
		cs.setName("sw1");
		l2.setIndex(3);
		l2.setParent(cs);
		assertTrue(cs.hasName());
		assertEquals("sw1", cs.getName());
		assertEquals(3, l2.getIndex());
		assertEquals("L2Interface{Index=3, Parent=UnitaryComputerSystem}", l2.toString());
		cs.setName(null);
		assertFalse(cs.hasName());
		// cs has had its name cleared, so neither instance has attributes set, yet they still are
		// not equal.
		assertNotEquals(cs, ModelFactory.newInstance(UnitaryComputerSystem.class));
	}
}
