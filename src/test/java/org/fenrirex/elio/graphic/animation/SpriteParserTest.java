/*
 * Cuts named regions from a sheet with SpriteParser.parseRegions, reading region text with xy,
 * size and offset fields. It then builds animations with parseAnimations, whose frame lines name
 * those regions. The region map from the first call is the input of the second, so regions must be
 * parsed before animations.
 */
package org.fenrirex.elio.graphic.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A packed sprite set: regions cut from the sheet, and the animations that name them. */
@RunWith(RobolectricTestRunner.class)
public class SpriteParserTest {

	@Test
	public void framesFindTheirRegionsWhateverTheCaseOfTheName() {
		Bitmap sheet = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		String regions = "sheet.png\nformat: RGBA8888\nfilter: Nearest,Nearest\nrepeat: none\n"
				+ "Walk_01\n  rotate: false\n  xy: 4, 0\n  size: 4, 4\n  orig: 4, 4\n  offset: 0, 0\n  index: -1\n";
		// "Walk_01" covers xy 4,0 with size 4,4, which is the right half of the 8x4 sheet, so the
		// cut frame must be 4 pixels wide.
		HashMap<String, Bitmap> cut = SpriteParser.parseRegions(regions, sheet);

		String animations = "Walk\n{\nlooping: true\nframe: Walk_01, 0, 0, 100\n}\n";
		// The animation is declared as "Walk" but fetched as "walk". Its one frame carries the 100
		// from the last field of the frame line as its duration.
		AnimationEntry walk = SpriteParser.parseAnimations(RuntimeEnvironment.getApplication().getResources(), animations, cut).get("walk");
		assertEquals(100, walk.drawable.getDuration(0));
		Bitmap frame = ((BitmapDrawable) walk.drawable.getFrame(0)).getBitmap();
		assertNotNull(frame);
		assertEquals(4, frame.getWidth());
	}
}
