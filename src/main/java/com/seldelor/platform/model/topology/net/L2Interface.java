/*
 * Models a layer 2 interface of a parent object: index, name, autonegotiation and duplex, of which
 * only the index and name can be read.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface L2Interface extends ModelObject {
	int getIndex() throws AttributeNotSetException;
	void setIndex(int value);
	void setParent(ModelObject value);
	String getName() throws AttributeNotSetException;
	void setName(String value);
	void setAutoNegotiation(boolean value);
	void setDuplex(int value);
}
