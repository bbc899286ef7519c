package com.seldelor.platform.os;

/**
 * A failure to learn something from a host's operating system.
 */
public class OsException extends Exception {
	private static final long serialVersionUID = 1L;

	public OsException(String message) {
		super(message);
	}

	public OsException(String message, Throwable cause) {
		super(message, cause);
	}
}
