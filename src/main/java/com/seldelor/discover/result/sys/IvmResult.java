/*
 * Holds an IVM computer system and its VIOS control software array. toString gives a fixed message
 * when the system is missing, an empty string when its name attribute is unset, and otherwise the
 * raw name with no message formatting.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.ControlSoftware;

public class IvmResult extends AbstractResult
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "Copyright Example Corp 2006, 2007, 2012. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";   

    ComputerSystem ivmComputerSystem_;
    /**
     * The getter and setter pass the array reference through as is, so changes made to the array
     * by its holder are visible here.
     */
    ControlSoftware[] viosCtrlSoftware_;

    public void setIvmComputerSystem(ComputerSystem system)
    {
        ivmComputerSystem_ = system;
    }

    public ComputerSystem getIvmComputerSystem()
    {
        return ivmComputerSystem_;
    }

    /**
     * Method to return all the VIOS control software
     * 
     * @return ControlSoftware[] all the VIOS control software
     */
    public ControlSoftware[] getViosControlSoftware()
    {
        return viosCtrlSoftware_;
    }

    /**
     * Method to set the VIOS control software[]
     * 
     * @param controlSoftware the VIOS control software[]
     */
    public void setViosControlSoftware(ControlSoftware[] controlSoftware)
    {
        viosCtrlSoftware_ = controlSoftware;
    }

    public String toString()
    {
        // The system and the name are handled separately, so a system that is present but unnamed
        // yields "" rather than the no-system message.
        if (ivmComputerSystem_ == null)
            return InterMessageUtils.getResultUIString("UnitaryComputerSystemResult.R.0");
        
        String name = null;
        try
        {
            name = ivmComputerSystem_.getName();
        }
        catch (AttributeNotSetException ignored)
        {
            // An unset name returns here, so toString never returns null.
            return "";
        }
        
        return name;
    }
}
