/*
 * Maps a TextureBuffer to and from a list of text items through BufferBindMap. Writing turns
 * coords into texts, and reading replaces coords with the parsed floats.
 */
package org.fenrirex.argon.vbo;

import com.abubusoft.kripton.annotation.BindMap;

import java.util.List;

/**
 * Binds TextureBuffer (its allocation and UV coords) to JSON and XML for the mesh bind maps.
 */
@BindMap(TextureBuffer.class)
public class TextureBufferBindMap extends BufferBindMap<TextureBuffer> {

	public TextureBufferBindMap() {
		// Both names go to BufferBindMap; the second names the array field.
		super("textureBuffer", "coords");
	}

	@Override
	protected TextureBuffer create() {
		// Returns an empty buffer whose coords stay null until the items are read.
		return new TextureBuffer();
	}

	@Override
	protected String[] items(TextureBuffer object) {
		return texts(object.coords);
	}

	@Override
	protected void items(TextureBuffer object, List<String> items) {
		object.coords=floats(items);
	}
}
