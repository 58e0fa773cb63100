/*
 * Scales a 40x20 bitmap into a 40x40 cell with FIT_WIDTH_CENTER, where the width already fits at
 * factor 1, and expects the caller's source bitmap not to be recycled and the result to take the
 * cell's height of 40.
 */
package org.fenrirex.elio.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scaling an image to a cell, as NeonImageView and the pack gallery do. */
@RunWith(RobolectricTestRunner.class)
public class BitmapScalerTest {

	@Test
	public void scalingToTheSourceWidthLeavesTheCallersBitmapUsable() {
		Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		Bitmap cell = BitmapScaler.scaleWithPosition(source, 40, 40, ScalePositionType.FIT_WIDTH_CENTER);
		assertFalse(source.isRecycled());
		assertEquals(40, cell.getHeight());
	}
}
