/*
 * Holds a reference to another item as its full URI, and gives that URI back unchanged as its text
 * form.
 */
package org.fenrirex.elio.pack.resources;

import org.fenrirex.elio.pack.PackResource;

/**
 * A reference to an item, by its URI <code>pack://packId/collectionId/itemId</code>.
 */
public final class ReferencePackResource extends PackResource {
	public String reference;

	public ReferencePackResource(String reference) {
		// The URI is kept as given; nothing here parses or checks it.
		this.reference = reference;
	}

	@Override
	public final String toString() {
		return this.reference;
	}
}
