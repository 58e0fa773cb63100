/*
 * Loads a 2×512 ARGB bitmap through TextureLoader.load with repeat wrap requested. Through the
 * TextureParameters shadow of GLES20, it checks that the texture left bound on GL_TEXTURE_2D is
 * the bindingId returned. It also checks that exactly four parameters were set on that target:
 * linear min and mag filtering, and repeat wrap on both axes.
 */
package org.fenrirex.argon.texture;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** A texture made from a bitmap as WavesApplication makes its wave textures: what TextureLoader hands to GL. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextureLoaderTest.TextureParameters.class)
public class TextureLoaderTest {

	/** The host's GL, keeping the texture bound and the parameters set on its target. */
	@Implements(GLES20.class)
	public static class TextureParameters extends ShadowGLES20 {
		/**
		 * Keyed by parameter name, so a later call for the same name overwrites an earlier one;
		 * calls on any other target all land under key -1.
		 */
		static final Map<Integer, Integer> parameters = new HashMap<Integer, Integer>();
		/**
		 * The texture last bound to GL_TEXTURE_2D, or -1 when the last bind was to another target.
		 */
		static int bound;

		@Implementation
		protected static void glBindTexture(int target, int texture) {
			// A bind to another target overwrites the recorded texture with -1, so the assertion
			// below holds only if GL_TEXTURE_2D was bound last.
			bound = target == GLES20.GL_TEXTURE_2D ? texture : -1;
		}

		@Implementation
		protected static void glTexParameteri(int target, int pname, int param) {
			parameters.put(target == GLES20.GL_TEXTURE_2D ? pname : -1, param);
		}
	}

	@Test
	public void repeatingTextureIsBoundWithLinearFilteringAndRepeatWrap() {
		TextureOptions opts = TextureOptions.build();
		// Repeat wrap is the one option changed from the defaults, and it should show up as
		// GL_REPEAT on both axes.
		opts.textureRepeat = TextureRepeatType.REPEAT;
		Texture texture = new Texture(opts.textureType, TextureManager.nextTextureId());
		TextureInfo info = TextureLoader.load(texture, RuntimeEnvironment.getApplication(),
				Bitmap.createBitmap(2, 512, Bitmap.Config.ARGB_8888), opts, TextureLoaderOptions.build());

		assertEquals(info.bindingId, TextureParameters.bound);
		Map<Integer, Integer> expected = new HashMap<Integer, Integer>();
		expected.put(GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		expected.put(GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		expected.put(GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
		expected.put(GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
		// Map equality means any extra parameter, including one set on another target under key
		// -1, fails the test.
		assertEquals(expected, TextureParameters.parameters);
	}
}
