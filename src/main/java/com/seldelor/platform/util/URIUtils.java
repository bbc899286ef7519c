package com.seldelor.platform.util;

import java.net.URI;
import java.net.URISyntaxException;

public class URIUtils {
	private URIUtils() {
	}

	/**
	 * A URI naming the content item name at path, for a model object of the given type, such as
	 * content://OperatingSystem/10.0.0.1/Tru64/packagesInstalledRawData.
	 */
	public static URI newURI(Class<?> type, String path, String name) {
		try {
			String p = path.startsWith("/") ? path : "/" + path;
			return new URI("content", type.getSimpleName(), p + "/" + name, null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
