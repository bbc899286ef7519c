package com.seldelor.platform.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Message helpers over the resource bundles that sit beside their bundle classes.
 */
public class InterMessageUtils {

	/**
	 * The message of the throwable, followed by the messages of its causes that it does not
	 * already hold, so the cause's own text is never lost.
	 */
	public static String getIntactMessage(Throwable t) {
		if (t == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder();
		for (Throwable c = t; c != null; c = c.getCause()) {
			String m = c.getMessage() != null ? c.getMessage() : c.getClass().getName();
			if (buf.indexOf(m) < 0) {
				if (buf.length() > 0) {
					buf.append(": ");
				}
				buf.append(m);
			}
		}
		return buf.toString();
	}

	/**
	 * The text under key in the bundle named after bundleClass, with args put in its {0}, {1}...
	 */
	public static String getFormattedString(Class<?> bundleClass, String key, Object[] args) {
		return format(getString(bundleClass.getName(), key), args);
	}

	protected static String getString(String bundleName, String key) {
		return ResourceBundle.getBundle(bundleName).getString(key);
	}

	protected static String format(String pattern, Object[] args) {
		return args == null ? pattern : MessageFormat.format(pattern, args);
	}
}
