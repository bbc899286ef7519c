package com.seldelor.discover.agent.app.j2ee;

import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.model.topology.net.IpAddress;
import com.seldelor.platform.model.topology.sys.DNSLookup;
import com.seldelor.platform.os.Os;
import com.seldelor.platform.os.OsException;
import com.seldelor.platform.os.WindowsOs;
import com.ibm.cdb.platform.ip.IpFactory;

import java.io.StringReader;
import java.util.ArrayList;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Class to help find the web server (e.g.Apache or IIS) plug-in connections to
 * WebSphere app-servers for a given web server.
 *
 * It extracts the plug-in connections listed in the server clusters of the web server's
 * plug-in configuration file.
 *
 *
 */
public class WebSpherePluginConfigHelper {

    private static final Logger Log = LogFactory.getLogger("WebSpherePluginConfigHelper");

    /**
     * Parse the web server plug-in configuration file and extract the plug-in bind addresses
     * relevant to the given web server.
     *
     * @param os Shell object for the web server
     * @param pluginConfigFileName full qualifying path name of the plug-xml file
     * @param webServerPrimarySAP the server's primary bind address
     * @return array of plug-in bind addresses matched to the given web server
     */
    public static BindAddress[] parseConfigFile(
            Os os, String pluginConfigFileName, BindAddress webServerPrimarySAP) {
        Log.debug("parseConfigFile(" + pluginConfigFileName + ")");

        try {
            // Precondition: the web server needs an IP address and a port. Without them the method
            // returns null before any file is read.
            if ((webServerPrimarySAP == null) || (!webServerPrimarySAP.hasPrimaryIpAddress())
                    || (!webServerPrimarySAP.hasPortNumber())) {
                Log.error(DiscoverAgentLocalizedMessages.getString(
                                "WebSpherePluginConfigHelper.E.0"));
                return null;
            }

            // This dotted string is later compared as text with each transport Hostname. A
            // transport written with exactly this IP is therefore treated like a wildcard.
            String webServerIpDotN = webServerPrimarySAP.getPrimaryIpAddress().getStringNotation();
            int webServerPortNum = webServerPrimarySAP.getPortNumber();

            Log.debug("parseConfigFile() - web server to be matched is running at "
                    + webServerIpDotN + ":" + webServerPortNum);

            // Retrieve the plug-in XML file.
            String res = null;
            // The command output is taken as the file contents. A missing file is caught only by
            // the text "cannot open". Any other error text reaches the XML parser and fails there.
            // The path is quoted, so that one with spaces stays one argument.
            if (os instanceof WindowsOs) {
                res = os.executeCommand("type \"" + pluginConfigFileName + "\"");
            } else {
                res = os.executeCommand("cat '" + pluginConfigFileName.replace("'", "'\\''") + "'");
            }

            // was the file found?
            if (res.indexOf("cannot open") != -1) {
                Log.error(DiscoverAgentLocalizedMessages.getFormattedString(
                        "WebSpherePluginConfigHelper.E.1",
                        new Object[] {pluginConfigFileName, res}));
                return null;
            }

            // Parse the xml configuration for learning about existing connections
            // between this web server and WebSphere app-servers.
            InputSource srcXML = new InputSource(new StringReader(res));
            DOMParser parser = new DOMParser();
            try {
                // do not resolve external entities or DTDs referenced by the file
                parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                // Any parse error ends the whole call with null, so no partial results are
                // returned.
                parser.parse(srcXML);
            } catch (Exception ex) {
                Log.error(DiscoverAgentLocalizedMessages.getString(
                        "WebSpherePluginConfigHelper.E.2"), ex);
                return null;
            }
            Document doc_ = parser.getDocument();

            //Get list of all ServerCluster elements
            BindAddress[] matchedPluginConnections =
                extractBindAddressesFromServerCluster(doc_, os, webServerIpDotN);

            // Callers get either a non-empty array or null, never an empty array.
            if (matchedPluginConnections != null && matchedPluginConnections.length > 0) {
                Log.debug("parseConfigFile() - found plug-in connections for web server: "
                        + matchedPluginConnections);
                return matchedPluginConnections;
            } else {
                Log.warning(DiscoverAgentLocalizedMessages.getString(
                        "WebSpherePluginConfigHelper.W.2"));
            }

        } catch (Exception sce) {
            // Any other failure, such as from executeCommand, is logged here and turns into the
            // null return below.
            Log.error(DiscoverAgentLocalizedMessages.getString(
                    "WebSpherePluginConfigHelper.E.3" ), sce);
        }

        return null;
    }

    /**
     * Extract a list of plug-in bind addresses found in the plug-in configuratino file.
     *
     * @param doc_ dom document
     * @param os web server's OS
     * @param webServerIpDotN dotted notation IP address of the web server
     * @return array of plug-in bind addresses matched to the given web server
     * @throws Exception if unexpected error occured
     */
    private static BindAddress[] extractBindAddressesFromServerCluster(
            Document doc_, Os os, String webServerIpDotN) throws Exception {

        // The search covers the whole document in document order, so nested ServerCluster elements
        // are included.
        NodeList clusters = doc_.getElementsByTagName("ServerCluster");
        if ((clusters == null) || (clusters.getLength() < 1)) {
            Log.debug("extractBindAddressesFromServerCluster() found no server clusters, "
                    + "returning null");
            return null;
        }
        Log.debug("extractBindAddressesFromServerCluster() found " + clusters.getLength()
                + " <ServerCluster> elements");

        ArrayList bindAddresses = new ArrayList();
        for (int i = 0; i < clusters.getLength(); i++) {
            Element cluster = (Element) clusters.item(i);
            NamedNodeMap attributes = cluster.getAttributes();
            Node clusterName = attributes.getNamedItem("Name");

            // cluster element must have a name
            if (clusterName == null || clusterName.getNodeValue() == null) {
                // The Name value is only checked for presence and is not used otherwise.
                continue;
            }

            // collect the transports of every server within this cluster
            Log.debug("extractBindAddressesFromServerCluster() found a match to "
                    + "server cluster");
            NodeList servers = cluster.getElementsByTagName("Server");
            // One cluster with no Server elements ends the whole extraction with null. Addresses
            // already collected from earlier clusters are discarded.
            if (servers != null && servers.getLength() < 1) {
                Log.warning(DiscoverAgentLocalizedMessages.getString(
                        "WebSpherePluginConfigHelper.W.9" ));
                return null;
            } else {
                for (int j = 0; j < servers.getLength(); j++) {
                    Element server = (Element) servers.item(j);
                    NodeList transports = server.getElementsByTagName("Transport");
                    // A server without transports is skipped, and the remaining servers are still
                    // processed.
                    if ((transports != null) && transports.getLength() < 1) {
                        Log.warning(DiscoverAgentLocalizedMessages.getString(
                            "WebSpherePluginConfigHelper.W.10" ));
                        continue;
                    } else {
                        for (int k = 0; k < transports.getLength(); k++) {
                            Element transport = (Element) transports.item(k);
                            NamedNodeMap tAttributes = transport.getAttributes();
                            Node hostName = tAttributes.getNamedItem("Hostname");
                            Node portNum = tAttributes.getNamedItem("Port");

                            // Transports missing Hostname or Port are skipped without a log entry.
                            if ((hostName != null) && (hostName.getNodeValue() != null)
                                    && (portNum != null) && (portNum.getNodeValue() != null)) {

                                IpAddress hostIp = resolveHost(
                                        hostName.getNodeValue(), os, webServerIpDotN);

                                if (hostIp != null) {
                                    int port;
                                    try {
                                        // The port must parse as a decimal int, e.g. "9080".
                                        // Otherwise only this transport is dropped.
                                        port = Integer.valueOf(portNum.getNodeValue());
                                    } catch (NumberFormatException nfe) {
                                        continue;
                                    }
                                    BindAddress ba =
                                        IpFactory.newBindAddress(hostIp, hostIp, port);
                                    Log.debug("extractBindAddressesFromServerCluster() "
                                            + "matched connection to WebSphere at " + hostIp
                                            + ":" + port);
                                    // Duplicates are not removed. Two transports to the same host
                                    // and port yield two entries.
                                    bindAddresses.add(ba);
                                }
                            }
                        } // loop over transports
                    }
                }
            }
        }

        //
        // return the results
        //
        if (bindAddresses != null && bindAddresses.size() > 0) {
            Log.debug("extractBindAddressesFromServerCluster() found "
                    + bindAddresses.size() + " matching connections");
            return (BindAddress[]) bindAddresses.toArray(new BindAddress[0]);
        } else {
            Log.warning(DiscoverAgentLocalizedMessages.getString(
                    "WebSpherePluginConfigHelper.W.11" ));
            return null;
        }
    }

    /**
     * Resolve a host name from the plug-in configuration file into an IpAddress.
     *
     * @param host host string as already parsed by the configuration file parser
     * @param os web server's OS
     * @param webServerIpDotN web server's dotted notation of the IP address
     * @return resolved IpAddress or null if failed to resolve
     */
    private static IpAddress resolveHost(String host, Os os, String webServerIpDotN) {
        // Trimming applies only to these comparisons. The untrimmed host string goes to the DNS
        // lookup.
        if ((host == null) || host.trim().equals(webServerIpDotN)
                || host.trim().equals("") || host.trim().equals("*")) {
            // empty, wildcard or the web server's own address
            Log.debug("resolveHost() - invalid or default host name provided, "
                    + "using host machine address ");
            try {
                // These cases map to the IP of the Os session, which need not equal
                // webServerIpDotN.
                return os.getSession().getIp();
            } catch (OsException e) {
                // A null return makes the caller skip the transport.
                return null;
            }
        }

        // try to resolve the remote host name
        try {
            // Any failure, including a null lookup result, is logged as a warning and gives null.
            DNSLookup dl = os.getRemoteDNSLookup(os.getSession().getHost(), host);
            IpAddress hostIp = dl.getIp();
            Log.debug("resolveHost() - resolved host to " + hostIp);
            return hostIp;
        } catch (Exception ex) {
            Log.warning(DiscoverAgentLocalizedMessages.getFormattedString(
                    "WebSpherePluginConfigHelper.W.12", new Object[] {host}), ex);
            return null;
        }
    }

}
