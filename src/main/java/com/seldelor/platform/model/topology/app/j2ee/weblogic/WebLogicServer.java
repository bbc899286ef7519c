/*
 * Extends AppServer with a root directory, which hasRootDirectory tests before the getter is read,
 * and a settable J2EEDomain.
 */
package com.seldelor.platform.model.topology.app.j2ee.weblogic;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.platform.model.topology.app.j2ee.J2EEDomain;

public interface WebLogicServer extends AppServer {
	String getRootDirectory() throws AttributeNotSetException;
	void setRootDirectory(String value);
	boolean hasRootDirectory();
	void setDomain(J2EEDomain value);
}
