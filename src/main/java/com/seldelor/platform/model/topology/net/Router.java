/*
 * Marks a Function as a router; it adds no members.
 */
package com.seldelor.platform.model.topology.net;

import com.seldelor.platform.model.topology.sys.Function;

public interface Router extends Function {
}
