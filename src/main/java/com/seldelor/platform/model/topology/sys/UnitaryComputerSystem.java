/*
 * Extends ComputerSystem with set-only hardware details: model, manufacturer, serial number, VMID,
 * type and a placeholder flag.
 */
package com.seldelor.platform.model.topology.sys;

public interface UnitaryComputerSystem extends ComputerSystem {
	void setModel(String value);
	void setManufacturer(String value);
	void setSerialNumber(String value);
	void setVMID(String value);
	void setType(String value);
	void setIsPlaceholder(boolean value);
}
