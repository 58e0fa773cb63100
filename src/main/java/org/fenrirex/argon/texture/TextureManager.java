/*
 * Holds the shared list of registered textures and hands out increasing texture ids.
 */
package org.fenrirex.argon.texture;

import java.util.ArrayList;

/**
 * Registry of the textures the application made.
 */
public final class TextureManager {

	private static final TextureManager instance = new TextureManager();

	private static int lastTextureId;

	public final ArrayList<Texture> textures = new ArrayList<Texture>();

	public static TextureManager getInstance() {
		return instance;
	}

	/**
	 * A new id for a texture, starting from 1.
	 */
	public static synchronized int nextTextureId() {
		// Synchronized so that two callers never get the same id; the first call returns 1.
		return ++lastTextureId;
	}

	public void addTexture(Texture texture) {
		textures.add(texture);
	}
}
