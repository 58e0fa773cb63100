/*
 * Aspect ratio choices; the only one, RATIO1_1, has aspectXY 1.
 */
package org.fenrirex.argon.texture;

/**
 * Aspect ratio of a texture; aspectXY is width over height.
 */
public enum TextureAspectRatioType {
	RATIO1_1(1f);

	public final float aspectXY;

	TextureAspectRatioType(float aspectXY) {
		this.aspectXY = aspectXY;
	}
}
