package com.seldelor.discover.anchor;

// PLACEHOLDER: signatures only, to be written
public class AnchorMeta {
	public AnchorMeta(String ip) { throw new UnsupportedOperationException("placeholder"); }
	public String getState() { throw new UnsupportedOperationException("placeholder"); }
	public void setState(String s) { throw new UnsupportedOperationException("placeholder"); }
}
