/*
 * Carries an agent's failure either as a plain message or as one looked up by key in a bundle
 * class and formatted with optional arguments. The shorter bundle constructors pass null arguments
 * and a null cause.
 */
package com.seldelor.discover.agent;

import com.seldelor.platform.util.InterMessageUtils;

/**
 * A discovery failure reported by an agent, with a message from the agent's bundle.
 */
public class AgentException extends Exception {
	private static final long serialVersionUID = 1L;

	public AgentException(String message) {
		super(message);
	}

	public AgentException(String message, Throwable cause) {
		super(message, cause);
	}

	public AgentException(Class<?> bundle, String key) {
		this(bundle, key, null, null);
	}

	public AgentException(Class<?> bundle, String key, Object[] args) {
		this(bundle, key, args, null);
	}

	public AgentException(Class<?> bundle, String key, Object[] args, Throwable cause) {
		// The message is looked up and formatted when the exception is constructed, not later when
		// it is reported.
		super(InterMessageUtils.getFormattedString(bundle, key, args), cause);
	}
}
