package com.seldelor.discover.result.sys;

/**
 * This is the class to describe a Tru64Unix result for Compaq Alpha/Tru64
 * systems
 */
public final class Tru64ComputerSystemResult extends ComputerSystemResult
{
}
