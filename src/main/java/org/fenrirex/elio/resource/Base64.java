/*
 * Converts between bytes and Base64 text through the Android codec.
 */
package org.fenrirex.elio.resource;

/**
 * Base64 text of bytes, on one line; hands on to <code>android.util.Base64</code>.
 */
public abstract class Base64 {

	public static String encode(byte[] input) {
		// NO_WRAP leaves out line breaks, so the output is always a single line.
		return android.util.Base64.encodeToString(input, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String input) {
		return android.util.Base64.decode(input, android.util.Base64.DEFAULT);
	}
}
