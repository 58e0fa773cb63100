/*
 * Couples a registry id and type with the GL name and size that updateInfo copies from a load
 * result; bindingId stays 0 until then.
 */
package org.fenrirex.argon.texture;

/**
 * A texture known to {@link TextureManager}: its id there, and once loaded its GL name and size.
 */
public class Texture {

	public final TextureType type;

	public final int id;

	public int bindingId;

	public int width;

	public int height;

	public Texture(TextureType type, int id) {
		this.type = type;
		this.id = id;
	}

	public void updateInfo(TextureInfo info) {
		bindingId = info.bindingId;
		width = info.width;
		height = info.height;
	}
}
