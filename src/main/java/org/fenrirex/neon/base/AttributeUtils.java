/*
 * Reads string attributes that have no namespace from a widget's XML AttributeSet, falling back to
 * a default when one is missing.
 */
package org.fenrirex.neon.base;

import android.util.AttributeSet;

/**
 * Reads the unprefixed (null namespace) attributes that neon widgets take from preference XML.
 */
public final class AttributeUtils {

	private AttributeUtils() {
	}

	/**
	 * The attribute's value, or defaultValue when it is absent.
	 */
	public static String getAttribute(AttributeSet attrs, String name, String defaultValue) {
		// The null namespace matches only attributes written without a prefix, such as name="x",
		// and not android:name.
		String value = attrs.getAttributeValue(null, name);
		return (value == null) ? defaultValue : value;
	}

	/**
	 * Same as getAttribute.
	 */
	public static String getAttributeOrDefault(AttributeSet attrs, String name, String defaultValue) {
		// Passes the call on to getAttribute unchanged, so both methods always return the same
		// result.
		return getAttribute(attrs, name, defaultValue);
	}
}
