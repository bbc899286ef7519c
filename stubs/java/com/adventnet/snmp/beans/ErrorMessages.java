package com.adventnet.snmp.beans;

// PLACEHOLDER: signatures only, to be written
public class ErrorMessages {
	public static String getErrorString(int code) { throw new UnsupportedOperationException("placeholder"); }
}
