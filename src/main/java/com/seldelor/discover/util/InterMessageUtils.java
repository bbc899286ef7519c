package com.seldelor.discover.util;

/**
 * Result texts, from the ResultMessages bundle beside this class.
 */
public class InterMessageUtils extends com.seldelor.platform.util.InterMessageUtils {
	private static final String BUNDLE = "com.seldelor.discover.util.ResultMessages";

	public static String getResultUIString(String key) {
		return getString(BUNDLE, key);
	}

	public static String getFormattedResultUIString(String key, Object[] args) {
		return format(getString(BUNDLE, key), args);
	}

	/**
	 * The parts joined with nothing between them.
	 */
	public static String getFormattedString(Object[] parms) {
		StringBuilder buf = new StringBuilder();
		for (Object p : parms) {
			buf.append(p);
		}
		return buf.toString();
	}
}
