package com.seldelor.platform.logger;

/**
 * Hands out the platform loggers by class or by name.
 */
public class LogFactory {
	private LogFactory() {
	}

	public static Logger getLogger(Class<?> type) {
		return getLogger(type.getName());
	}

	public static Logger getLogger(String name) {
		return new Logger(java.util.logging.Logger.getLogger(name));
	}
}
