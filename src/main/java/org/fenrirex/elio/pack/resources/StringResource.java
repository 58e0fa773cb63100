/*
 * Holds a plain pack value as a string, and gives it back unchanged as its text form.
 */
package org.fenrirex.elio.pack.resources;

import org.fenrirex.elio.pack.PackResource;

/**
 * A plain value of the pack, such as a colour (<code>#RRGGBB</code>) or a number.
 */
public final class StringResource extends PackResource {
	public String value;

	/**
	 * The value is stored exactly as given.
	 */
	public StringResource(String value) {
		this.value = value;
	}

	@Override
	public final String toString() {
		return this.value;
	}
}
