package com.seldelor.platform.os;

// PLACEHOLDER: signatures only, to be written
public class OsCachedAttributes implements java.io.Serializable {
}
