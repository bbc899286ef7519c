package com.seldelor.discover.result.sys;

import com.seldelor.platform.model.topology.sys.UnitaryComputerSystem;

/**
 * This is the class to describe an UnitaryComputerSystem result, it is
 * generalized by other specific classes, there we go ...
 */
public class UnitaryComputerSystemResult extends ComputerSystemResult
{
    /**
     * This overloads rather than overrides the inherited setter. The compiler picks one by the
     * argument's static type.
     */
    public void setComputerSystem(UnitaryComputerSystem system)
    {
        system_ = system;
    }

    public UnitaryComputerSystem getComputerSystem()
    {
        // Throws ClassCastException if the inherited setter stored a non-unitary system.
        return (UnitaryComputerSystem) system_;
    }
}
