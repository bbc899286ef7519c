package com.seldelor.platform.session;

// PLACEHOLDER: signatures only, to be written
public class ASDSession implements java.io.Serializable {
}
