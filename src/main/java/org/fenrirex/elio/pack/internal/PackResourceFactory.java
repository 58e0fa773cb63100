/*
 * Builds pack resources from the values in pack.xml, attaches each one to its item, and copies
 * resources between items. create looks at the value's prefix to choose between a drawable and a
 * plain string. importResources merges one item's resource map into another's.
 */
package org.fenrirex.elio.pack.internal;

import android.content.Context;

import java.util.Map;

import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackResource;
import org.fenrirex.elio.pack.resources.ImageResource;
import org.fenrirex.elio.pack.resources.StringResource;

/**
 * Creates the resources of pack items and resolves references between items.
 */
public final class PackResourceFactory {
	private static final String DRAWABLE_PREFIX = "@" + PackResourceType.DRAWABLE.getValue() + "/";

	private PackResourceFactory() {
	}

	/**
	 * Creates the resource of a <code>resource</code> element and adds it to the item.
	 * A value <code>@drawable/name</code> gives an {@link ImageResource} of the pack's drawable
	 * (resourceId 0 when the pack has no such drawable), any other value a {@link StringResource}.
	 *
	 * @param context Context of the pack.
	 * @param item Item that holds the resource.
	 * @param id Id of the resource.
	 * @param value Value of the resource.
	 */
	public static PackResource create(Context context, PackItem item, String id, String value) {
		PackResource resource;
		if (value.startsWith(DRAWABLE_PREFIX)) {
			ImageResource image = new ImageResource();
			image.item = item;
			// For "@drawable/wave_bg", the name "wave_bg" is looked up as a drawable in the pack
			// context's own package; getIdentifier returns 0 when that name is not found.
			image.resourceId = context.getResources().getIdentifier(value.substring(DRAWABLE_PREFIX.length()),
					PackResourceType.DRAWABLE.getValue(), context.getPackageName());
			resource = image;
		} else {
			resource = new StringResource(value);
		}
		// The id is set only after the resource is built, so both branches share it, and it is set
		// before addResource so the item gets a resource that already has its id.
		resource.id = id;
		item.addResource(resource);
		return resource;
	}

	/**
	 * A reference inside the pack is written <code>collectionId/itemId</code>; one to another pack
	 * is a whole URI, <code>pack://packId/collectionId/itemId</code>.
	 */
	public static boolean isPackReference(String reference) {
		return !reference.startsWith("pack://");
	}

	/**
	 * Gives the item the resources of the source item. The imported resources stay those of the
	 * source (URI, pack context).
	 *
	 * @param replace True to replace the item's resources with the same ids.
	 */
	public static void importResources(PackItem item, PackItem source, boolean replace) {
		// The same resource objects are put into item, not copies, so both items share them. With
		// replace false, an id the item already has keeps the item's own resource.
		for (Map.Entry<String, PackResource> entry : source.resources.entrySet()) {
			if (replace || !item.resources.containsKey(entry.getKey())) {
				item.resources.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
