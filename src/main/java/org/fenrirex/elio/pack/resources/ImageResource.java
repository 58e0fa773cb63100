/*
 * Holds a drawable of a pack as an id in the pack's resources, together with the item that
 * declares it.
 */
package org.fenrirex.elio.pack.resources;

import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackResource;

/**
 * A drawable of the pack: {@link #resourceId} in the pack's own resources.
 */
public final class ImageResource extends PackResource {
	/** Item that defines the drawable. */
	public PackItem item;

	/**
	 * @return The resource's URI.
	 */
	@Override
	public final String toString() {
		// The text form comes from getUri, which is inherited from PackResource.
		return getUri();
	}
}
