/*
 * Holds one collection of a pack: its id, the pack it belongs to, and its items keyed by item id.
 */
package org.fenrirex.elio.pack.internal;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fenrirex.elio.pack.Pack;
import org.fenrirex.elio.pack.PackItem;

/**
 * A named collection of items in a pack.
 */
public final class PackCollection {
	public String id;
	public Pack pack;
	/** Items in XML order. */
	public Map<String, PackItem> items = new LinkedHashMap<String, PackItem>();

	/**
	 * @return The item with the id, or null.
	 */
	public final PackItem getItem(String itemId) {
		return this.items.get(itemId);
	}

	/**
	 * A duplicate id replaces the earlier item but keeps that item's original position in the
	 * iteration order.
	 */
	public final void putItem(String itemId, PackItem item) {
		this.items.put(itemId, item);
	}
}
