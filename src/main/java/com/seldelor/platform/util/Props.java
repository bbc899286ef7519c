package com.seldelor.platform.util;

/**
 * The platform's settings, read from the system properties.
 */
public class Props {
	/** The property naming the platform's home folder. */
	public static final String HOME = "com.seldelor.platform.home";

	private Props() {
	}

	public static String getStringProperty(String key) {
		return System.getProperty(key);
	}

	/**
	 * The platform's home folder, the working folder unless the home property names another.
	 */
	public static String getHome() {
		return System.getProperty(HOME, System.getProperty("user.dir"));
	}
}
