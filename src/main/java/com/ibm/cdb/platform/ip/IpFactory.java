/*
 * Static factory for address model objects. newAddress wraps trimmed dotted text in an IpSimple,
 * and newBindAddress builds a BindAddress with its address, primary address and port.
 */
package com.ibm.cdb.platform.ip;

import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.util.ModelFactory;

public class IpFactory {
	private IpFactory() {
	}

	public static IpAddress newAddress(String dotted) {
		// Null text gives null, as IpSimple.create returns.
		return IpSimple.create(dotted);
	}

	/**
	 * ip and primaryIp may be the same object, as VcsaHandler passes them.
	 */
	public static BindAddress newBindAddress(IpAddress ip, IpAddress primaryIp, int port) {
		BindAddress ba = (BindAddress) ModelFactory.newInstance(BindAddress.class);
		ba.setIpAddress(ip);
		ba.setPrimaryIpAddress(primaryIp);
		ba.setPortNumber(port);
		return ba;
	}
}
