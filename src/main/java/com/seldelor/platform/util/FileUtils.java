/*
 * Reads a whole file as text in a named encoding, and writes one object to a file by Java
 * serialization.
 */
package com.seldelor.platform.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtils {
	private FileUtils() {
	}

	public static String readTextFile(String path, String encoding) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), encoding);
	}

	/**
	 * Writes the object to the file with Java serialization.
	 */
	public static void writeObjectFile(File file, Object object) throws IOException {
		// try-with-resources closes the stream, and the file beneath it, even when writeObject
		// throws.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(object);
		}
	}
}
