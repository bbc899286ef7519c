/*
 * Extends SComputerSystem with setters and has-tests for the fqdn and name, and read-only lists of
 * IP interfaces, layer 2 interfaces and functions, each with a has-test to call before its getter;
 * it also adds a settable signature and the running OperatingSystem.
 */
package com.seldelor.platform.model.topology.sys;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.net.L2Interface;
import com.seldelor.platform.model.topology.simple.SComputerSystem;

public interface ComputerSystem extends SComputerSystem {
	void setFqdn(String value);
	boolean hasFqdn();
	void setName(String value);
	boolean hasName();
	IpAddress[] getIpInterfaces() throws AttributeNotSetException;
	boolean hasIpInterfaces();
	L2Interface[] getL2Interfaces() throws AttributeNotSetException;
	boolean hasL2Interfaces();
	Function[] getFunctions() throws AttributeNotSetException;
	boolean hasFunctions();
	void setSignature(String value);
	OperatingSystem getOSRunning() throws AttributeNotSetException;
	void setOSRunning(OperatingSystem value);
}
