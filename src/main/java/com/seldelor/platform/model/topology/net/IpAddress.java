/*
 * Models an IP address, read back as text through getStringNotation, e.g. 10.0.0.1.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface IpAddress extends ModelObject {
	String getStringNotation() throws AttributeNotSetException;
}
