package com.seldelor.platform.uda;

import com.seldelor.platform.model.ModelObject;

// PLACEHOLDER: signatures only, to be written
public class UniversalDataAdapter {
	public void setParser(TextParser p) {}
	public void setXSL(String xsl) {}
	public void setXSL(java.io.File xsl) throws java.io.IOException {}
	public ModelObject[] transform(String text) throws AdapterException { throw new UnsupportedOperationException("placeholder"); }
}
