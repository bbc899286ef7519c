package com.seldelor.platform.session;

/**
 * The transport settings of an asynchronous discovery session, kept with a result.
 */
public class ASDSession implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
}
