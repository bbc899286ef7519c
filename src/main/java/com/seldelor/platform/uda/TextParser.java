package com.seldelor.platform.uda;

import org.w3c.dom.Document;

/**
 * Turns the text of a universal data seed into XML, the input of the adapter's XSL. A parser is
 * made by its no-argument constructor and set up through setParameters and setDelimiter.
 */
public interface TextParser {
	/**
	 * @param parameters
	 *            what the parser needs to know of the text's layout; its form is the parser's.
	 */
	void setParameters(String parameters);

	/**
	 * @param delimiter
	 *            the text between two fields.
	 */
	void setDelimiter(String delimiter);

	/**
	 * @return the text as an XML document.
	 */
	Document parse(String text) throws AdapterException;
}
