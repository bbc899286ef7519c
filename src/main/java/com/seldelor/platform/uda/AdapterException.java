package com.seldelor.platform.uda;

// PLACEHOLDER: signatures only, to be written
public class AdapterException extends Exception {
	public AdapterException(String m) { super(m); }
}
