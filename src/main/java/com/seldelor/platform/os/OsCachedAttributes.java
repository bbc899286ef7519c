package com.seldelor.platform.os;

/**
 * What was learnt of a host's operating system, kept with a result so that it need not be asked
 * again.
 */
public class OsCachedAttributes implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
}
