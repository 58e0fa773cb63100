/*
 * Maps a VertexBuffer to and from a list of text items through BufferBindMap. Writing turns coords
 * into texts, and reading replaces coords with the parsed floats.
 */
package org.fenrirex.argon.vbo;

import com.abubusoft.kripton.annotation.BindMap;

import java.util.List;

/**
 * Binds VertexBuffer (its allocation and xyz coords) to JSON and XML for the mesh bind maps.
 */
@BindMap(VertexBuffer.class)
public class VertexBufferBindMap extends BufferBindMap<VertexBuffer> {

	public VertexBufferBindMap() {
		// Both names go to BufferBindMap; the second names the array field.
		super("vertexBuffer", "coords");
	}

	@Override
	protected VertexBuffer create() {
		// Returns an empty buffer whose coords stay null until the items are read.
		return new VertexBuffer();
	}

	@Override
	protected String[] items(VertexBuffer object) {
		return texts(object.coords);
	}

	@Override
	protected void items(VertexBuffer object, List<String> items) {
		object.coords=floats(items);
	}
}
