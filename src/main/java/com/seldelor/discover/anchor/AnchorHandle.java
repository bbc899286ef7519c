package com.seldelor.discover.anchor;

// PLACEHOLDER: signatures only, to be written
public class AnchorHandle implements java.io.Serializable {
	public static AnchorHandle findAnchor(String ip) { throw new UnsupportedOperationException("placeholder"); }
}
