/*
 * Wraps a single Function fixed at construction, together with the IP it was found through.
 * toString reports a nothing-discovered message for a null function and otherwise formats a
 * message with the function's runtime class name.
 */
package com.seldelor.discover.result.sys;

import com.seldelor.discover.result.AbstractResult;
import com.seldelor.discover.util.InterMessageUtils;
import com.seldelor.platform.model.topology.sys.Function;
import com.ibm.cdb.platform.ip.IpSimple;

/**
 * This is the class to describe a Function result
 * 
 */
public class FunctionResult extends AbstractResult
  {
    private IpSimple contextIp_;
    private Function function_;

    /**
     * The function can only be set here, since there is no setter, and null is accepted.
     */
    public FunctionResult( Function function )
      {
        function_ = function;
      }

    public IpSimple getContext()
      {
        return contextIp_;
      }
    public void setContext( IpSimple cip )
      {
        contextIp_ = cip;
      }

    public String toString()
      {
        if(function_ == null)
            return InterMessageUtils.getResultUIString("NothingDiscoverd.R.0");
        else
            return InterMessageUtils.getFormattedResultUIString("FunctionResult.R.1", new Object[]{function_.getClass().getName()});
      }

    public Function getFunction()
      {
        return function_;
      }
  }
