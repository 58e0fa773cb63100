/*
 * Builds gallery items for the masks that have a preview. populateItems gives each item a
 * placeholder image, and loadBitmaps then replaces the placeholders with the decoded previews. The
 * first mask's preview id is set to 0 so its load fails. The finally block restores the id,
 * because the resource object belongs to the shared PackRegistry.
 */
package org.fenrirex.neon.pack.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.elio.pack.PackResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gallery's images for the app's own masks, as the settings dialog loads them. */
@RunWith(RobolectricTestRunner.class)
public class PackImageLoaderTest {

	@Test
	public void aPackWhoseImageFailsKeepsItsPlaceholderAndTheNextGetsItsOwn() {
		Context context = RuntimeEnvironment.getApplication();
		// The gallery package has its own PackItem class, so the registry's type is written out in
		// full.
		List<WeakReference<org.fenrirex.elio.pack.PackItem>> packs = new ArrayList<WeakReference<org.fenrirex.elio.pack.PackItem>>();
		for (org.fenrirex.elio.pack.PackItem pack : PackRegistry.getInstance().findItems("masks", "preview")) {
			packs.add(new WeakReference<org.fenrirex.elio.pack.PackItem>(pack));
		}
		PackResource broken = packs.get(0).get().getResource("preview");
		int preview = broken.resourceId;
		broken.resourceId = 0;
		try {
			List<PackItem> items = new ArrayList<PackItem>();
			PackImageLoader.populateItems(context, items, packs, 32, false);
			Bitmap placeholder = items.get(0).image;
			PackImageLoader.loadBitmaps("failing", context, items, packs, "preview", null, false, 32, 0, 2f,
					ScalePositionType.CROP_CENTER, false, "#99FFFFFF");
			assertSame(placeholder, items.get(0).image);
			// The cell size of 32 times the factor 2f gives the 64-pixel width expected of the
			// image that does load.
			assertEquals(64, items.get(1).image.getWidth());
		} finally {
			broken.resourceId = preview;
		}
	}
}
