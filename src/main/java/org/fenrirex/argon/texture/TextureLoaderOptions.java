/*
 * Empty options object; build just returns a new instance.
 */
package org.fenrirex.argon.texture;

/**
 * Options of {@link TextureLoader}; there are none to set yet.
 */
public class TextureLoaderOptions {

	public static TextureLoaderOptions build() {
		return new TextureLoaderOptions();
	}
}
