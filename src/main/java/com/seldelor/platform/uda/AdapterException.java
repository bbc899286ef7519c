package com.seldelor.platform.uda;

/**
 * A failure of the universal data adapter: text the parser cannot turn into XML, XSL that does not
 * compile or transform, or output that names an unknown model type or attribute.
 */
public class AdapterException extends Exception {
	private static final long serialVersionUID = 1L;

	public AdapterException(String m) {
		super(m);
	}
}
