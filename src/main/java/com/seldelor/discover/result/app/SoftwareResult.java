package com.seldelor.discover.result.app;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.ModelObject;

import java.util.ArrayList;

/**
 * The result of a software discovery, with the further model objects found beside it.
 */
public abstract class SoftwareResult extends AbstractResult {
	private static final long serialVersionUID = 1L;
	ArrayList extendedResultsList_ = new ArrayList();

	/**
	 * The live list.
	 */
	public ArrayList getExtendedResults() {
		return extendedResultsList_;
	}

	public void addExtendedResult(ModelObject m) {
		extendedResultsList_.add(m);
	}
}
