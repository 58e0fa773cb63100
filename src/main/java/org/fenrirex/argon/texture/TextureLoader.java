/*
 * Uploads one bitmap as level 0 of a new GL texture and returns the texture's name and size; the
 * new texture is left bound to its target.
 */
package org.fenrirex.argon.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Loads bitmaps into GL textures.
 */
public abstract class TextureLoader {

	/**
	 * Makes a GL texture of the texture's type from the bitmap, with linear filtering and the
	 * options' wrap mode. The bitmap is left to the caller.
	 */
	public static TextureInfo load(Texture texture, Context context, Bitmap bitmap, TextureOptions options, TextureLoaderOptions loaderOptions) {
		int target = texture.type.value;
		int[] ids = new int[1];
		GLES20.glGenTextures(1, ids, 0);
		GLES20.glBindTexture(target, ids[0]);
		// Only level 0 is made, so the minifying filter must not use mipmaps, or the texture would
		// be incomplete.
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, options.textureRepeat.value);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, options.textureRepeat.value);
		// GLUtils takes the internal format and the type from the bitmap itself.
		GLUtils.texImage2D(target, 0, bitmap, 0);

		TextureInfo info = new TextureInfo();
		info.bindingId = ids[0];
		info.width = bitmap.getWidth();
		info.height = bitmap.getHeight();
		return info;
	}
}
