/*
 * Stand-in for a WebLogic admin server host. It serves, on 127.0.0.1 at the given port, an RMI
 * registry and a JMX connector server bound as weblogic.management.mbeanservers.domainruntime
 * (which the t3 stand-in client reaches), guarded by a user and password, with two MBeans:
 * com.bea:Name=SERVER,Type=Server (Name, ListenAddress 127.0.0.1, ListenPort PORT, RootDirectory)
 * and com.bea:Name=DOMAIN,Type=Domain (Name).
 * Run: java com.seldelor.stubs.weblogic.AdminServerStandIn PORT USER PASSWORD SERVER DOMAIN ROOT
 */
package com.seldelor.stubs.weblogic;

import java.io.Closeable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;

public class AdminServerStandIn {

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4], args[5]);
		System.out.println("Admin server stand-in listening on 127.0.0.1:" + args[0]);
		Thread.currentThread().join();
	}

	/**
	 * Starts serving; closing the returned handle stops the connector server and the registry.
	 */
	public static Closeable start(int port, final String user, final String password, String server,
			String domain, String rootDirectory) throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		RMIServerSocketFactory loopback = new Loopback();
		final Registry registry = LocateRegistry.createRegistry(port, null, loopback);
		MBeanServer mbs = MBeanServerFactory.newMBeanServer();
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("Name", server);
		attributes.put("ListenAddress", "127.0.0.1");
		attributes.put("ListenPort", Integer.valueOf(port));
		attributes.put("RootDirectory", rootDirectory);
		// Only these two MBeans, each with just the listed attributes, are registered, whereas a
		// WebLogic domain runtime server exposes many more, so any other name or attribute fails
		// here.
		mbs.registerMBean(new Values(attributes), new ObjectName("com.bea:Name=" + server + ",Type=Server"));
		mbs.registerMBean(new Values(Map.<String, Object>of("Name", domain)),
				new ObjectName("com.bea:Name=" + domain + ",Type=Domain"));
		Map<String, Object> env = new HashMap<String, Object>();
		env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, loopback);
		// Only a String[] exactly equal to {user, password} passes; a WebLogic server checks the
		// users of its security realm instead.
		env.put(JMXConnectorServer.AUTHENTICATOR, new JMXAuthenticator() {
			public Subject authenticate(Object credentials) {
				if (credentials instanceof String[]
						&& Arrays.equals((String[]) credentials, new String[] { user, password })) {
					return new Subject();
				}
				throw new SecurityException("Authentication failed");
			}
		});
		final JMXConnectorServer connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(
				new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:" + port
						+ "/weblogic.management.mbeanservers.domainruntime"), env, mbs);
		connectorServer.start();
		return new Closeable() {
			public void close() throws java.io.IOException {
				connectorServer.stop();
				UnicastRemoteObject.unexportObject(registry, true);
			}
		};
	}

	/** Server sockets bound to the loopback address only. */
	private static class Loopback implements RMIServerSocketFactory {
		public ServerSocket createServerSocket(int port) throws java.io.IOException {
			return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
		}

		public boolean equals(Object o) {
			return o instanceof Loopback;
		}

		public int hashCode() {
			return Loopback.class.hashCode();
		}
	}

	/** A read-only MBean over a map of attribute values. */
	private static class Values implements DynamicMBean {
		private final Map<String, Object> values_;

		Values(Map<String, Object> values) {
			values_ = values;
		}

		public Object getAttribute(String name) throws AttributeNotFoundException {
			if (!values_.containsKey(name)) {
				throw new AttributeNotFoundException(name);
			}
			return values_.get(name);
		}

		public AttributeList getAttributes(String[] names) {
			AttributeList list = new AttributeList();
			for (String name : names) {
				if (values_.containsKey(name)) {
					list.add(new Attribute(name, values_.get(name)));
				}
			}
			return list;
		}

		public void setAttribute(Attribute attribute) {
			throw new UnsupportedOperationException("read-only");
		}

		public AttributeList setAttributes(AttributeList attributes) {
			return new AttributeList();
		}

		public Object invoke(String action, Object[] params, String[] signature) {
			throw new UnsupportedOperationException(action);
		}

		public MBeanInfo getMBeanInfo() {
			MBeanAttributeInfo[] infos = new MBeanAttributeInfo[values_.size()];
			int i = 0;
			for (Map.Entry<String, Object> e : values_.entrySet()) {
				infos[i++] = new MBeanAttributeInfo(e.getKey(), e.getValue().getClass().getName(), e.getKey(),
						true, false, false);
			}
			return new MBeanInfo(Values.class.getName(), "Stand-in MBean", infos, null, null, null);
		}
	}
}
