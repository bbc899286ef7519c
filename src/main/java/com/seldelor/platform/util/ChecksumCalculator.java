/*
 * Hashes text to an MD5 digest written as lower-case hex, through one static method on a class
 * that cannot be instantiated.
 */
package com.seldelor.platform.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChecksumCalculator {
	private ChecksumCalculator() {
	}

	/**
	 * The MD5 digest of the text's UTF-8 bytes, in lower-case hex.
	 */
	public static String getMD5Checksum(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x pads each byte to two digits and formats a negative byte unsigned, so 10
				// gives 0a and -1 gives ff; 16 digest bytes give 32 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
