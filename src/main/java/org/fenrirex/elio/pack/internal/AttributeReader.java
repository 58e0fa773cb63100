/*
 * Declares how the pack code reads attribute values from an XML element, whichever parser produced
 * the attributes.
 */
package org.fenrirex.elio.pack.internal;

/**
 * Reads the attributes of the current XML element, whatever parser gave them.
 */
public interface AttributeReader {
	void setAttributes(Object attributes);

	/**
	 * @return The attribute's value, or null when absent.
	 */
	String getValue(String name);
}
