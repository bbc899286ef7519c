/*
 * Models a running process by its PID, command, command line, working directory, environment,
 * executable, parent and Windows services, together with its ports, listen ports and connections.
 * Most attributes pair a getter with a has-test, so callers can check before reading instead of
 * catching AttributeNotSetException; connections can only be set. Os.assignProcessPool sets each
 * process's PID and listen ports, and sets the command and command line only when ps prints both.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.net.BindAddress;

public interface RuntimeProcess extends ModelObject {
	BindAddress[] getPorts() throws AttributeNotSetException;
	void setPorts(BindAddress[] value);
	BindAddress[] getListenPorts() throws AttributeNotSetException;
	void setListenPorts(BindAddress[] value);
	boolean hasListenPorts();
	void setConnections(BindAddress[] value);
	String getCommand() throws AttributeNotSetException;
	void setCommand(String value);
	boolean hasCommand();
	String getCmdLine() throws AttributeNotSetException;
	void setCmdLine(String value);
	boolean hasCmdLine();
	String getCWD() throws AttributeNotSetException;
	void setCWD(String value);
	boolean hasCWD();
	String getEnv() throws AttributeNotSetException;
	void setEnv(String value);
	boolean hasEnv();
	String getExecutable() throws AttributeNotSetException;
	void setExecutable(String value);
	boolean hasExecutable();
	ModelObject getParent() throws AttributeNotSetException;
	void setParent(ModelObject value);
	boolean hasParent();
	int getPID() throws AttributeNotSetException;
	void setPID(int value);
	boolean hasPID();
	String[] getWindowsServices() throws AttributeNotSetException;
	void setWindowsServices(String[] value);
	boolean hasWindowsServices();
}
