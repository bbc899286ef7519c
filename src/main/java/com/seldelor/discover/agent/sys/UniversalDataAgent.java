/*
 * Turns a seed's text, or the contents of a file named by the seed, into model objects through a
 * UniversalDataAdapter built from the agent's configuration. setConfiguration and setSeed must be
 * called before discover(). discover() checks the seed tag against the configured match tag and
 * calls parseConfiguration to build the adapter. It then reads the text, transforms it, and stores
 * either the objects or a file holding them in a ListResult. getResult returns that result, while
 * setResult ignores its argument.
 */
package com.seldelor.discover.agent.sys;

import com.seldelor.discover.agent.AbstractAgent;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.discover.agent.messages.DiscoverAgentLocalizedMessages;
import com.seldelor.discover.result.Result;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.uda.AdapterException;
import com.seldelor.platform.uda.TextParser;
import com.seldelor.platform.uda.UniversalDataAdapter;
import com.seldelor.platform.util.FileUtils;
import com.seldelor.platform.util.Props;
import com.ibm.cdb.discover.plugin.SensorPluginPlatform;
import com.ibm.cdb.discover.result.sys.ListResult;
import com.ibm.cdb.discover.seed.Seed;
import com.ibm.cdb.discover.seed.sys.UniversalDataSeed;
import com.ibm.cdb.discover.sensor.configuration.UniversalDataAgentConfiguration;
import com.ibm.cdb.osgi.sensor.configuration.Configurable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UniversalDataAgent extends AbstractAgent implements Configurable {
	private final static Logger LOG = LogFactory.getLogger(UniversalDataAgent.class);
	private UniversalDataSeed seed_;
	private UniversalDataAdapter uda_;
	private UniversalDataAgentConfiguration configuration_;
	/**
	 * Stays null until a discover() call transforms non-empty text; it is never reset, so a later
	 * call with empty text leaves the earlier result in place.
	 */
	private ListResult result_;

	public UniversalDataAgent() {
		super();
	}

	/**
	 * Sets a seed UniversalDataSeed.
	 * 
	 * @param seed
	 *            A seed to be used in discovery.
	 */
	@Override
	public void setSeed(Seed seed) {
		this.seed_ = (UniversalDataSeed) seed;
	}

	/**
	 * Does the actual discovery work. Checks that the seed tag matches the
	 * configured tag, builds the adapter from the configuration, reads the
	 * seed text (or file) and transforms it into model objects, which are
	 * either stored in the result or written to the configured local file.
	 * 
	 * @throws AgentException
	 */
	@Override
	public void discover() throws AgentException, InterruptedException {
		String text;
		ModelObject[] objects;
		String msg = null;

		LOG.debug("Configuration Tag=" + configuration_.getMatchTag());
		LOG.debug("Seed Tag         =" + seed_.getTag());

		// A null match tag accepts any seed; otherwise the seed tag must equal it exactly, and the
		// comparison is case-sensitive.
		if (configuration_.getMatchTag() != null
				&& !seed_.getTag().equals(configuration_.getMatchTag())) {
			msg = "Seed tag: " + seed_.getTag()
					+ " does not match agent tag: "
					+ configuration_.getMatchTag();
			LOG.debug(msg);
			// The plain English text goes only to the debug log; the exception carries the
			// localized message built from the same two tags.
			msg = DiscoverAgentLocalizedMessages.getFormattedString("UniversalDataAgent.E.14",
					new Object[] { seed_.getTag(), configuration_.getMatchTag() });
			throw new AgentException(msg);
		}

		// The adapter is rebuilt on every discover() call from the current configuration, so a
		// configuration set between calls takes effect.
		parseConfiguration();

		if (uda_ == null) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.0");
		}
		// A file named on the seed takes priority over the seed's inline text; it is read as
		// UTF-8, and a read failure is logged and then rethrown as an AgentException.
		if (seed_.getFile() != null) {
			try {
				text = FileUtils.readTextFile(seed_.getFile(), "UTF-8");
				LOG.debug("Loaded contents of file: " + seed_.getFile()
						+ " size: " + text.length());
			} catch (IOException ioe) {
				LOG.error(DiscoverAgentLocalizedMessages.getString("UniversalDataAgent.E.1"), ioe);
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.2");
			}
		} else {
			text = seed_.getText();
		}
		// Null or empty text skips the transform entirely, and no exception is thrown.
		if(text != null && text.length() != 0) {		
			try {
				// Have UDA do the transform
				objects = uda_.transform(text);
				LOG.debug("UDA transform done, number of objects created: "
						+ objects.length);
	
				// Put the generated output into a file
				if (configuration_.getLocalFileName() != null) {
					File file = new File(configuration_.getLocalFileName());
					if (file.isDirectory() == true) {
						// When the name is a directory, a new file is created inside it, using the
						// configuration name as the prefix and ".dat" as the suffix, so a name
						// such as "hosts" gives a file like hosts123.dat.
						file = File.createTempFile(configuration_.getName(), ".dat", file);
					}
					FileUtils.writeObjectFile(file, objects);
					LOG.debug("Stored objects in file: " + file);
					result_ = new ListResult();
					result_.getList().add(file);
				} else {
					// set the model objects in the result
					result_ = new ListResult(objects);
				}
			} catch (AdapterException ae) {
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.3",
						new Object[] { ae.getMessage() });
			} catch (FileNotFoundException e) {
				LOG.error(e);
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.6");
			} catch (IOException e) {
				LOG.error(e);
				throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.7");
			}
		}
	}

	public Result getResult() {
		return result_;
	}

	public void setResult(Result result) {
		// intentionally empty; the result is built in discover()
	}

	/**
	 * The configuration object details how to parse this resource.
	 * 
	 * @param conf
	 *            this should be a UniversalDataAgentConfiguration.
	 */
	public void setConfiguration(Object conf) {
		configuration_ = (UniversalDataAgentConfiguration) conf;
	}

	/**
	 * Builds a fresh adapter from the configuration, maps each checked failure to its own
	 * localized message key, and assigns uda_ only at the very end, so a failure never leaves a
	 * half-built adapter in place.
	 */
	private void parseConfiguration() throws AgentException {
		try {
			UniversalDataAdapter uda = new UniversalDataAdapter();
			if (configuration_.getParserClassName() != null) {
				// The parser is loaded by class name and created through its no-argument
				// constructor. It is then cast to TextParser, and parameters and a delimiter are
				// applied only when the configuration has them.
				Class<?> parserClass = Class.forName(configuration_.getParserClassName());
				TextParser parser = (TextParser) parserClass.newInstance();
				if (configuration_.getParserParameters() != null) {
					parser.setParameters(configuration_.getParserParameters());
				}
				if (configuration_.getFileDelimiter() != null) {
					LOG.debug("File delimiter="+ configuration_.getFileDelimiter());
					parser.setDelimiter(configuration_.getFileDelimiter());
				}
				uda.setParser(parser);
			}
			// Inline XSL wins over an XSL file name; if neither is set, the adapter gets no XSL.
			if (configuration_.getXSL() != null) {
				uda.setXSL(configuration_.getXSL());
			} else if (configuration_.getXSLFileName() != null) {

				// Get the correct home location for this resource
				String top = Props.getHome();
				String name = configuration_.getName();
				// A relative XSL name is resolved against the plugin directory for this
				// configuration name, or against Props.getHome() when no plugin directory is
				// found. For example, "xsl/hosts.xsl" with plugin directory /opt/p becomes
				// /opt/p/xsl/hosts.xsl.
				String pluginTop = SensorPluginPlatform.getPluginTopDir(name);
				if (pluginTop != null) {
					top = pluginTop;
				}
				File file = new File(configuration_.getXSLFileName());
				if (file.isAbsolute() == false) {
					file = new File(top, configuration_.getXSLFileName());
				}
				uda.setXSL(file);
			}
			uda_ = uda;
		} catch (ClassNotFoundException cnfe) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.10",
					new Object[] { cnfe.getMessage() });
		} catch (IOException ioe) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.13",
					new Object[] { ioe.getMessage() });
		} catch (IllegalAccessException iae) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.9",
					new Object[] { iae.getMessage() });
		} catch (InstantiationException ie) {
			throw new AgentException(DiscoverAgentLocalizedMessages.class, "UniversalDataAgent.E.11",
					new Object[] { ie.getMessage() });
		}
	}
}
