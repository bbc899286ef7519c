/*
 * Supplies the Tru64-specific parts of computer system discovery: a plain ComputerSystem model, a
 * Tru64 operating system model, and the raw installed-package and patch listings, each wrapped as
 * LogicalContent. The constructor puts a Tru64ComputerSystemResult into the inherited result_
 * field. Both raw-data methods read text through the given Os, store it with its MD5 checksum, and
 * build a URI from the host's primary IP followed by "/Tru64".
 */
package com.seldelor.discover.agent.sys;

import com.seldelor.discover.result.sys.Tru64ComputerSystemResult;
import com.seldelor.platform.model.topology.core.LogicalContent;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.OperatingSystem;
import com.seldelor.platform.model.topology.sys.tru64.Tru64;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsException;
import com.seldelor.platform.util.ChecksumCalculator;
import com.seldelor.platform.util.ModelFactory;
import com.seldelor.platform.util.URIUtils;

public final class Tru64ComputerSystemAgent extends ComputerSystemAgent {
	public Tru64ComputerSystemAgent() {
		super();
		result_ = new Tru64ComputerSystemResult();
	}

	protected ComputerSystem getComputerSystemModelObject() throws OsException {
		return (ComputerSystem) ModelFactory
				.newInstance(ComputerSystem.class);
	}

	protected OperatingSystem getOperatingSystemModelObject() {
		return (OperatingSystem) ModelFactory.newInstance(Tru64.class);
	}

	protected LogicalContent getInstalledSoftware(Os osImpl, OperatingSystem osys) throws OsException {
		LogicalContent pkgContent = (LogicalContent) ModelFactory.newInstance(LogicalContent.class);
		String pkraw = osImpl.getRawInstalledSoftwareData();
		pkgContent.setContent(pkraw);
		pkgContent.setChecksum(ChecksumCalculator.getMD5Checksum(pkraw));
		// The fixed path leaves out the IP, so it is the same on every host, while the URI on the
		// next line adds the IP so each host's copy stays distinct.
		pkgContent.setFixedPath(URIUtils.newURI(OperatingSystem.class, "/Tru64", "packagesInstalledRawData").toString());
		pkgContent.setURI(URIUtils.newURI(OperatingSystem.class, osImpl.getPrimaryIP() + "/Tru64", "packagesInstalledRawData").toString());
		return pkgContent;
	}

	public LogicalContent getPatches(Os osImpl) throws OsException {
		LogicalContent patchContent = (LogicalContent) ModelFactory.newInstance(LogicalContent.class);
		String pcraw = osImpl.getRawPatchData();
		patchContent.setContent(pcraw);
		patchContent.setChecksum(ChecksumCalculator.getMD5Checksum(pcraw));
		// Unlike the package listing, the patch content gets only the per-host URI and no fixed
		// path.
		patchContent.setURI(URIUtils.newURI(OperatingSystem.class, osImpl.getPrimaryIP() + "/Tru64", "patchesInstalledRawData").toString());
		return patchContent;
	}

}
