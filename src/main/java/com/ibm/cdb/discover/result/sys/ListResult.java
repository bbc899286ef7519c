/*
 * Holds discovered objects in one list that callers read and change directly through getList. The
 * array constructor adds the given objects in their array order, and toString prints the list.
 */
package com.ibm.cdb.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.ModelObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A result that is a list of discovered objects.
 */
public class ListResult extends AbstractResult {
	private static final long serialVersionUID = 1L;
	private final List<Object> list_ = new ArrayList<Object>();

	public ListResult() {
	}

	public ListResult(ModelObject[] objects) {
		// A null array makes Arrays.asList throw a NullPointerException, but null entries inside
		// the array are added as they are.
		list_.addAll(Arrays.asList(objects));
	}

	/**
	 * The live list.
	 */
	public List<Object> getList() {
		return list_;
	}

	public String toString() {
		return list_.toString();
	}
}
