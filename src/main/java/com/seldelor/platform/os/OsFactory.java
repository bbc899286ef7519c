package com.seldelor.platform.os;

// PLACEHOLDER: signatures only, to be written
public class OsFactory {
	public static Os newOs(String ip, Object context) { throw new UnsupportedOperationException("placeholder"); }
}
