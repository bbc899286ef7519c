/*
 * Discovers a WebLogic server by handing the work to a WeblogicAgentDelegate and keeping the
 * result that the delegate returns. The seed and result must be set before discover runs, because
 * discover passes seed_, result_, serverDiscoveryMode_ and serverObjectName_ straight to a new
 * delegate. Post-processing runs only in server discovery mode. It opens an Os for the server's
 * address, fills the server's process pools from that host, replaces each runtime process with a
 * fresh copy of its set attributes, and then discovers application descriptors under the server
 * root. Whether the agent may be pooled depends on an injected configuration.
 */
package com.seldelor.discover.agent.app.j2ee;

import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.Poolable;
import com.seldelor.discover.agent.app.AbstractAppServerAgent;
import com.seldelor.discover.agent.app.appdescriptor.AppDescriptorAgentDelegate;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.Result;
import com.seldelor.discover.result.app.j2ee.WeblogicServerResult;
import com.seldelor.discover.seed.app.j2ee.WeblogicSeed;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.topology.app.AppServer;
import com.seldelor.platform.model.topology.app.j2ee.weblogic.WebLogicServer;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.sys.RuntimeProcess;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsFactory;
import com.seldelor.platform.util.InterMessageUtils;
import com.seldelor.platform.util.ModelFactory;
import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.discover.sensor.configuration.PoolableConfiguration;
import com.ibm.cdb.osgi.sensor.configuration.Configurable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class WeblogicAgent extends AbstractAppServerAgent implements Configurable,Poolable {

    /**
     * Replaced by a new delegate on every call to discover.
     */
    WeblogicAgentDelegate agentDelegate_;

    private Logger Log = LogFactory.getLogger("WeblogicAgent");

    private WeblogicSeed seed_;

    private WeblogicServerResult result_;

    /**
     * Becomes true only when the seed carries a server ObjectName string. It decides whether
     * postProcessResult does any work.
     */
    private boolean serverDiscoveryMode_ = false;
    //server ObjectName taken from the seed

    private ObjectName serverObjectName_ = null;

    /**
     * Set by setConfiguration. While it is null, doPool answers false.
     */
    private PoolableConfiguration configuration = null;


    @Override
    public Result getResult() {
        return result_;
    }

    @Override
    public void setResult(Result result) {
        // A result of any type other than WeblogicServerResult fails this cast with a
        // ClassCastException.
        result_ = (WeblogicServerResult) result;
    }

    @Override
    public void discover() throws AgentException {

        // If setSeed dropped a seed because of a malformed ObjectName, the delegate is built with
        // a null seed and with serverDiscoveryMode_ still true.
        agentDelegate_ = new WeblogicAgentDelegate(seed_,result_,serverDiscoveryMode_,serverObjectName_,getDiscoveryContext());
        agentDelegate_.discover(); //delegate the discovery
        // The delegate's result replaces the stored one, so getResult and postProcessResult both
        // see what the delegate found.
        result_ = agentDelegate_.getDelegateResult();
    }

    @Override
    public String[] getRequiredJars() {
        // seed_ is null when no seed was set, or when setSeed discarded a seed whose ObjectName
        // failed to parse.
        if(seed_ == null)
        {
            Log.debug("GetRequiredJars = seed == null");
            return null;
        }
        else
        {
            Log.debug("SEED CLASSPATH:" + seed_.getJarsPaths());
            return seed_.getJarsPaths();
        }

    }

    @Override
    public boolean needsLocalAnchor() {
        return true;
    }

    @Override
    public String getJVMSpecification() {
        // The JVM requested is the same for every seed.
        return "jdk-1.4.2";
    }

    @Override
    public void setSeed(Seed seed) {
        // A seed of another type fails this cast. A null seed makes the next line throw a
        // NullPointerException.
        seed_ = (WeblogicSeed) seed;

        Log.debug("Weblogic Seed Shell Domain :" + seed_.getShellDomain());

        if (seed_.getServerObjectName() != null) {
            // The flag is set before the name is parsed, so it stays true even when parsing fails
            // and the seed is dropped.
            serverDiscoveryMode_ = true;
            try {
                serverObjectName_ = new ObjectName(seed_.getServerObjectName());
                Log.debug("Weblogic Seed ObjectName :" + seed_.getServerObjectName());
            } catch (MalformedObjectNameException e) {
                Log.debug("Invalid ObjectName :" + seed_.getServerObjectName());
                // Dropping the seed makes getRequiredJars return null and gives the next delegate
                // a null seed.
                seed_ = null;
            } catch (NullPointerException e) {
                Log.debug("Invalid Seed : " + e);
            }
        }
    }

    /*
     * Updates the WeblogicServer and its corresponding RuntimeProcess objects based on the information gathered from
     * the Weblogic.
     *
     * This method is used for WeblogicServer discovery only.
     *
     */
    @Override
    public void postProcessResult() throws AgentException {

        if (!serverDiscoveryMode_) {
            return; //do nothing
        }
        if (result_ != null) {
            // The array holds the single app server from the result, so the loop body runs exactly
            // once.
            AppServer[] servers = new AppServer[1];
            servers[0] = result_.getAppServer();
            for (int i = 0; i < servers.length; i++) {
                try {
                    Os os = null;
                    BindAddress primarySAP = servers[i].getPrimarySAP();
                    if ((primarySAP.getIpAddress() != null) && !primarySAP.getIpAddress().getStringNotation().equals("0.0.0.0")) {
                        os = OsFactory.newOs(
                                           primarySAP.getIpAddress().getStringNotation(), getDiscoveryContext());
                    } else {
                        os = OsFactory.newOs(
                                           primarySAP.getPrimaryIpAddress().getStringNotation(), getDiscoveryContext());
                    }

                    // Without an Os, the error is logged, a warning naming the primary IP and port
                    // is added to the result, and the server is skipped.
                    if (os == null) {
                        //error
                        Log.error(DiscoverAgentLocalizedMessages.getFormattedString("WeblogicAgent.E.11"
                                                           , new Object[] {primarySAP}));
                        Object[] args = {primarySAP.getPrimaryIpAddress().getStringNotation(),
                                         primarySAP.getPortNumber()};
                        result_.warning(InterMessageUtils.getFormattedString(
                            DiscoverAgentLocalizedMessages.class, "WeblogicAgent.W.0", args));
                        continue;
                    }

                    os.assignProcessPool(servers[i], null);
                    try
                    {
                      // Only the first process pool is read. A missing pool or a null array is
                      // caught below, which leaves the processes as they were.
                      RuntimeProcess runtimeProcesses[] = servers[i].getProcessPools()[0].getRuntimeProcesses();
                      for(int j = 0; j < runtimeProcesses.length; j++)
                      {
                          RuntimeProcess rp1 = runtimeProcesses[j];

                          // Each copy receives only the attributes that are set on the original.
                          // The copy is then written back into the same array slot that the getter
                          // returned.
                          RuntimeProcess rp = (RuntimeProcess)ModelFactory.newInstance(RuntimeProcess.class);

                          if(rp1.hasCmdLine())
                              rp.setCmdLine(rp1.getCmdLine());
                          if(rp1.hasCommand())
                              rp.setCommand(rp1.getCommand());
                          if(rp1.hasCWD())
                              rp.setCWD(rp1.getCWD());
                          if(rp1.hasEnv())
                              rp.setEnv(rp1.getEnv());
                          if(rp1.hasExecutable())
                              rp.setExecutable(rp1.getExecutable());
                          if(rp1.hasListenPorts())
                              rp.setListenPorts(rp1.getListenPorts());
                          if(rp1.hasParent())
                              rp.setParent(rp1.getParent());
                          if(rp1.hasPID())
                              rp.setPID(rp1.getPID());
                          if(rp1.hasWindowsServices())
                              rp.setWindowsServices(rp1.getWindowsServices());

                          runtimeProcesses[j] = rp;
                      }

                    }
                    catch(Exception e)
                    {
                        //leave the runtime processes unchanged
                    }
                } catch (Exception e) {
                    //log that the server could not be processed
                    Log.error(DiscoverAgentLocalizedMessages.getFormattedString("WeblogicAgent.E.12"
                                                       , new Object[] {servers[i]}));
                    // A failure for one server is logged and does not stop the loop.
                    // discoverAppDescriptors still runs afterwards.
                    continue;
                }
            }

            // Update/discover AppDescriptor if available
            discoverAppDescriptors();
        }
    }

    /**
     * Any exception here is logged as a warning and swallowed, so descriptor problems never fail
     * the agent.
     */
    @Override
    public void discoverAppDescriptors() {

        try {

            Log.debug("discoverAppDescriptors()");

            //get the result
            if (result_ == null) {
                Log.debug("discoverAppDescriptors() : Cannot Find result");
                return;
            }

            //get the weblogic server from result
            WebLogicServer appServer = (WebLogicServer) result_.getAppServer();

            Log.debug("discoverAppDescriptors() :  Calling Delegate on Server :" + appServer);
            if (appServer == null) {
                Log.debug("discoverAppDescriptors() : Cannot Find Weblogic server in the result");
                return;
            }
            // The AppDescriptor discovery obtains the root directory of the weblogic server and appends the
            // 'appdescriptors' folder to find the decriptors. However on some platforms, the root directory is not set.
            // For such platforms, let it go ahead with unset root directory.
            // TODO : Find a way to set the root directory.
            if (appServer.hasRootDirectory()) {
                // strip off the 'bin' if it is there
                Pattern pattern = Pattern.compile("(.+)[\\\\|\\/]bin([\\\\|\\/]|$)");
                String rootDirectory = appServer.getRootDirectory();

                // The pattern matches a path component named bin that is followed by a separator
                // or by the end of the string. Because the greedy (.+) is used, the last such
                // component is the one matched.
                Matcher matcher = pattern.matcher(rootDirectory);
                if (matcher.find()) {
                    Log.debug("Stripping 'bin' from the server root of " + rootDirectory);

                    // For example, /opt/wl/server/bin becomes /opt/wl/server, and C:\wl\bin\
                    // becomes C:\wl. A root with no bin component is used unchanged.
                    rootDirectory = matcher.group(1);
                }

                // A forward slash is appended on every OS. A null seed_ throws here, and the outer
                // catch handles it.
                AppDescriptorAgentDelegate.discover(result_,
                                                    appServer,
                                                    rootDirectory + "/" + "appdescriptors",
                                                    getDiscoveryContext(),
                                                    seed_.getScope());
            } else {
                Log.debug("Weblogic server root is not set, probably wont find any app descriptors");
                // An empty descriptor path is passed when the server root is unknown.
                AppDescriptorAgentDelegate.discover(result_, appServer, "", getDiscoveryContext(), seed_.getScope());
            }

        } catch (Exception e) {
            Log.debug("discoverAppDescriptors() : Problem Processing AppDescriptors :", e);
            Log.warning(DiscoverAgentLocalizedMessages.getString("WeblogicAgent.W.1"), e);
            //consume exception
        }
    }

    public void setConfiguration(Object o) {
         // An object of any other type fails this cast with a ClassCastException.
         configuration = (PoolableConfiguration)o;
    }


    /**
     * Pooling is allowed only when a configuration is present and it permits pooling in the JVM.
     */
    public boolean doPool() {
         if (configuration!=null) {
             return configuration.getAllowSensorToBePooledInJVM();
         }
         return false;
     }


}
