package com.seldelor.discover.agent;

/**
 * An agent that may share a pooled JVM with others.
 */
public interface Poolable {
	boolean doPool();
}
