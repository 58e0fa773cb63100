package org.fenrirex.argon.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A texture made from a bitmap as WavesApplication makes its wave textures. */
@RunWith(RobolectricTestRunner.class)
public class TextureLoaderTest {

	@Test
	public void bitmapTextureIsLoadedAndRegistered() {
		Bitmap bitmap = Bitmap.createBitmap(2, 512, Bitmap.Config.ARGB_8888);
		TextureManager manager = TextureManager.getInstance();
		TextureOptions opts = TextureOptions.build();
		opts.textureRepeat = TextureRepeatType.REPEAT;
		Texture texture = new Texture(opts.textureType, TextureManager.nextTextureId());
		manager.addTexture(texture);
		texture.updateInfo(TextureLoader.load(texture, RuntimeEnvironment.getApplication(), bitmap, opts, TextureLoaderOptions.build()));

		assertTrue(manager.textures.contains(texture));
		assertNotEquals(0, texture.bindingId);
		assertEquals(2, texture.width);
		assertEquals(512, texture.height);
	}
}
