/*
 * Discovers the server load-balancing setup of a load balancer over SNMP and returns it as one
 * VipFunction inside a ListResult. setSeed builds the SNMP target and must run before discover,
 * which fails without one. discoverServerLoadBalancing reads four device tables in a fixed order
 * through inner table classes that share the outer target. Virtual servers and real servers are
 * read first, then real server groups that resolve their members against the real-server table,
 * then virtual services that link a group to a virtual server. An SNMP error in any table aborts
 * the whole run as an AgentException.
 */
package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.Result;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.net.vip.RealServer;
import com.seldelor.platform.model.topology.net.vip.RealServerGroup;
import com.seldelor.platform.model.topology.net.vip.Vip;
import com.seldelor.platform.model.topology.net.vip.VipFunction;
import com.seldelor.platform.model.topology.net.vip.VirtualService;
import com.seldelor.platform.model.topology.sys.Function;
import com.seldelor.platform.model.topology.sys.UnitaryComputerSystem;
import com.seldelor.platform.snmp.SnmpException;
import com.seldelor.platform.snmp.SnmpOperation;
import com.seldelor.platform.snmp.SnmpTarget;
import com.seldelor.platform.snmp.SnmpVar;
import com.seldelor.platform.snmp.SnmpVarResult;
import com.seldelor.platform.util.ModelFactory;
import com.ibm.cdb.discover.result.sys.ListResult;
import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.discover.seed.net.InternalSnmpSeed;
import com.ibm.cdb.discover.sensor.configuration.SnmpAgentConfiguration;
import com.ibm.cdb.osgi.sensor.configuration.Configurable;
import com.ibm.cdb.platform.ip.IpFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class AlteonSnmpAgent extends AbstractAgent implements Configurable {

  static private final Logger LOG = LogFactory.getLogger(AlteonSnmpAgent.class);
  private InternalSnmpSeed ip_;
  /**
   * Built by setSeed; it stays null when the seed is unusable, and discover checks that first.
   */
  private SnmpTarget target_;
  /**
   * Null until discover completes or setResult is called.
   */
  private ListResult result_;
  private SnmpAgentConfiguration configuration_;

  /**
   * Base of the four table readers; loadTable uses the outer target_, so setSeed must have set it.
   */
  private abstract class SnmpTable {

    /**
     * Reads every row of the given columns in one GETNEXT walk. The result is indexed
     * [row][column], with columns in the order of the given array, so the fixed column numbers
     * used by callers depend on that order.
     */
    protected SnmpVarResult[][] loadTable(final SnmpVar[] table) throws SnmpException {
      final SnmpOperation op = new SnmpOperation(table, SnmpOperation.GETNEXT, target_);
      LOG.info(DiscoverAgentLocalizedMessages.getFormattedString("AlteonSnmpAgent.I.0", new Object[] {
          getClass().getName()
      }));
      op.execute();

      final SnmpVarResult[][] results = op.getGETNEXTResults();
      LOG.info(DiscoverAgentLocalizedMessages.getFormattedString("AlteonSnmpAgent.I.1", new Object[] {
          new Integer(results.length), getClass().getName()
      }));

      return results;
    }

  }

  private class VirtServerTable extends SnmpTable {

    /**
     * Keyed by the row's index column as a boxed Integer, and holding only rows whose state column
     * is 2.
     */
    private HashMap virtualServerMap_ = new HashMap();
    private VipFunction parent_;

    public VirtServerTable(final VipFunction parent) throws AgentException {
      parent_ = parent;
      try {
        final SnmpVar index = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.5.1.1", 2);
        final SnmpVar ipAddress = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.5.1.2", 64);
        final SnmpVar state = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.5.1.4", 2);

        final SnmpVar[] table = {
            index, ipAddress, state
        };
        final SnmpVarResult[][] results = loadTable(table);

        // Rows whose state is not 2 get no Vip, so services pointing at them are later logged and
        // dropped by addVirtualService.
        for (int i = 0; i < results.length; i++) {
          final int vipState = results[i][2].getIntValue();
          if (vipState == 2) {
            final Vip vip = (Vip) ModelFactory.newInstance(Vip.class);
            vip.setVipAddress(IpFactory.newAddress(results[i][1].getStringValue()));
            vip.setParent(parent);
            final Integer vipIndex = results[i][0].getIntValue();
            virtualServerMap_.put(vipIndex, vip);
          }
        }
      } catch (final SnmpException e) {
        LOG.error(DiscoverAgentLocalizedMessages.getString("AlteonSnmpAgent.E.2"), e);
        throw new AgentException(InterMessageUtils.getIntactMessage(e), e);
      }
    }

    /**
     * Appends a service to the vip of the given index. An unknown index, such as one whose row was
     * skipped for its state, is logged and the service is not kept.
     */
    public void addVirtualService(final int index, final VirtualService service) {
      final Vip vip = (Vip) virtualServerMap_.get(index);
      if (vip == null) {
        LOG.error(DiscoverAgentLocalizedMessages.getFormattedString("AlteonSnmpAgent.E.3", new Object[] {
          new Integer(index)
        }));
        return;
      }

      VirtualService[] services;
      try {
        services = vip.getVirtualServices();
      } catch (final AttributeNotSetException ex) {
        services = new VirtualService[0];
      }
      // Copies into an array one longer and puts the new service last, so a vip holding 2 services
      // ends with 3, in arrival order.
      final int l = services.length;
      final VirtualService[] larger = new VirtualService[l + 1];
      System.arraycopy(services, 0, larger, 0, l);
      larger[l] = service;
      vip.setVirtualServices(larger);
    }

    /**
     * The values come from a HashMap, so the vips are returned in no set order.
     */
    public Vip[] getVips() {
      final Collection coll = virtualServerMap_.values();
      return (Vip[]) coll.toArray(new Vip[coll.size()]);
    }

  }

  private class RealServerTable extends SnmpTable {

    /**
     * Keyed by the row's index column; the group bit strings are resolved against these keys.
     */
    private HashMap realServerMap_ = new HashMap();
    private VipFunction parent_;

    public RealServerTable(final VipFunction parent) throws AgentException {
      parent_ = parent;
      try {
        final SnmpVar index = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.2.1.1", 2);
        final SnmpVar ipAddress = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.2.1.2", 64);
        final SnmpVar weight = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.2.1.3", 2);
        final SnmpVar state = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.2.1.10", 2);

        final SnmpVar[] table = {
            index, ipAddress, weight, state
        };
        final SnmpVarResult[][] results = loadTable(table);

        for (int i = 0; i < results.length; i++) {
          final int srvState = results[i][3].getIntValue();
          // Group members that point at rows dropped here are left out of their group by
          // getRealServers.
          if (srvState == 2) {
            final RealServer srv = (RealServer) ModelFactory.newInstance(RealServer.class);
            srv.setParent(parent);
            srv.setMappedIpAddress(IpFactory.newAddress(results[i][1].getStringValue()));
            srv.setLoadBalancingWeight(results[i][2].getIntValue());
            final Integer srvIndex = results[i][0].getIntValue();
            realServerMap_.put(srvIndex, srv);
          }
        }
      } catch (final SnmpException e) {
        LOG.error(DiscoverAgentLocalizedMessages.getString("AlteonSnmpAgent.E.2"), e);
        throw new AgentException(InterMessageUtils.getIntactMessage(e), e);
      }
    }

    /**
     * Returns the servers of the requested indices, in the same order. An index not in the map is
     * logged and left out.
     */
    public RealServer[] getRealServers(final int[] indices) {
      final ArrayList servers = new ArrayList();
      for (int i = 0; i < indices.length; i++) {
        final RealServer server = (RealServer) realServerMap_.get(new Integer(indices[i]));
        if (server == null) {
          LOG.error(DiscoverAgentLocalizedMessages.getFormattedString("AlteonSnmpAgent.E.4", new Object[] {
            new Integer(indices[i])
          }));
        } else {
          servers.add(server);
        }
      }

      // The array holds the map's own RealServer instances, so groups naming the same index share
      // one object.
      return (RealServer[]) servers.toArray(new RealServer[servers.size()]);
    }

  }

  private class RealServerGroupTable extends SnmpTable {

    /**
     * Keyed by group index; unlike the other tables, every row is kept whatever its contents.
     */
    private HashMap groupMap_ = new HashMap();

    public RealServerGroupTable(final VipFunction parent, final RealServerTable realServerTable) throws AgentException {
      try {
        final SnmpVar index = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.10.1.1", 2);
        final SnmpVar realServers = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.10.1.2", 4);
        final SnmpVar metric = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.10.1.3", 2);
        final SnmpVar name = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.10.1.7", 4);

        final SnmpVar[] table = {
            index, realServers, metric, name
        };
        final SnmpVarResult[][] results = loadTable(table);

        for (int i = 0; i < results.length; i++) {
          final Integer groupIndex = results[i][0].getIntValue();
          final RealServerGroup group = (RealServerGroup) ModelFactory.newInstance(RealServerGroup.class);
          group.setParent(parent);

          final int metricVal = results[i][2].getIntValue();
          group.setLoadBalancingAlgorithm(metricVal);

          // An empty device name is replaced, so group index 3 becomes "group 3".
          String nameVal = results[i][3].getStringValue();
          if (nameVal.length() == 0) {
            nameVal = "group " + groupIndex;
          }
          group.setName(nameVal);

          // Members come as a bit string: a set bit at position k (from 0) means real server index
          // k+1. The first pass sizes the array and the second fills it, so bits {false, true,
          // true} give indices {2, 3}.
          final boolean[] bits = results[i][1].getBitsValue();
          int len = 0;
          for (int bitindex = 0; bitindex < bits.length; bitindex++) {
            if (bits[bitindex]) {
              len++;
            }
          }

          final int[] indices = new int[len];
          int next = 0;
          for (int bitindex = 0; bitindex < bits.length; bitindex++) {
            if (bits[bitindex]) {
              indices[next++] = bitindex + 1;
            }
          }

          // Indices keep the bit order, so members appear in ascending real-server index.
          group.setRealServers(realServerTable.getRealServers(indices));

          groupMap_.put(groupIndex, group);
        }
      } catch (final SnmpException e) {
        LOG.error(DiscoverAgentLocalizedMessages.getString("AlteonSnmpAgent.E.2"), e);
        throw new AgentException(InterMessageUtils.getIntactMessage(e), e);
      }
    }

    public RealServerGroup getRealServerGroup(final int index) {
      return (RealServerGroup) groupMap_.get(new Integer(index));
    }

    /**
     * Writes the given real port into every member of the group with that index and returns the
     * group. An unknown index gives null, which the virtual service then stores as its group.
     */
    public RealServerGroup setRealPortInRealServers(final int realPort, final int index) {
      final RealServerGroup rsg = getRealServerGroup(index);
      if (rsg == null) {
        return rsg;
      }

      try {
        final RealServer[] rlsrvrs = rsg.getRealServers();
        // A later service naming the same group overwrites the port that an earlier one set.
        for (int i = 0; i < rlsrvrs.length; i++) {
          rlsrvrs[i].setRealPort(realPort);
          rlsrvrs[i].setRealPortType("RealPortType");
        }

        rsg.setRealServers(rlsrvrs);

      } catch (final AttributeNotSetException e) {
        LOG.error(DiscoverAgentLocalizedMessages.getString("AlteonSnmpAgent.E.5"), e);
      }

      return rsg;
    }

  }

  private class VirtServiceTable extends SnmpTable {

    /**
     * Needs both tables fully built, because each row looks up a group and appends to a vip. The
     * class keeps no state of its own.
     */
    public VirtServiceTable(final VirtServerTable virtServerTable, final RealServerGroupTable groupTable) throws AgentException {
      try {
        final SnmpVar serverIndexVar = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.8.1.1", 2);
        final SnmpVar indexVar = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.8.1.2", 2);
        final SnmpVar virtPortVar = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.8.1.3", 2);
        final SnmpVar groupVar = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.8.1.4", 2);
        final SnmpVar realPortVar = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.8.1.5", 2);
        final SnmpVar udpBalVar = new SnmpVar(".1.3.6.1.4.1.1872.2.1.5.8.1.6", 2);

        final SnmpVar[] table = {
            serverIndexVar, indexVar, virtPortVar, groupVar, realPortVar, udpBalVar
        };
        final SnmpVarResult[][] results = loadTable(table);

        for (int i = 0; i < results.length; i++) {
          final VirtualService service = (VirtualService) ModelFactory.newInstance(VirtualService.class);

          service.setVirtualPort(results[i][2].getIntValue());

          // Column 3 is the group index, and column 4 is the real port applied to that group's
          // servers.
          service.setRealServerGroup(groupTable.setRealPortInRealServers(results[i][4].getIntValue(), results[i][3].getIntValue()));

          // A column 5 value of 3 gives virtual port type 1; every other value, including 0, gives
          // type 2.
          final int udpBal = results[i][5].getIntValue();
          if (udpBal != 3) {
            service.setVirtualPortType(2);
          }
          else {
            service.setVirtualPortType(1);
          }

          // Column 0 links the service to its virtual server; unknown indices are dropped inside
          // addVirtualService.
          final int virtServerIndex = results[i][0].getIntValue();
          virtServerTable.addVirtualService(virtServerIndex, service);
        }
      } catch (final SnmpException e) {
        LOG.error(DiscoverAgentLocalizedMessages.getString("AlteonSnmpAgent.E.2"), e);
        throw new AgentException(InterMessageUtils.getIntactMessage(e), e);
      }

    }

  }

  /**
   * Accepts only an InternalSnmpSeed. SNMPv3 seeds get the address as a string plus the user with
   * its auth and privacy settings; other seeds get the address and community.
   */
  @Override
  public void setSeed(final Seed seed) {
    // A seed that cannot be used leaves no target, and discover then fails.
    target_ = null;
    try {
      ip_ = (InternalSnmpSeed) seed;
      if (!ip_.isSnmpV3()) {
        target_ = new SnmpTarget(ip_.getIpAddress(), ip_.getCommunity());
      }
      else {
        target_ =
            new SnmpTarget(ip_.getIpAddress().getStringNotation(), ip_.getUsername(), ip_.getAuthPassword(), ip_.getAuthProtocol(), ip_.getPrivPassword(),
                ip_.getEncryptionAlgorithm());
      }
    } catch (final ClassCastException ex) { // to log the case where the object is not an instanceof InternalSnmpSeed
      LOG.error(DiscoverAgentLocalizedMessages.getString("AlteonSnmpAgent.E.0"));
    } catch (final AttributeNotSetException ex) {
      // A seed that lacks a needed attribute is logged with the exception message.
      LOG.error(DiscoverAgentLocalizedMessages.getFormattedString("AlteonSnmpAgent.E.1", new Object[] {
        ex.getMessage()
      }));
    }
  }

  /**
   * Takes the SNMP port, timeout and retry settings, applied like AbstractSnmpAgent applies them.
   */
  public void setConfiguration(final Object configuration) {
    // Throws ClassCastException for any other type; null is accepted and leaves the target's own
    // settings in use.
    configuration_ = (SnmpAgentConfiguration) configuration;
  }

  @Override
  public void discover() throws AgentException, InterruptedException {
    if (target_ == null) {
      throw new AgentException(DiscoverAgentLocalizedMessages.class, "AlteonSnmpAgent.E.6");
    }
    // Overrides apply only to positive port and timeout values and to retry counts of 0 or more,
    // so a retry count of 0 is applied while -1 keeps the target's value. They stay set on target_
    // until setSeed builds a new one.
    if (configuration_ != null) {
      if (configuration_.getSnmpPort() > 0) {
        target_.setPort(configuration_.getSnmpPort());
      }
      if (configuration_.getSnmpTimeout() > 0) {
        target_.setTimeout(configuration_.getSnmpTimeout());
      }
      if (configuration_.getRetryNumber() > -1) {
        target_.setRetry(configuration_.getRetryNumber());
      }
    }
    final UnitaryComputerSystem sys = (UnitaryComputerSystem) ModelFactory.newInstance(UnitaryComputerSystem.class);
    sys.setFqdn(ip_.getFqdn());
    // The signature is copied only when the seed has one.
    if (ip_.getSignature() != null) {
      sys.setSignature(ip_.getSignature());
    }
    sys.setType("LoadBalancer");
    sys.setIsPlaceholder(true);
    // sys itself is not added to the result; it is only the parent of the vip function.

    final Function vipFunction = discoverServerLoadBalancing();
    vipFunction.setParent(sys);

    // Each run replaces any earlier result.
    result_ = new ListResult();
    result_.getList().add(vipFunction);

  }

  /**
   * Table order matters: groups resolve members against real servers, and services attach to vips
   * and groups, so each table is built before the ones that read it. The function is returned
   * without a parent; discover sets it.
   */
  public Function discoverServerLoadBalancing() throws AgentException {
    final VipFunction fun = (VipFunction) ModelFactory.newInstance(VipFunction.class);

    // discover all vips ...
    final VirtServerTable virtServerTable = new VirtServerTable(fun);

    // discover the real servers
    final RealServerTable realServerTable = new RealServerTable(fun);

    // discover real server groups
    final RealServerGroupTable realServerGroupTable = new RealServerGroupTable(fun, realServerTable);

    // discover virt service table
    new VirtServiceTable(virtServerTable, realServerGroupTable);

    final Vip[] vips = virtServerTable.getVips();
    for (int i = 0; i < vips.length; i++) {
      vips[i].setParent(fun);
    }
    fun.setVips(vips);
    fun.setName("VipFunction");
    return fun;
  }

  /*** IMPLEMENTATIONS OF Agent METHODS ARE BELOW HERE ****************************/

  @Override
  public Result getResult() {
    // Null before the first successful discover.
    return result_;
  }

  @Override
  public void setResult(final Result result) {
    // Throws ClassCastException for any other Result type.
    result_ = (ListResult) result;
  }

  public String getCommunity() {
    // Needs setSeed to have run first.
    return ip_.getCommunity();
  }

}
