package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.topology.sys.NFSService;

/**
 * This class report the result for the NFSService model (The NFS Server File Service)
 * element. It is a simple wrapper around the Model object per-se.
 */
public class NFSServerResult extends AbstractResult
{
    NFSService service_;

    public void setService(NFSService svc)
    {
        service_ = svc;
    }

    public NFSService getService()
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
            // Reports the export count when a service is present, for example parms {3} for three
            // exports. A null service gives R.1, and a service without exports set gives R.2.
            if (service_ != null)
            {
                Object[] parms = { Integer.valueOf(service_.getExports().length) };
                return InterMessageUtils.getFormattedResultUIString("NFSServerResult.R.0", parms);
            }
            else
                return InterMessageUtils.getResultUIString("NFSServerResult.R.1");
        }
        catch (AttributeNotSetException ex)
        {
            return InterMessageUtils.getResultUIString("NFSServerResult.R.2");
        }
    }
}
