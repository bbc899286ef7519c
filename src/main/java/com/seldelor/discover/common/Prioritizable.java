package com.seldelor.discover.common;

/**
 * A result that the engine handles in the order of its priority.
 */
public interface Prioritizable {
	int getPriority();

	void setPriority(int priority);
}
