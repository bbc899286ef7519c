/*
 * Holds the SNMP agents' settings as plain fields with getters and setters that do no checks.
 * Unset values are kept by the field defaults shown below, so a caller compares against these
 * markers rather than against null.
 */
package com.ibm.cdb.discover.sensor.configuration;

import java.io.Serializable;

/**
 * Settings of the SNMP agents. A retry of -1 and a timeout or port of 0 mean not configured.
 */
public class SnmpAgentConfiguration implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays 0 until it is set. No unit is applied here.
	 */
	private int snmpTimeout_;
	private int snmpPort_;
	private String locale_;
	private String characterEncoding_;
	/**
	 * Stays false until it is set, so scanning layer 2 interfaces is off by default.
	 */
	private boolean scanL2Interfaces_;
	/**
	 * Starts at -1 instead of 0, so an explicit setting of zero retries can be told apart from no
	 * setting.
	 */
	private int retryNumber_ = -1;

	public int getSnmpTimeout() {
		return snmpTimeout_;
	}

	public void setSnmpTimeout(int snmpTimeout) {
		snmpTimeout_ = snmpTimeout;
	}

	public int getSnmpPort() {
		return snmpPort_;
	}

	public void setSnmpPort(int snmpPort) {
		snmpPort_ = snmpPort;
	}

	public String getLocale() {
		return locale_;
	}

	public void setLocale(String locale) {
		locale_ = locale;
	}

	public String getCharacterEncoding() {
		return characterEncoding_;
	}

	public void setCharacterEncoding(String characterEncoding) {
		characterEncoding_ = characterEncoding;
	}

	public boolean getScanL2Interfaces() {
		return scanL2Interfaces_;
	}

	public void setScanL2Interfaces(boolean scanL2Interfaces) {
		scanL2Interfaces_ = scanL2Interfaces;
	}

	public int getRetryNumber() {
		return retryNumber_;
	}

	public void setRetryNumber(int retryNumber) {
		retryNumber_ = retryNumber;
	}
}
