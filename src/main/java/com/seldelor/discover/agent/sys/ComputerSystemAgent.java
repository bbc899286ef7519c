package com.seldelor.discover.agent.sys;

import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.result.sys.ComputerSystemResult;
import com.seldelor.platform.model.topology.core.LogicalContent;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.OperatingSystem;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsException;

// PLACEHOLDER: signatures only, to be written
public abstract class ComputerSystemAgent extends AbstractAgent {
	protected ComputerSystemResult result_;
	protected abstract ComputerSystem getComputerSystemModelObject() throws OsException;
	protected abstract OperatingSystem getOperatingSystemModelObject();
	protected abstract LogicalContent getInstalledSoftware(Os osImpl, OperatingSystem osys) throws OsException;
	public void setSeed(com.ibm.cdb.discover.seed.Seed seed) { throw new UnsupportedOperationException("placeholder"); }
	public void discover() throws com.seldelor.discover.agent.AgentException { throw new UnsupportedOperationException("placeholder"); }
	public com.seldelor.discover.result.Result getResult() { return result_; }
	public void setResult(com.seldelor.discover.result.Result r) { }
	public abstract LogicalContent getPatches(Os osImpl) throws OsException;
}
