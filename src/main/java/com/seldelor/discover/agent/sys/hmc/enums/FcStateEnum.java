/*
 * Pairs each state constant with a lowercase name and an integer code. nameForValue maps a code
 * back to its name, and parseName maps text to a constant after trimming and lowercasing it. Null
 * or blank text gives UNKNOWN, and unmatched text gives OTHER.
 */
package com.seldelor.discover.agent.sys.hmc.enums;

public enum FcStateEnum {
  UNKNOWN("unknown", 0), OTHER("other", 1), DEFINED("defined", 2),
  AVAILABLE("available", 3), STOPPED("stopped", 4);

  private String name;
  private int enumValue;

  private FcStateEnum(String name, int enumValue) {
    this.name = name;
    this.enumValue = enumValue;
  }

  public int getEnumValue() {
    return this.enumValue;
  }

  /**
   * Given an enumValue, this method returns the related name
   */
  public static String nameForValue(int enumValue) {
    for(FcStateEnum e : FcStateEnum.values()) {
      if(e.enumValue == enumValue)
        return e.name;
    }

    // A code with no constant, such as 9, gives the empty string.
    return "";
  }

  /**
   * Given a name, this method returns the related enumerated value
   */
  public static FcStateEnum parseName(String name) {
    if(name == null) 
      return FcStateEnum.UNKNOWN;

    name = name.trim().toLowerCase();
    
    if(name.length() == 0)
      return FcStateEnum.UNKNOWN;
    
    FcStateEnum[] allValues = FcStateEnum.values();
    // The search starts at index 2, so the text "unknown" or "other" never matches its own
    // constant. For example, "Unknown" is lowercased, misses DEFINED, AVAILABLE and STOPPED, and
    // returns OTHER. This relies on the declaration order.
    for(int ii = 2; ii < allValues.length; ii++) {
      FcStateEnum e = allValues[ii];     
      if(e.name.equals(name))
        return e;
    }

    return FcStateEnum.OTHER;
  }
}
