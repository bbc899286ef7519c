package com.seldelor.platform.model;

/**
 * Thrown when an attribute of a model object is read before it was set.
 */
public class AttributeNotSetException extends Exception {
	private static final long serialVersionUID = 1L;

	public AttributeNotSetException(String message) {
		super(message);
	}
}
