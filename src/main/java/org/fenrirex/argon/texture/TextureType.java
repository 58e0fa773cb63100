/*
 * Maps each texture kind to the GL target used to bind it.
 */
package org.fenrirex.argon.texture;

import android.opengl.GLES20;

/**
 * Kind of texture; value is its GL target.
 */
public enum TextureType {
	TEXTURE_2D(GLES20.GL_TEXTURE_2D);

	public final int value;

	TextureType(int value) {
		this.value = value;
	}
}
