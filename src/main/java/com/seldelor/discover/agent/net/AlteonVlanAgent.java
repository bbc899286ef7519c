/*
 * Maps the VLANs and ports of a switch over SNMP. The VLAN configuration table is read first,
 * creating a VLAN for each row in state 2. The port table is read next, and each enabled port is
 * created and assigned to the VLAN named by its PVID. Because of this order, the VLANs exist
 * before ports are assigned to them.
 */
package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AgentException;
import com.seldelor.platform.snmp.SnmpException;
import com.seldelor.platform.snmp.SnmpTable;

public class AlteonVlanAgent extends AbstractVlanAgent {

  @Override
  public void snmpDiscover() throws AgentException, InterruptedException, SnmpException {
    parseCurrentConfigTable();
    parseCurrentPortTable();
  }

  /**
   * Get the current configuration table and prepares the required vlans.
   *
   */
  protected void parseCurrentConfigTable() throws AgentException, SnmpException {
    // Each add names a column by its suffix under the table's base OID, and rows are then read
    // back by that name.
    final SnmpTable curCfg = new SnmpTable("curCfgTable", ".1.3.6.1.4.1.1872.2.1.4.2.1", this.getTarget());
    curCfg.add("vlanId", "1", 2);
    curCfg.add("vlanName", "2", 4);
    curCfg.add("ports", "3", 4);
    curCfg.add("state", "4", 2);
    curCfg.load();
    for (int i = 0; i < curCfg.size(); i++) {
      if (curCfg.getResult(i, "state").getIntValue() == 2) { //Verify status is enabled
        final int vlanId = curCfg.getResult(i, "vlanId").getIntValue();
        this.createVlan(vlanId, curCfg.getResult(i, "vlanName").getStringValue());
      }
    }
  }

  protected void parseCurrentPortTable() throws AgentException, SnmpException {
    final SnmpTable portCurCfg = new SnmpTable("agPortCurCfgTable", ".1.3.6.1.4.1.1872.2.1.2.3.2.1", this.getTarget());
    portCurCfg.add("indx", "1", 2);
    portCurCfg.add("state", "4", 2);
    portCurCfg.add("vlanTag", "5", 2); //1 is disable; 2 is enable
    portCurCfg.add("PVID", "8", 2);
    portCurCfg.load();
    for (int i = 0; i < portCurCfg.size(); i++) {
      if (portCurCfg.getResult(i, "state").getIntValue() == 2) { //Verify status is enabled
        final int portIndex = portCurCfg.getResult(i, "indx").getIntValue();
        createPort(portIndex);
        // A vlanTag of 2 marks the port as a trunk; any other value makes it untagged.
        final boolean isTrunk = portCurCfg.getResult(i, "vlanTag").getIntValue() == 2;
        // Only the PVID VLAN is assigned here, even for trunk ports.
        final int vlanId = portCurCfg.getResult(i, "PVID").getIntValue();
        assignPortToVlan(vlanId, portIndex, isTrunk);
      }
    }
  }
}
