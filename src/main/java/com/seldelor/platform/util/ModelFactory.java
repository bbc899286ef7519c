/*
 * Every model object is a dynamic proxy whose handler, Attributes, dispatches each call on method
 * name and argument count alone, not on the interface's declared methods. toString, hashCode and
 * equals are answered by the handler itself, and the handler is Serializable along with its
 * attribute map.
 */
package com.seldelor.platform.util;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;

/**
 * Makes model objects: each is a proxy of its model interface over a map of attributes. setX
 * stores X (null unsets it), getX and isX return it or throw AttributeNotSetException, hasX tells
 * whether it is set.
 */
public class ModelFactory {
	private ModelFactory() {
	}

	public static Object newInstance(Class<?> type) {
		// The proxy implements only type, loaded by type's class loader; a class rather than an
		// interface makes Proxy throw IllegalArgumentException.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				new Attributes(type));
	}

	private static class Attributes implements InvocationHandler, Serializable {
		private static final long serialVersionUID = 1L;
		private final Class<?> type_;
		/**
		 * Keys are method names with the prefix cut off, so setActive, getActive, isActive and
		 * hasActive all reach key Active; the TreeMap keeps describe's output in name order.
		 */
		private final Map<String, Object> values_ = new TreeMap<String, Object>();

		Attributes(Class<?> type) {
			type_ = type;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			int argc = args == null ? 0 : args.length;
			if (name.equals("toString") && argc == 0) {
				return describe();
			}
			if (name.equals("hashCode") && argc == 0) {
				// Hash and equality go by identity, so two objects holding the same attributes are
				// still unequal.
				return System.identityHashCode(proxy);
			}
			if (name.equals("equals") && argc == 1) {
				return proxy == args[0];
			}
			// Tested before get and is, so any one-argument method starting with set stores its
			// argument whatever its type; null fits a void setter.
			if (name.startsWith("set") && argc == 1) {
				if (args[0] == null) {
					values_.remove(name.substring(3));
				} else {
					values_.put(name.substring(3), args[0]);
				}
				return null;
			}
			if (name.startsWith("has") && argc == 0) {
				return values_.containsKey(name.substring(3));
			}
			// A zero-argument method with none of the prefixes, or a getter called with arguments,
			// falls through to UnsupportedOperationException.
			String attribute = name.startsWith("get") ? name.substring(3)
					: name.startsWith("is") ? name.substring(2) : null;
			if (attribute != null && argc == 0) {
				if (!values_.containsKey(attribute)) {
					throw new AttributeNotSetException(type_.getSimpleName() + "." + attribute);
				}
				return values_.get(attribute);
			}
			throw new UnsupportedOperationException(type_.getName() + "." + name);
		}

		/** Names the interface and its attributes; a model object inside is named only. */
		private String describe() {
			StringBuilder buf = new StringBuilder(type_.getSimpleName()).append('{');
			String sep = "";
			for (Map.Entry<String, Object> e : values_.entrySet()) {
				buf.append(sep).append(e.getKey()).append('=').append(show(e.getValue()));
				sep = ", ";
			}
			return buf.append('}').toString();
		}

		private static String show(Object value) {
			// A nested proxy shows only its interface's simple name, so two objects referring to
			// each other do not recurse into each other's describe.
			if (value instanceof ModelObject && Proxy.isProxyClass(value.getClass())) {
				return value.getClass().getInterfaces()[0].getSimpleName();
			}
			// An array shows element by element, e.g. [Host, 3]; primitive arrays are not Object[]
			// and fall to String.valueOf.
			if (value instanceof Object[]) {
				Object[] array = (Object[]) value;
				StringBuilder buf = new StringBuilder("[");
				for (int i = 0; i < array.length; i++) {
					buf.append(i > 0 ? ", " : "").append(show(array[i]));
				}
				return buf.append(']').toString();
			}
			return String.valueOf(value);
		}
	}
}
