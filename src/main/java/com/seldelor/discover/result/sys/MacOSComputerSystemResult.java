package com.seldelor.discover.result.sys;

/**
 * This is the class to describe a MacOSX generic result, it is extended by other specific classes
 */
public class MacOSComputerSystemResult extends ComputerSystemResult
  {
  }
