/*
 * Marks a UnitaryComputerSystem as a Sun SPARC one; it adds no members.
 */
package com.seldelor.platform.model.topology.sys.sun;

import com.seldelor.platform.model.topology.sys.UnitaryComputerSystem;

public interface SunSPARCUnitaryComputerSystem extends UnitaryComputerSystem {
}
