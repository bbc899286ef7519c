/*
 * Wraps a java.util.logging Logger behind debug, info, warning and error, which map to the levels
 * FINE, INFO, WARNING and SEVERE.
 */
package com.seldelor.platform.logger;

import java.util.logging.Level;

/**
 * Logger of the platform, writing through java.util.logging.
 */
public class Logger {
	private final java.util.logging.Logger logger_;

	Logger(java.util.logging.Logger logger) {
		logger_ = logger;
	}

	public void debug(Object message) {
		log(Level.FINE, message, null);
	}

	public void debug(Object message, Throwable t) {
		log(Level.FINE, message, t);
	}

	public void info(Object message) {
		log(Level.INFO, message, null);
	}

	public void warning(Object message) {
		log(Level.WARNING, message, null);
	}

	public void warning(Object message, Throwable t) {
		log(Level.WARNING, message, t);
	}

	public void error(Object message) {
		log(Level.SEVERE, message, null);
	}

	public void error(Object message, Throwable t) {
		log(Level.SEVERE, message, t);
	}

	private void log(Level level, Object message, Throwable t) {
		// Checks the level first, so a disabled level skips turning the message into text.
		if (logger_.isLoggable(level)) {
			// Logs the logger name as the source class with no source method; a null message
			// becomes the text null.
			logger_.logp(level, logger_.getName(), null, String.valueOf(message), t);
		}
	}
}
