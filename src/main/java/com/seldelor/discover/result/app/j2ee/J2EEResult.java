/*
 * Keeps a result's J2EE domains in a list. getDomain returns the first one, or null when the list
 * is empty. setDomain replaces the whole list with one domain, addDomain appends, and setDomains
 * copies an array into a new list.
 */
package com.seldelor.discover.result.app.j2ee;

import com.seldelor.discover.result.app.SoftwareResult;
import com.seldelor.platform.model.topology.app.j2ee.J2EEDomain;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class J2EEResult extends SoftwareResult {
	private ArrayList domains_ = new ArrayList();

	public J2EEResult() {
		super();
	}

	public J2EEDomain getDomain() {
		if (domains_.size() == 0) {
			return null;
		}
		return (J2EEDomain) domains_.get(0);
	}

	public void setDomain(J2EEDomain domain) {
		domains_.clear();
		domains_.add(domain);
	}

	public void addDomain(J2EEDomain domain) {
		domains_.add(domain);
	}

	/**
	 * Returns the field itself, so changes made by the caller alter this result's domains.
	 */
	public ArrayList getDomains() {
		return domains_;
	}

	public void setDomains(J2EEDomain[] domains) {
		// The fixed-size Arrays.asList view is copied into an ArrayList so that addDomain and
		// setDomain can still resize it.
		domains_ = new ArrayList(Arrays.asList(domains));
	}

}
