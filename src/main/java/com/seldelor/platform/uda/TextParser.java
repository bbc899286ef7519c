package com.seldelor.platform.uda;

// PLACEHOLDER: signatures only, to be written
public interface TextParser {
	void setParameters(String parameters);
	void setDelimiter(String delimiter);
}
