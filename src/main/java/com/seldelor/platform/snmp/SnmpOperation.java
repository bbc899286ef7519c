package com.seldelor.platform.snmp;

// PLACEHOLDER: signatures only, to be written
public class SnmpOperation {
	public SnmpOperation(SnmpVar[] vars, int pduType, SnmpTarget target) { throw new UnsupportedOperationException("placeholder"); }
	public void execute() throws SnmpException { throw new UnsupportedOperationException("placeholder"); }
	public SnmpVarResult[][] getGETNEXTResults() { throw new UnsupportedOperationException("placeholder"); }
}
