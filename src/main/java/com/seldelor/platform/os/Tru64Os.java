package com.seldelor.platform.os;

/**
 * The Os of a Tru64 UNIX host.
 */
public class Tru64Os extends Os {
	/**
	 * The installed subsets, as <code>setld -i</code> lists them.
	 */
	public String getRawInstalledSoftwareData() throws OsException {
		return executeCommand("setld -i");
	}

	/**
	 * The installed patches, as <code>dupatch -track -type patch -nolog</code> lists them.
	 */
	public String getRawPatchData() throws OsException {
		return executeCommand("dupatch -track -type patch -nolog");
	}
}
