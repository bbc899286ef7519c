/*
 * Models a piece of logical content: its text, checksum, fixed path, URI and parent; each getter
 * declares AttributeNotSetException, and the parent can only be set.
 */
package com.seldelor.platform.model.topology.core;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

public interface LogicalContent extends ModelObject {
	String getContent() throws AttributeNotSetException;
	void setContent(String value);
	String getChecksum() throws AttributeNotSetException;
	void setChecksum(String value);
	String getFixedPath() throws AttributeNotSetException;
	void setFixedPath(String value);
	String getURI() throws AttributeNotSetException;
	void setURI(String value);
	void setParent(ModelObject value);
}
