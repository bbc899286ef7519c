/*
 * Carries the AnchorHandle found or created for one address.
 */
package com.seldelor.discover.result.net;

import com.seldelor.discover.anchor.AnchorHandle;
import com.seldelor.discover.result.AbstractResult;

/**
 * The anchor found or created at an address.
 */
public class AnchorResult extends AbstractResult {
	private static final long serialVersionUID = 1L;
	private AnchorHandle anchor_;

	public AnchorHandle getAnchor() {
		return anchor_;
	}

	public void setAnchor(AnchorHandle anchor) {
		anchor_ = anchor;
	}

	public String toString() {
		return String.valueOf(anchor_);
	}
}
