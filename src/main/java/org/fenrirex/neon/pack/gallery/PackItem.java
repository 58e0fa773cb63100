/*
 * Data for one grid cell: pack id, texts, image, badge and the checked and locked flags, filled by
 * PackImageLoader and read by the adapters.
 */
package org.fenrirex.neon.pack.gallery;

import android.graphics.Bitmap;

public final class PackItem {
	
	public String packId;
	public String title;
	public String subtitle;
	public Bitmap image;
	public boolean checked;
	public boolean locked;
	public Bitmap badge;
	
	

}
