package com.seldelor.discover.agent.app.appdescriptor;

import com.seldelor.discover.result.app.SoftwareResult;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.platform.model.topology.core.LogicalContent;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsException;
import com.seldelor.platform.os.OsFactory;
import com.seldelor.platform.util.ChecksumCalculator;
import com.seldelor.platform.util.ModelFactory;

/**
 * Discovers the application descriptors of an application server: the files of a folder on the
 * server's host, each added to the result as a LogicalContent.
 */
public class AppDescriptorAgentDelegate {

	private static final Logger Log = LogFactory.getLogger(AppDescriptorAgentDelegate.class);

	private AppDescriptorAgentDelegate() {
	}

	/**
	 * Adds one LogicalContent (content, MD5 checksum, path) per file of the folder on the host of
	 * the server's primary address. Nothing is added when the folder is empty, missing or unknown.
	 */
	public static void discover(SoftwareResult result, AppServer server, String folder, Object context, String scope)
			throws AttributeNotSetException, OsException {
		if (folder == null || folder.length() == 0) {
			Log.debug("No app descriptor folder for " + server);
			return;
		}
		String ip = server.getPrimarySAP().getPrimaryIpAddress().getStringNotation();
		Os os = OsFactory.newOs(ip, context);
		if (os == null) {
			Log.debug("No session to " + ip + " for the app descriptors");
			return;
		}
		String[] files = os.executeCommand("find " + quote(folder) + " -maxdepth 1 -type f 2>/dev/null; true").split("\n");
		for (int i = 0; i < files.length; i++) {
			String path = files[i].trim();
			if (path.length() == 0) {
				continue;
			}
			String content = os.executeCommand("cat " + quote(path));
			LogicalContent descriptor = (LogicalContent) ModelFactory.newInstance(LogicalContent.class);
			descriptor.setContent(content);
			descriptor.setChecksum(ChecksumCalculator.getMD5Checksum(content));
			descriptor.setFixedPath(path);
			descriptor.setParent(server);
			result.addExtendedResult(descriptor);
			Log.debug("App descriptor " + path);
		}
	}

	private static String quote(String path) {
		return "'" + path.replace("'", "'\\''") + "'";
	}
}
