package com.seldelor.discover.result.sys;

/**
 * This is the class to describe an IPSO unitary computer system result
 */
public class IPSOUnitaryComputerSystemResult extends UnitaryComputerSystemResult
  {
  }
