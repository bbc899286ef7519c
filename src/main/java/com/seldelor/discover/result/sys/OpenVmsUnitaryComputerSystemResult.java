package com.seldelor.discover.result.sys;

/**
 * This is the class to describe a VmsUnitaryComputerSystem result, for the Compaq VAX/Vms & Alpha/Vms 
 * systems
 */
public final class OpenVmsUnitaryComputerSystemResult extends UnitaryComputerSystemResult
{
}
