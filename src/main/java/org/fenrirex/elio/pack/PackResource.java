/*
 * Base for resources that keep the defining item's URI, label and pack context, filled in by
 * PackItem.addResource. getUri and getImage derive a URI and a bitmap from these fields.
 */
package org.fenrirex.elio.pack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A resource of a pack item. Its value, as read into a config, is {@link #toString()}.
 */
public abstract class PackResource {
	public String id;
	/** Id in the pack's own resources, 0 if none. */
	public int resourceId;
	/** URI of the item that defines the resource. */
	public String packId;
	/** Label of the item that defines the resource. */
	public String title;
	/** Context of the pack that defines the resource. */
	public Context context;

	/**
	 * @return The context whose resources hold {@link #resourceId}.
	 */
	public final Context getPackContext() {
		return this.context;
	}

	/**
	 * @return The resource's URI, <code>pack://packId/collectionId/itemId/resourceId</code>.
	 */
	public final String getUri() {
		return this.packId + "/" + this.id;
	}

	/**
	 * @return The drawable {@link #resourceId} decoded from the pack's resources.
	 */
	public final Bitmap getImage() {
		// decodeResource returns null when the data cannot be decoded as an image; a null context
		// throws NullPointerException.
		return BitmapFactory.decodeResource(this.context.getResources(), this.resourceId);
	}
}
