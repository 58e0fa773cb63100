/*
 * Maps a ColorBuffer to and from a list of text items through BufferBindMap. Writing turns values
 * into texts, and reading replaces values with the parsed floats.
 */
package org.fenrirex.argon.vbo;

import com.abubusoft.kripton.annotation.BindMap;

import java.util.List;

/**
 * Binds ColorBuffer (its allocation and RGBA values) to JSON and XML for the mesh bind maps.
 */
@BindMap(ColorBuffer.class)
public class ColorBufferBindMap extends BufferBindMap<ColorBuffer> {

	public ColorBufferBindMap() {
		// Both names go to BufferBindMap; the second names the array field.
		super("colorBuffer", "values");
	}

	@Override
	protected ColorBuffer create() {
		// Returns an empty buffer whose values stay null until the items are read.
		return new ColorBuffer();
	}

	@Override
	protected String[] items(ColorBuffer object) {
		return texts(object.values);
	}

	@Override
	protected void items(ColorBuffer object, List<String> items) {
		object.values=floats(items);
	}
}
