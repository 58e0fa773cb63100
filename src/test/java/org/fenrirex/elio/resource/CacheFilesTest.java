/*
 * Saves bitmaps into the app cache under a prefix with saveBitmapToCache, which returns the file
 * path. It then deletes by prefix with deleteCacheFilesWithPrefix, which returns how many files it
 * removed.
 */
package org.fenrirex.elio.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image cache: images saved under a prefix are cleared by that prefix alone. */
@RunWith(RobolectricTestRunner.class)
public class CacheFilesTest {

	@Test
	public void clearsOnlyTheCachedImagesOfAPrefix() {
		Context context = RuntimeEnvironment.getApplication();
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		String first = CacheFiles.saveBitmapToCache(context, "imagepicker", bitmap);
		// Saving the same bitmap twice under one prefix must produce two separate files, since the
		// delete below is expected to count 2.
		CacheFiles.saveBitmapToCache(context, "imagepicker", bitmap);
		String other = CacheFiles.saveBitmapToCache(context, "gallery", bitmap);
		assertTrue(new File(first).length() > 0);

		assertEquals(2, CacheFiles.deleteCacheFilesWithPrefix(context, "imagepicker"));
		assertFalse(new File(first).exists());
		// The "gallery" file survives because its prefix differs.
		assertTrue(new File(other).exists());
	}
}
