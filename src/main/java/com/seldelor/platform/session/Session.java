package com.seldelor.platform.session;

import com.seldelor.platform.model.topology.net.IpAddress;

// PLACEHOLDER: signatures only, to be written
public abstract class Session {
	public abstract IpAddress getIp();
	public abstract String getHost();
}
