/*
 * Abstract type that adds no members to ComputerSystemAgent, giving Unix agents a common parent.
 */
package com.seldelor.discover.agent.sys;

public abstract class UnixComputerSystemAgent extends ComputerSystemAgent {
}
