/*
 * Gives read access to a computer system's fully qualified domain name and its name; both getters
 * declare AttributeNotSetException.
 */
package com.seldelor.platform.model.topology.simple;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface SComputerSystem extends ModelObject {
	String getFqdn() throws AttributeNotSetException;
	String getName() throws AttributeNotSetException;
}
