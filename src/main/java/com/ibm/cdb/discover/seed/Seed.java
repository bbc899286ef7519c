package com.ibm.cdb.discover.seed;

import java.io.Serializable;

/**
 * What the discovery engine hands an agent to start from.
 */
public abstract class Seed implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * A copy of the seed that is cheap to keep; this seed itself unless a kind of seed holds more.
	 */
	public Seed getLightCopy() {
		return this;
	}
}
