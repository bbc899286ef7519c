package com.seldelor.platform.os;

// PLACEHOLDER: signatures only, to be written
public class OsException extends Exception {
	public OsException(String m) { super(m); }
}
