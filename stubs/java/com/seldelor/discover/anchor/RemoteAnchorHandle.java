package com.seldelor.discover.anchor;

// PLACEHOLDER: signatures only, to be written
public class RemoteAnchorHandle {
	public static AnchorHandle createAnchor(String parent, String ip, int port, String runId) { throw new UnsupportedOperationException("placeholder"); }
}
