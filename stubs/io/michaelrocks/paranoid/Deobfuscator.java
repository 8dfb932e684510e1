package io.michaelrocks.paranoid;

/**
 * Stand-in for the class paranoid's Gradle plugin generates: it holds none of the hidden strings.
 * Returns the system property paranoid.id where one is set, else the id as text.
 */
public class Deobfuscator {

	public static String getString(long id) {
		// Reads paranoid.<id>, else the id's digits, unlike the generated class, which returns its
		// own stored strings.
		return System.getProperty("paranoid." + id, "" + id);
	}

}
