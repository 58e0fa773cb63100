/*
 * Data holder for one pack, with its metadata and its collections keyed by id. The accessors read
 * and write that map, and getId turns the id into the pack URI on which item URIs are built.
 */
package org.fenrirex.elio.pack;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fenrirex.elio.pack.internal.PackCollection;

/**
 * A pack: the collections that an application package declares in its assets/pack.xml.
 */
public final class Pack {
	/** Id of the pack, the last segment of its package name. */
	public String id;
	public String label;
	public String summary;
	/** Intent action that activates the pack. */
	public String intent;
	/** Icon of the pack in its own resources, 0 if none. */
	public int iconResId;
	public String packageName;
	/** Context of the pack's package: its assets and resources. */
	public Context context;
	/** Version code the pack was loaded with. */
	public int code;
	/** Collections in XML order. */
	public Map<String, PackCollection> collections = new LinkedHashMap<String, PackCollection>();

	/**
	 * @return The collection with the id, or null.
	 */
	public final PackCollection getCollection(String collectionId) {
		return this.collections.get(collectionId);
	}

	public final boolean hasCollection(String collectionId) {
		return this.collections.containsKey(collectionId);
	}

	public final void putCollection(String collectionId, PackCollection collection) {
		// Putting an id that already exists replaces the collection but keeps its original place
		// in the order.
		this.collections.put(collectionId, collection);
	}

	/**
	 * @return The pack's URI, <code>pack://packId</code>.
	 */
	public final String getId() {
		return "pack://" + this.id;
	}
}
