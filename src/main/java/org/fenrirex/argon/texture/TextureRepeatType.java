/*
 * Maps each wrap choice to the GL constant passed as both the S and T wrap parameters.
 */
package org.fenrirex.argon.texture;

import android.opengl.GLES20;

/**
 * Wrap mode of a texture outside 0..1; value is the GL wrap parameter.
 */
public enum TextureRepeatType {
	NONE(GLES20.GL_CLAMP_TO_EDGE),
	REPEAT(GLES20.GL_REPEAT);

	public final int value;

	TextureRepeatType(int value) {
		this.value = value;
	}
}
