package com.seldelor.platform.snmp;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A table read from an agent: named columns below a table OID, loaded with GETNEXT walks.
 */
public class SnmpTable {
	private static final Logger LOG = LogFactory.getLogger(SnmpTable.class);

	private final String name_;
	private final String tableOid_;
	private final SnmpTarget target_;
	private final List<String> columns_ = new ArrayList<String>();
	private final List<SnmpVar> vars_ = new ArrayList<SnmpVar>();
	private SnmpVarResult[][] rows_ = new SnmpVarResult[0][];

	public SnmpTable(String name, String tableOid, SnmpTarget target) {
		name_ = name;
		tableOid_ = tableOid;
		target_ = target;
	}

	/**
	 * Adds the column at tableOid.subOid, of the given ASN.1 type, under a name.
	 */
	public void add(String column, String subOid, int type) {
		columns_.add(column);
		vars_.add(new SnmpVar(tableOid_ + "." + subOid, type));
	}

	public void load() throws SnmpException {
		SnmpOperation op = new SnmpOperation(vars_.toArray(new SnmpVar[vars_.size()]), SnmpOperation.GETNEXT, target_);
		op.execute();
		rows_ = op.getGETNEXTResults();
		LOG.debug("Loaded " + rows_.length + " rows of " + name_ + " from " + target_);
	}

	public int size() {
		return rows_.length;
	}

	public SnmpVarResult getResult(int row, String column) {
		return rows_[row][columns_.indexOf(column)];
	}
}
