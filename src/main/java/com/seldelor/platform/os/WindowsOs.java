package com.seldelor.platform.os;

// PLACEHOLDER: signatures only, to be written
public class WindowsOs extends Os {
}
