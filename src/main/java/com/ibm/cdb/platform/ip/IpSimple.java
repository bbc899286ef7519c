package com.ibm.cdb.platform.ip;

import com.seldelor.platform.model.topology.net.IpAddress;

/**
 * A plain IP address value in dotted notation.
 */
public class IpSimple implements IpAddress {
	private static final long serialVersionUID = 1L;
	private final String dotted_;

	private IpSimple(String dotted) {
		dotted_ = dotted;
	}

	/**
	 * The address of the given dotted text; null for null text.
	 */
	public static IpSimple create(String dotted) {
		return dotted == null ? null : new IpSimple(dotted.trim());
	}

	public String getStringNotation() {
		return dotted_;
	}

	public boolean equals(Object o) {
		return o instanceof IpSimple && dotted_.equals(((IpSimple) o).dotted_);
	}

	public int hashCode() {
		return dotted_.hashCode();
	}

	public String toString() {
		return dotted_;
	}
}
