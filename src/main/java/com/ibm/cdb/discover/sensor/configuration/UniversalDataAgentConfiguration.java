package com.ibm.cdb.discover.sensor.configuration;

import java.io.Serializable;

/**
 * How the universal data agent reads its seed: the seed tag it accepts, the parser class with its
 * parameters and delimiter, the XSL (inline or as a file name) and, optionally, a local file or
 * folder to write the objects to.
 */
public class UniversalDataAgentConfiguration implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name_;
	private String matchTag_;
	private String parserClassName_;
	private String parserParameters_;
	private String fileDelimiter_;
	private String xsl_;
	private String xslFileName_;
	private String localFileName_;

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getMatchTag() {
		return matchTag_;
	}

	public void setMatchTag(String matchTag) {
		matchTag_ = matchTag;
	}

	public String getParserClassName() {
		return parserClassName_;
	}

	public void setParserClassName(String parserClassName) {
		parserClassName_ = parserClassName;
	}

	public String getParserParameters() {
		return parserParameters_;
	}

	public void setParserParameters(String parserParameters) {
		parserParameters_ = parserParameters;
	}

	public String getFileDelimiter() {
		return fileDelimiter_;
	}

	public void setFileDelimiter(String fileDelimiter) {
		fileDelimiter_ = fileDelimiter;
	}

	public String getXSL() {
		return xsl_;
	}

	public void setXSL(String xsl) {
		xsl_ = xsl;
	}

	public String getXSLFileName() {
		return xslFileName_;
	}

	public void setXSLFileName(String xslFileName) {
		xslFileName_ = xslFileName;
	}

	public String getLocalFileName() {
		return localFileName_;
	}

	public void setLocalFileName(String localFileName) {
		localFileName_ = localFileName;
	}
}
