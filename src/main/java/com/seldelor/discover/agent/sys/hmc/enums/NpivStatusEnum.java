/*
 * Pairs each status constant with a lowercase name and an integer code. nameForValue maps a code
 * back to its name, and parseName maps text to a constant after trimming and lowercasing it. Null
 * or blank text gives UNKNOWN, and text that matches no constant gives OTHER.
 */
package com.seldelor.discover.agent.sys.hmc.enums;

public enum NpivStatusEnum {
  UNKNOWN("unknown", 0), OTHER("other", 1), NOT_LOGGED_IN("not_logged_in", 2),
  LOGGED_IN("logged_in", 3);

  private String name;
  private int enumValue;

  private NpivStatusEnum(String name, int enumValue) {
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
    for(NpivStatusEnum e : NpivStatusEnum.values()) {
      if(e.enumValue == enumValue)
        return e.name;
    }

    // A code with no constant, such as 7, gives the empty string.
    return "";
  }

  /**
   * Given a name, this method returns the related enumerated value
   */
  public static NpivStatusEnum parseName(String name) {
    if(name == null) 
      return NpivStatusEnum.UNKNOWN;

    name = name.trim().toLowerCase();
    
    if(name.length() == 0)
      return NpivStatusEnum.UNKNOWN;
    
    NpivStatusEnum[] allValues = NpivStatusEnum.values();
    // Starting at index 2 skips UNKNOWN and OTHER. For example, " LOGGED_IN " becomes "logged_in"
    // and matches index 3, while "unknown" matches nothing and falls through to OTHER.
    for(int ii = 2; ii < allValues.length; ii++) {
      NpivStatusEnum e = allValues[ii];     
      if(e.name.equals(name))
        return e;
    }

    return NpivStatusEnum.OTHER;
  }
}
