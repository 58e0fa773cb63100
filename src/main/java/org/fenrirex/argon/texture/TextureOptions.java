/*
 * Settings read when a texture is made; build returns a 2D texture that clamps coordinates at its
 * edges.
 */
package org.fenrirex.argon.texture;

/**
 * How a texture is made: its type and its wrap mode.
 */
public class TextureOptions {

	public TextureType textureType;

	public TextureRepeatType textureRepeat;

	/**
	 * A 2D texture clamped to its edges.
	 */
	public static TextureOptions build() {
		TextureOptions result = new TextureOptions();
		result.textureType = TextureType.TEXTURE_2D;
		result.textureRepeat = TextureRepeatType.NONE;
		return result;
	}
}
