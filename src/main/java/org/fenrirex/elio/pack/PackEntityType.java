package org.fenrirex.elio.pack;

/**
 * Levels of a pack URI, from the pack down to a resource (the order is the hierarchy).
 */
public enum PackEntityType {
	PACK, COLLECTION, ITEM, RESOURCE
}
