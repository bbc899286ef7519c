/*
 * Tests UniversalDataAgent from configuration to result. conf builds a configuration whose
 * delimited-text parser names three columns (name, fqdn and signature), and whose XSL turns each
 * row into a placeholder UnitaryComputerSystem. run tags the seed "hosts" to match that
 * configuration, calls discover and returns the ListResult's list. One test feeds the rows as
 * inline text, one reads rows and XSL from files and writes to a folder, and one expects an
 * AgentException carrying a given message fragment for each bad configuration.
 */
package com.seldelor.discover.agent.sys;

import static org.junit.Assert.*;

import com.ibm.cdb.discover.result.sys.ListResult;
import com.ibm.cdb.discover.seed.sys.UniversalDataSeed;
import com.ibm.cdb.discover.sensor.configuration.UniversalDataAgentConfiguration;
import com.seldelor.discover.agent.AgentException;
import com.seldelor.platform.util.Props;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UniversalDataAgentTest {
	static final String XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
			+ "<xsl:template match='/rows'><objects><xsl:for-each select='row'><UnitaryComputerSystem>"
			+ "<Name><xsl:value-of select='name'/></Name><Fqdn><xsl:value-of select='fqdn'/></Fqdn>"
			+ "<Signature><xsl:value-of select='signature'/></Signature><IsPlaceholder>true</IsPlaceholder>"
			+ "</UnitaryComputerSystem></xsl:for-each></objects></xsl:template></xsl:stylesheet>";
	/**
	 * Row b ends in \r\n and the others in \n, yet EXPECTED shows s2 with no trailing \r, so both
	 * line ends must split rows cleanly.
	 */
	static final String ROWS = "a,a.x,s1\nb,b.x,s2\r\nc,c.x,s3\n";
	/**
	 * Attributes print in name order (Fqdn, IsPlaceholder, Name, Signature), not in the order the
	 * XSL writes them.
	 */
	static final String EXPECTED = "[UnitaryComputerSystem{Fqdn=a.x, IsPlaceholder=true, Name=a, Signature=s1}, "
			+ "UnitaryComputerSystem{Fqdn=b.x, IsPlaceholder=true, Name=b, Signature=s2}, "
			+ "UnitaryComputerSystem{Fqdn=c.x, IsPlaceholder=true, Name=c, Signature=s3}]";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static UniversalDataAgentConfiguration conf(String xsl) {
		UniversalDataAgentConfiguration c = new UniversalDataAgentConfiguration();
		c.setName("uda");
		c.setMatchTag("hosts");
		c.setParserClassName("com.seldelor.platform.uda.DelimitedTextParser");
		c.setParserParameters("name,fqdn,signature");
		c.setXSL(xsl);
		return c;
	}

	static Object run(UniversalDataAgentConfiguration c, UniversalDataSeed seed) throws Exception {
		UniversalDataAgent agent = new UniversalDataAgent();
		agent.setConfiguration(c);
		// The seed tag has to equal the configuration's match tag; testErrors sets the match tag
		// to "other" to get "does not match".
		seed.setTag("hosts");
		agent.setSeed(seed);
		agent.discover();
		return ((ListResult) agent.getResult()).getList();
	}

	@Test
	public void testDiscoverText() throws Exception {
		assertEquals(EXPECTED, run(conf(XSL), new UniversalDataSeed(ROWS)).toString());
	}

	@Test
	public void testSeedFileXslFileAndLocalFolder() throws Exception {
		File home = tmp.newFolder("home"), out = tmp.newFolder("out"), data = tmp.newFile("hosts.txt");
		Files.write(new File(home, "ucs.xsl").toPath(), XSL.getBytes("UTF-8"));
		// Commas become semicolons, so the rows split only with the ";" that setFileDelimiter sets
		// below.
		Files.write(data.toPath(), ROWS.replace(',', ';').getBytes("UTF-8"));
		UniversalDataAgentConfiguration c = conf(null);
		// The bare file name is expected to resolve under the folder named by Props.HOME, which is
		// set before run.
		c.setXSLFileName("ucs.xsl");
		c.setFileDelimiter(";");
		// With a local folder set, the list holds a File in that folder rather than the models,
		// and the file holds them serialized as an Object[].
		c.setLocalFileName(out.getPath());
		UniversalDataSeed seed = new UniversalDataSeed(null);
		seed.setFile(data.getPath());
		System.setProperty(Props.HOME, home.getPath());
		try {
			List<?> list = (List<?>) run(c, seed);
			File file = (File) list.get(0);
			assertEquals(out, file.getParentFile());
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				assertEquals(EXPECTED, Arrays.toString((Object[]) in.readObject()));
			}
		} finally {
			// Cleared in finally so the home folder does not leak into later tests, even when an
			// assertion fails.
			System.clearProperty(Props.HOME);
		}
	}

	@Test
	public void testErrors() throws Exception {
		UniversalDataAgentConfiguration tag = conf(XSL), parser = conf(XSL), missing = conf(null);
		tag.setMatchTag("other");
		parser.setParserClassName("no.such.Parser");
		missing.setXSLFileName(new File(tmp.getRoot(), "none.xsl").getPath());
		// XSL cut at 60 characters is not well-formed, "Nope" is no model type, and "Bogus" is no
		// attribute of UnitaryComputerSystem; each case pairs a configuration with the fragment
		// its message must contain.
		Object[][] cases = { { tag, "does not match" }, { parser, "no.such.Parser" },
				{ conf(XSL.substring(0, 60)), "transform failed" }, { missing, "XSL could not be read" },
				{ conf(XSL.replace("UnitaryComputerSystem", "Nope")), "Unknown model type: Nope" },
				{ conf(XSL.replace("Fqdn", "Bogus")), "No attribute Bogus" } };
		for (Object[] c : cases) {
			try {
				run((UniversalDataAgentConfiguration) c[0], new UniversalDataSeed(ROWS));
				fail("no exception for " + c[1]);
			} catch (AgentException e) {
				assertTrue(e.getMessage(), e.getMessage().contains((String) c[1]));
			}
		}
	}
}
