package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.sys.SMBService;

/**
 * This class report the result for the SMBService model (The SMB/Samba Server
 * File Service) element. It is a simple wrapper around the Model object per-se.
 */
public class SMBServerResult extends AbstractResult
{

    SMBService service_;

    public void setService(SMBService svc)
    {
        service_ = svc;
    }

    public SMBService getService()
    {
        return service_;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seldelor.discover.result.AbstractResult#toString()
     */
    public String toString()
    {
        try
        {
            // Reports the export count when a service is present, for example parms {2} for two
            // exports. A null service gives R.1, and a service whose exports are not set gives
            // R.2.
            if (service_ != null)
            {
                Object[] parms = { Integer.valueOf(service_.getExports().length)};
                return InterMessageUtils.getFormattedResultUIString("SMBServerResult.R.0", parms);
            }
            else
                return InterMessageUtils.getResultUIString("SMBServerResult.R.1");
        }
        catch (AttributeNotSetException ex)
        {
            return InterMessageUtils.getResultUIString("SMBServerResult.R.2");
        }
    }
}
