package com.seldelor.platform.os;

/**
 * The Os of a Windows host: its shell types a file with <code>type</code>, not <code>cat</code>.
 */
public class WindowsOs extends Os {
}
