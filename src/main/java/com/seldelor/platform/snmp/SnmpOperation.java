package com.seldelor.platform.snmp;

import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks columns of a table together, row by row, with the given request type.
 */
public class SnmpOperation {
	/** The GETNEXT request's PDU tag, 0xA1, as a signed byte */
	public static final int GETNEXT = -95;

	private final SnmpVar[] vars_;
	private final int pduType_;
	private final SnmpTarget target_;
	private SnmpVarResult[][] results_ = new SnmpVarResult[0][];

	/**
	 * @param pduType The PDU tag as a signed byte, e.g. GETNEXT
	 */
	public SnmpOperation(SnmpVar[] vars, int pduType, SnmpTarget target) {
		vars_ = vars;
		pduType_ = pduType & 0xFF;
		target_ = target;
	}

	/**
	 * Reads every row of the columns.
	 * 
	 * @throws SnmpTimeoutException When the agent does not answer
	 * @throws SnmpException When the agent answers with an error or no request can be sent
	 */
	public void execute() throws SnmpException {
		OID[] columns = new OID[vars_.length];
		for ( int i = 0; i < columns.length; i++ )
			columns[i] = vars_[i].oid_;
		List<SnmpVarResult[]> rows = new ArrayList<SnmpVarResult[]>();
		Snmp snmp = null;
		try {
			Target<?> target = target_.toTarget();
			snmp = target_.openSession();
			TableUtils walker = new TableUtils(snmp, new DefaultPDUFactory(pduType_));
			for ( TableEvent event : walker.getTable(target, columns, null, null) ) {
				if ( event.getStatus() == TableEvent.STATUS_TIMEOUT )
					throw new SnmpTimeoutException(target_ + ": " + event.getErrorMessage());
				if ( event.isError() )
					throw new SnmpException(target_ + ": " + event.getErrorMessage(), event.getException());
				VariableBinding[] cells = event.getColumns();
				if ( cells == null )
					continue;
				SnmpVarResult[] row = new SnmpVarResult[cells.length];
				for ( int i = 0; i < cells.length; i++ )
					row[i] = new SnmpVarResult(cells[i] == null ? Null.instance : cells[i].getVariable(),
							target_.charset_);
				rows.add(row);
			}
		}
		catch ( IOException e ) {
			throw new SnmpException(target_ + ": " + e.getMessage(), e);
		}
		finally {
			if ( snmp != null )
				try {
					snmp.close();
				}
				catch ( IOException e ) {
					// nothing left to release
				}
		}
		results_ = rows.toArray(new SnmpVarResult[rows.size()][]);
	}

	/**
	 * @return Rows x columns, the columns in the order passed in
	 */
	public SnmpVarResult[][] getGETNEXTResults() {
		return results_;
	}
}
