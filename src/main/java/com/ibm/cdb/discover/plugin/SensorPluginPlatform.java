package com.ibm.cdb.discover.plugin;

import com.seldelor.platform.util.Props;

import java.io.File;

public class SensorPluginPlatform {
	private SensorPluginPlatform() {
	}

	/**
	 * The folder of the named sensor plug-in under the home's plugins folder, or null when there
	 * is none.
	 */
	public static String getPluginTopDir(String name) {
		if (name == null) {
			return null;
		}
		File dir = new File(new File(Props.getHome(), "plugins"), name);
		return dir.isDirectory() ? dir.getPath() : null;
	}
}
