/*
 * Connects over JMX to the domain runtime MBean server at the seed's admin address and fills a
 * WeblogicServerResult with one server and its domain. discover tries the protocols from
 * WeblogicAgentHelper in their given order. The first connection that opens is used and then
 * closed, and a read failure on that connection ends the run instead of moving on to the next
 * protocol. read takes the first MBean matching serverQuery_, or the first Server MBean when
 * serverQuery_ is null, and the name of the first Domain MBean. Call the constructor, then
 * discover, then getDelegateResult.
 */
package com.seldelor.discover.agent.app.j2ee;

import com.ibm.cdb.platform.ip.IpFactory;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.app.j2ee.WeblogicServerResult;
import com.seldelor.discover.seed.app.j2ee.WeblogicSeed;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.app.j2ee.J2EEDomain;
import com.seldelor.platform.model.topology.app.j2ee.weblogic.WebLogicServer;
import com.seldelor.platform.model.topology.net.BindAddress;
import com.seldelor.platform.util.InterMessageUtils;
import com.seldelor.platform.util.ModelFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

/**
 * Discovers a WebLogic server and its domain over JMX from the domain runtime MBean server of the
 * seed's admin server: the server named by the seed's ObjectName in server mode, else the admin
 * server.
 */
class WeblogicAgentDelegate {

	private static final Logger Log = LogFactory.getLogger(WeblogicAgentDelegate.class);

	private final WeblogicSeed seed_;

	private WeblogicServerResult result_;

	/**
	 * Null unless the constructor's mode flag is true. A null object name passed in that mode also
	 * falls back to querying every Server MBean.
	 */
	private final ObjectName serverQuery_;

	WeblogicAgentDelegate(WeblogicSeed seed, WeblogicServerResult result, boolean serverDiscoveryMode,
			ObjectName serverObjectName, Object context) {
		seed_ = seed;
		result_ = result;
		serverQuery_ = serverDiscoveryMode ? serverObjectName : null;
	}

	/**
	 * Tries each supported protocol in turn until one connects, then reads the server and domain
	 * into the result.
	 */
	void discover() throws AgentException {
		if (seed_ == null) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "WeblogicAgentDelegate.E.0");
		}
		if (result_ == null) {
			// Lets a caller pass no result, in which case getDelegateResult returns this new one.
			result_ = new WeblogicServerResult();
		}
		// Keeps only the most recent connect failure for the final exception. It stays null when
		// the protocol list is empty.
		Exception failure = null;
		String[] protocols = WeblogicAgentHelper.getSupportedProtocols();
		for (int i = 0; i < protocols.length; i++) {
			JMXConnector connector;
			try {
				connector = connect(protocols[i]);
			} catch (Exception e) {
				Log.debug("Connection over " + protocols[i] + " failed: " + e);
				failure = e;
				// Only a connect failure moves on to the next protocol.
				continue;
			}
			try {
				read(connector.getMBeanServerConnection());
				// Returns after the first successful read, and the finally block still closes the
				// connector.
				return;
			} catch (Exception e) {
				// A read failure on an open connection stops the loop here, so the remaining
				// protocols are not tried.
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "WeblogicAgentDelegate.E.1",
						new Object[] { protocols[i], InterMessageUtils.getIntactMessage(e) }, e);
			} finally {
				// A failed close is logged rather than thrown, so it cannot replace the read's
				// return or exception with its own.
				try {
					connector.close();
				} catch (IOException e) {
					Log.debug("Closing the JMX connection failed: " + e);
				}
			}
		}
		// Reached only when no protocol connected. The protocols are joined with commas, so
		// protocols a and b appear as "a,b", and the last failure is attached as the cause.
		throw new AgentException(DiscoverAgentLocalizedMessages.class, "WeblogicAgentDelegate.E.2",
				new Object[] { String.join(",", protocols), InterMessageUtils.getIntactMessage(failure) }, failure);
	}

	WeblogicServerResult getDelegateResult() {
		return result_;
	}

	private JMXConnector connect(String protocol) throws IOException, AttributeNotSetException {
		BindAddress admin = seed_.getAdminAddress();
		JMXServiceURL url = new JMXServiceURL("service:jmx:" + protocol + "://"
				+ admin.getIpAddress().getStringNotation() + ":" + admin.getPortNumber()
				+ "/jndi/weblogic.management.mbeanservers.domainruntime");
		Map<String, Object> env = new HashMap<String, Object>();
		// The seed's user and password are passed as the JNDI principal and credentials.
		env.put(Context.SECURITY_PRINCIPAL, seed_.getUser());
		env.put(Context.SECURITY_CREDENTIALS, seed_.getPassword());
		// JMXConnectorFactory looks for a provider for the URL's protocol in this package, as well
		// as among the providers it finds by default.
		env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
		Log.debug("Connecting to " + url);
		return JMXConnectorFactory.connect(url, env);
	}

	private void read(MBeanServerConnection mbs) throws IOException, JMException, AttributeNotSetException,
			WeblogicAgent2Exception, WeblogicAgent2AttributeNotSetException {
		// When several MBeans match, first takes whichever the returned set yields first, so the
		// choice among them is not fixed here.
		ObjectName name = first(mbs, serverQuery_ != null ? serverQuery_ : new ObjectName("com.bea:Type=Server,*"));
		WebLogicServer server = (WebLogicServer) ModelFactory.newInstance(WebLogicServer.class);
		server.setName((String) required(mbs, name, "Name"));
		String listenAddress = (String) mbs.getAttribute(name, "ListenAddress");
		// A null or empty ListenAddress is recorded as 0.0.0.0.
		if (listenAddress == null || listenAddress.length() == 0) {
			listenAddress = "0.0.0.0";
		}
		// The SAP's primary address is the admin address, not the listen address. ListenPort must
		// be set and must be an Integer, or the cast fails.
		server.setPrimarySAP(IpFactory.newBindAddress(IpFactory.newAddress(listenAddress),
				seed_.getAdminAddress().getIpAddress(), ((Integer) required(mbs, name, "ListenPort")).intValue()));
		// RootDirectory is optional, and a null value is stored as read.
		server.setRootDirectory((String) mbs.getAttribute(name, "RootDirectory"));

		J2EEDomain domain = (J2EEDomain) ModelFactory.newInstance(J2EEDomain.class);
		// The domain name comes from the first Domain MBean. A missing Domain MBean or a missing
		// name aborts the read.
		domain.setName((String) required(mbs, first(mbs, new ObjectName("com.bea:Type=Domain,*")), "Name"));
		server.setDomain(domain);
		// The result is changed only after every required attribute has been read, so a failed
		// read leaves it as it was.
		result_.setDomain(domain);
		result_.setAppServer(server);
		Log.debug("Discovered " + server + " in " + domain);
	}

	private static ObjectName first(MBeanServerConnection mbs, ObjectName query) throws IOException,
			WeblogicAgent2Exception {
		// queryNames with a null filter returns every name that the pattern matches.
		Iterator names = mbs.queryNames(query, null).iterator();
		if (!names.hasNext()) {
			// discover catches this exception and wraps it in an AgentException.
			throw new WeblogicAgent2Exception("No MBean matches " + query);
		}
		return (ObjectName) names.next();
	}

	private static Object required(MBeanServerConnection mbs, ObjectName name, String attribute)
			throws IOException, JMException, WeblogicAgent2AttributeNotSetException {
		Object value = mbs.getAttribute(name, attribute);
		// Only null counts as missing, so an empty string passes this check.
		if (value == null) {
			throw new WeblogicAgent2AttributeNotSetException(attribute + " of " + name);
		}
		return value;
	}
}
