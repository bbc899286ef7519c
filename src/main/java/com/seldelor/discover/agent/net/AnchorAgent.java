/*
 * Obtains a handle to an anchor on the seed's address, reusing one that findAnchor locates or
 * creating a remote one. Agents working on the same address coordinate through a static map of
 * AnchorMeta state guarded by one shared lock. While another agent holds an address in the
 * "creating" state, later agents poll every 20 seconds. discover must follow setSeed, and
 * getResult holds the handle afterwards.
 */
package com.seldelor.discover.agent.net;

import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.anchor.AnchorHandle;
import com.seldelor.discover.anchor.AnchorMeta;
import com.seldelor.discover.anchor.RemoteAnchorHandle;
import com.seldelor.discover.result.Result;
import com.seldelor.discover.result.net.AnchorResult;
import com.seldelor.discover.seed.net.AnchorSeed;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.util.InterMessageUtils;
import com.ibm.cdb.discover.seed.Seed;

import java.util.HashMap;
import java.util.Map;

public class AnchorAgent extends AbstractAgent {

  private AnchorSeed seed_;

  private AnchorResult result_;

  private Logger LOG =
      LogFactory.getLogger("com.seldelor.discover.agent.net.AnchorAgent");

  /**
   * Shared by every instance: one entry per address string, never removed here, moving through
   * "creating", "created", "found" and "failed".
   */
  private static Map<String, AnchorMeta> metaMap = new HashMap<String, AnchorMeta>();
  private static Object metaMapLock = new Object();

  @Override
  public void setSeed(final Seed seed) {
    seed_ = (AnchorSeed) seed;
  }

  /**
   * Do the discovery
   *
   * @throws AgentException
   * @throws InterruptedException Task shall cancelled
   */
  @Override
  public void discover() throws AgentException, InterruptedException {

    AnchorHandle anchor = null;
    AnchorMeta meta = null;
    try {

      final String ip = seed_.getIpAddress().getStringNotation();
      LOG.debug("AnchorAgent: creating anchor client on ip = " + ip);

      // wait while another agent is still creating the anchor for this ip
      while (true) {
        // The first agent for an address inserts a fresh meta and leaves the loop at once. Later
        // agents read the existing meta's state outside the lock.
        synchronized (metaMapLock) {
          meta = metaMap.get(ip);
          if (meta == null) {
            meta = new AnchorMeta(ip);
            metaMap.put(ip, meta);
            LOG.debug("AnchorAgent: new ip = " + ip);
            break;
          }
          LOG.debug("AnchorAgent: existing ip = " + ip);
        }

        LOG.debug("AnchorAgent: init, meta = {" + meta + '}');

        final String state = meta.getState();
        if (!state.equals("creating")) {
          LOG.debug("AnchorAgent: not creating, so break");
          break;
        }
        LOG.debug("AnchorAgent: in the process of creating, so sleep 20 secs and retry");
        Thread.sleep(20000);
        LOG.debug("AnchorAgent: done sleep 20 secs, retrying");
      }

      LOG.debug("AnchorAgent: calling AnchorHandle.findAnchor on ip = " + ip);
      anchor =
          AnchorHandle.findAnchor(seed_.getIpAddress().getStringNotation());

      if (anchor == null) {
        LOG.debug("AnchorAgent: anchorHandle is null, calling RemoteAnchorHandle.createAnchor with parent = " + seed_.getParent() + ", ip = " + ip + ", port = " + seed_.getPort() + ", runId = " + seed_.getRunId());

        // The address is marked before the remote call, so other agents for it wait instead of
        // creating a second anchor.
        meta.setState("creating");
        LOG.debug("AnchorAgent: creating, meta = {" + meta + '}');
        anchor =
            RemoteAnchorHandle.createAnchor(seed_.getParent(),
                seed_.getIpAddress().getStringNotation(), seed_.getPort(),
                seed_.getRunId());
        LOG.debug("AnchorAgent: created anchor = " + anchor + " on ip = " + ip);
        meta.setState("created");
        LOG.debug("AnchorAgent: created, meta = {" + meta + '}');
      } else {
        LOG.debug("AnchorAgent: anchorHandle is NOT null, start sleep 20 secs");
        meta.setState("found");
        LOG.debug("AnchorAgent: found, meta = {" + meta + '}');
        Thread.sleep(20000);
        LOG.debug("AnchorAgent: ended sleep 20 secs");
      }

      // A result is set only when a handle was obtained; otherwise the previous result is kept.
      if (anchor != null) {
        result_ = new AnchorResult();
        result_.setAnchor(anchor);
      }
    } catch (InterruptedException ex) {
      // Cancellation is passed on unchanged and leaves the state of the address as it is.
      throw ex;
    } catch (Exception ex) {
      // Marking the address "failed" ends other agents' waiting; each then leaves its loop and
      // tries findAnchor itself.
      meta.setState("failed");
      LOG.debug("AnchorAgent failed, meta = {" + meta + '}', ex);
      throw new AgentException(DiscoverAgentLocalizedMessages.class,
          "AnchorAgent.E.0", new Object[]{InterMessageUtils
          .getIntactMessage(ex)});
    }

  }

  @Override
  public Result getResult() {
    return result_;
  }

  @Override
  public void setResult(final Result result) {
    result_ = (AnchorResult) result;
  }

}
