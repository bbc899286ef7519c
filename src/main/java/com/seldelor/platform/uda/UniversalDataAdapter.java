package com.seldelor.platform.uda;

import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.util.FileUtils;
import com.seldelor.platform.util.ModelFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

/**
 * Turns text into model objects: the parser makes XML of the text (with no parser the text must
 * be XML), the XSL transforms that XML (with no XSL it is taken as it is), and each child element
 * of the result's root becomes a model object:
 * 
 * <pre>
 * &lt;objects&gt;
 *   &lt;UnitaryComputerSystem&gt;&lt;Name&gt;a&lt;/Name&gt;&lt;Fqdn&gt;a.example.com&lt;/Fqdn&gt;&lt;/UnitaryComputerSystem&gt;
 *   ...
 * &lt;/objects&gt;
 * </pre>
 * 
 * The element name is the model interface: a simple name is looked up in the topology packages
 * core, sys, net and app, in that order; a name with a dot is a fully qualified interface name.
 * Each child element names an attribute and its text is handed to the interface's set method of
 * that name (set + element name), converted to the setter's type: String, int or boolean.
 */
public class UniversalDataAdapter {
	private static final String[] PACKAGES = { "core", "sys", "net", "app" };
	private TextParser parser_;
	private String xsl_;

	public void setParser(TextParser p) {
		parser_ = p;
	}

	public void setXSL(String xsl) {
		xsl_ = xsl;
	}

	/**
	 * Reads the XSL from the file (UTF-8).
	 */
	public void setXSL(File xsl) throws IOException {
		xsl_ = FileUtils.readTextFile(xsl.getPath(), "UTF-8");
	}

	public ModelObject[] transform(String text) throws AdapterException {
		Source in = parser_ != null ? new DOMSource(parser_.parse(text))
				: new StreamSource(new StringReader(text));
		DOMResult out = new DOMResult();
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			(xsl_ == null ? tf.newTransformer() : tf.newTransformer(new StreamSource(new StringReader(xsl_))))
					.transform(in, out);
		} catch (TransformerException e) {
			throw new AdapterException(e.getMessageAndLocation());
		}
		List<ModelObject> objects = new ArrayList<ModelObject>();
		for (Element e : children(((Document) out.getNode()).getDocumentElement())) {
			Class<?> type = modelType(e.getTagName());
			Object object = ModelFactory.newInstance(type);
			for (Element a : children(e)) {
				setAttribute(object, type, a.getTagName(), a.getTextContent());
			}
			objects.add((ModelObject) object);
		}
		return objects.toArray(new ModelObject[objects.size()]);
	}

	private static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static Class<?> modelType(String name) throws AdapterException {
		List<String> names = new ArrayList<String>();
		if (name.indexOf('.') >= 0) {
			names.add(name);
		} else {
			for (String p : PACKAGES) {
				names.add("com.seldelor.platform.model.topology." + p + "." + name);
			}
		}
		for (String n : names) {
			try {
				Class<?> type = Class.forName(n);
				if (type.isInterface() && ModelObject.class.isAssignableFrom(type)) {
					return type;
				}
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		throw new AdapterException("Unknown model type: " + name);
	}

	private static void setAttribute(Object object, Class<?> type, String name, String value)
			throws AdapterException {
		for (Method m : type.getMethods()) {
			if (m.getName().equals("set" + name) && m.getParameterTypes().length == 1) {
				Class<?> p = m.getParameterTypes()[0];
				Object arg;
				try {
					arg = p == String.class ? value
							: p == int.class || p == Integer.class ? Integer.valueOf(value.trim())
							: p == boolean.class || p == Boolean.class ? Boolean.valueOf(value.trim())
							: null;
				} catch (NumberFormatException e) {
					throw new AdapterException("Bad number for " + type.getSimpleName() + "." + name + ": " + value);
				}
				if (arg == null) {
					throw new AdapterException(type.getSimpleName() + "." + name + " is not a String, int or boolean");
				}
				try {
					m.invoke(object, arg);
				} catch (ReflectiveOperationException e) {
					throw new AdapterException(e.getMessage());
				}
				return;
			}
		}
		throw new AdapterException("No attribute " + name + " in " + type.getSimpleName());
	}
}
