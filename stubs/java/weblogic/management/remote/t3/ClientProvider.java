/*
 * Stand-in for the WebLogic t3 JMX client, which no package registry serves. It reaches
 * service:jmx:t3://HOST:PORT/jndi/NAME through the JDK's RMI connector, as
 * service:jmx:rmi:///jndi/rmi://HOST:PORT/NAME, with the JNDI principal and credentials handed on
 * as JMX credentials. See com.seldelor.stubs.weblogic.AdminServerStandIn for the server side.
 */
package weblogic.management.remote.t3;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

public class ClientProvider implements JMXConnectorProvider {

	public JMXConnector newJMXConnector(JMXServiceURL url, Map<String, ?> environment) throws IOException {
		String path = url.getURLPath();
		if (!path.startsWith("/jndi/")) {
			throw new MalformedURLException("Not a /jndi/ URL: " + url);
		}
		JMXServiceURL rmiUrl = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + url.getHost() + ":"
				+ url.getPort() + "/" + path.substring("/jndi/".length()));
		Map<String, Object> env = new HashMap<String, Object>(environment);
		env.put(JMXConnector.CREDENTIALS, new String[] { (String) env.remove(Context.SECURITY_PRINCIPAL),
				(String) env.remove(Context.SECURITY_CREDENTIALS) });
		return JMXConnectorFactory.newJMXConnector(rmiUrl, env);
	}
}
