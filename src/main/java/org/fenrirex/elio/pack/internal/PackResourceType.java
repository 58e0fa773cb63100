/*
 * Maps each Android resource type that pack.xml values may name to the type string used in the
 * "@type/name" prefix and in getIdentifier lookups.
 */
package org.fenrirex.elio.pack.internal;

/**
 * Android resource types that pack.xml values refer to, as in <code>@drawable/name</code>.
 */
public enum PackResourceType {
	DRAWABLE("drawable"), STRING("string");

	private final String value;

	private PackResourceType(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}
}
