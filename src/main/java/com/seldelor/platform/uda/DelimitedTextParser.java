package com.seldelor.platform.uda;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Parses delimited text: each non-empty line is a row, its fields split at the delimiter ("," by
 * default). The parameters are the comma-separated names of the columns, e.g.
 * "name,fqdn,signature"; a field past the named columns is named field1, field2... by its place.
 * The XML is
 * 
 * <pre>
 * &lt;rows&gt;&lt;row&gt;&lt;name&gt;a&lt;/name&gt;&lt;fqdn&gt;a.example.com&lt;/fqdn&gt;...&lt;/row&gt;...&lt;/rows&gt;
 * </pre>
 */
public class DelimitedTextParser implements TextParser {
	private String[] names_ = new String[0];
	private String delimiter_ = ",";

	public void setParameters(String parameters) {
		names_ = parameters.split(",");
	}

	public void setDelimiter(String delimiter) {
		delimiter_ = delimiter;
	}

	public Document parse(String text) throws AdapterException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element rows = doc.createElement("rows");
			doc.appendChild(rows);
			for (String line : text.split("\r?\n")) {
				if (line.length() == 0) {
					continue;
				}
				Element row = doc.createElement("row");
				rows.appendChild(row);
				String[] fields = line.split(Pattern.quote(delimiter_), -1);
				for (int i = 0; i < fields.length; i++) {
					Element field = doc.createElement(i < names_.length ? names_[i].trim() : "field" + (i + 1));
					field.setTextContent(fields[i]);
					row.appendChild(field);
				}
			}
			return doc;
		} catch (ParserConfigurationException e) {
			throw new AdapterException(e.getMessage());
		} catch (DOMException e) {
			throw new AdapterException("Bad column name in parameters: " + e.getMessage());
		}
	}
}
