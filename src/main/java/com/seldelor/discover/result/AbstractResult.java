package com.seldelor.discover.result;

import com.ibm.cdb.platform.ip.IpSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * A result with the address it was found from and the warnings of its discovery.
 */
public abstract class AbstractResult implements Result {
	private static final long serialVersionUID = 1L;
	private IpSimple context_;
	private final List<String> warnings_ = new ArrayList<String>();

	public IpSimple getContext() {
		return context_;
	}

	public void setContext(IpSimple ip) {
		context_ = ip;
	}

	public void warning(String message) {
		warnings_.add(message);
	}

	public List<String> getWarnings() {
		return warnings_;
	}
}
