/*
 * Holds an item's metadata and its resources in insertion order. The item's URI is built from the
 * collection's pack URI, the collection id and the item's own id. addResource stamps that URI, the
 * pack context and the item's label into each resource it stores.
 */
package org.fenrirex.elio.pack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fenrirex.elio.pack.internal.PackCollection;

/**
 * An item of a pack collection, with its resources by id.
 */
public final class PackItem {
	public String id;
	public String label;
	public String summary;
	/** True when the item may only be used with a licence. */
	public boolean licenseRequired;
	public PackCollection collection;
	/** Resources in XML order; imported ones come after the item's own. */
	public Map<String, PackResource> resources = new LinkedHashMap<String, PackResource>();

	/**
	 * @return The resource with the id, or null.
	 */
	public final PackResource getResource(String resourceId) {
		return this.resources.get(resourceId);
	}

	/**
	 * @return True when the item has a resource with the id.
	 */
	public final boolean hasResource(String resourceId) {
		return this.resources.containsKey(resourceId);
	}

	/**
	 * @return The item's URI, <code>pack://packId/collectionId/itemId</code>.
	 */
	public final String getUriString() {
		return this.collection.pack.getId() + "/" + this.collection.id + "/" + this.id;
	}

	/**
	 * Same as {@link #getUriString()}.
	 */
	public final String getId() {
		return getUriString();
	}

	/**
	 * Adds a resource defined by this item: it keeps this item's URI and pack context, also when
	 * another item imports it.
	 */
	public final void addResource(PackResource resource) {
		// an item without id belongs to no collection, so its resources know no pack
		if (this.collection != null) {
			// packId receives the item's full URI, which PackResource.getUri then extends with the
			// resource id.
			resource.packId = getUriString();
			resource.context = this.collection.pack.context;
		}
		// The title is set even when the item has no collection.
		resource.title = this.label;
		// A resource whose id is already present replaces the old one in the same position.
		this.resources.put(resource.id, resource);
	}
}
