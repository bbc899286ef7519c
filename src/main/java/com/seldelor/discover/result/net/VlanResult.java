package com.seldelor.discover.result.net;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.platform.model.topology.net.Vlan;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The vlans of a device and the membership of its ports in them.
 */
public class VlanResult extends AbstractResult {
	private static final long serialVersionUID = 1L;
	private Vlan[] vlans_ = new Vlan[0];
	private ArrayList vlanMembership_ = new ArrayList();

	public Vlan[] getVlans() {
		return vlans_;
	}

	public void setVlans(Vlan[] vlans) {
		vlans_ = vlans;
	}

	/**
	 * The VlanInterface of each port in each vlan.
	 */
	public ArrayList getVlanMembership() {
		return vlanMembership_;
	}

	public void setVlanMembership(ArrayList vlanMembership) {
		vlanMembership_ = vlanMembership;
	}

	public String toString() {
		return Arrays.toString(vlans_) + " " + vlanMembership_;
	}
}
