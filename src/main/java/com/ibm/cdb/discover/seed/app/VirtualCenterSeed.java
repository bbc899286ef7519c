package com.ibm.cdb.discover.seed.app;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.platform.ip.IpSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * This class models a VirtualCenterSeed, which is used to represent one VirtualCenter
 * software in the input .
 * 
 * 
 */
public class VirtualCenterSeed extends AbstractSoftwareSeed {

    private static final long serialVersionUID = -4247954355345358447L;
	private final SeedHandler handler;

    /**
     * The constructor, which assigns the vcs ip address, vcs process, the ip
     * socket address of vcs's primary sap and the template name.
     * 
     * @param machineIp
     *            the vcs machine ip address.
     * @param primarySap
     *            the ip socket address of vcs's primary sap.
     * @param descr
     *            the template name; "VirtualCenter" selects the VirtualCenter
     *            handler, anything else the proxy handler.
     */
    public VirtualCenterSeed(IpSimple machineIp, BindAddress primarySap, List<RuntimeProcess> rpList, RuntimeProcess rp, String descr) {
    	super(machineIp, primarySap, rpList, rp, descr);
    	// The comparison is exact and case-sensitive, so any other spelling gets the proxy
    	// handler.
    	if (descr.equals("VirtualCenter"))
    		handler = new VcHandler(primarySap, rpList, rp);
    	else
    		handler = new ProxyHandler(machineIp, rpList, rp);
    }


	/**
	 * The constructor, which assigns the vcs ip address.
	 * 
	 * @param sessionIp
	 *            the vcs machine ip address.
	 */
	public VirtualCenterSeed(IpSimple sessionIp) {
		// Without a template name or process list, the handler is built from the address alone.
		super(sessionIp, null, null, null, "");
		handler = new VcShellHandler(sessionIp);
	}

	public VirtualCenterSeed(IpAddress ip) {
		super(ip, null, null, null, "");
		handler = new VcsaHandler(ip);
	}


	/**
	 * This and the following accessors delegate to the handler chosen in the constructor, so their
	 * results depend on which constructor was used.
	 */
	public ArrayList<Integer> getPorts() throws AttributeNotSetException {
		return handler.getPorts();
	}
    /**
     * Get the port vcs listens on.
     * 
     * @return the port vcs listens on.
     */
    public int getPort() {
		return handler.getPort();
    }
    public RuntimeProcess[] getProcessPair() {
    	return handler.getProcessPair();
    }
    public  RuntimeProcess getProcess() {
    	return handler.getProcess();
    }

   
    public BindAddress getPrimarySap() {
    	return handler.getPrimarySap();
    }

    public SeedHandler getHandler()  {
		return handler;    	
    }

	public String getUniqueKey() {
		return handler.getUniqueKey();
	}

	/* (non-Javadoc)
	 * @see com.ibm.cdb.discover.seed.Seed#getLightCopy()
	 */
	public Seed getLightCopy() {
		// The superclass copy is trimmed by the handler, which drops connections and ports from
		// both the copy's process and this seed's processes.
		Seed vc = super.getLightCopy();
		return handler.getLightSeed(vc);
	}

}
