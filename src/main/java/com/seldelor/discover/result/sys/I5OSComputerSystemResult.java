package com.seldelor.discover.result.sys;

/**
 * This is the class to describe a I5OS generic result, it is extended by other specific classes
 */
public class I5OSComputerSystemResult extends ComputerSystemResult
  {
  }
