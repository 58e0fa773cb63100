/*
 * Converts an IndexBuffer's short array to text items and back, with one decimal item per index
 * and the order kept.
 */
package org.fenrirex.argon.vbo;

import com.abubusoft.kripton.annotation.BindMap;

import java.util.List;

/**
 * Binds IndexBuffer (its allocation and short values) to JSON and XML for the mesh bind maps.
 */
@BindMap(IndexBuffer.class)
public class IndexBufferBindMap extends BufferBindMap<IndexBuffer> {

	public IndexBufferBindMap() {
		super("indexBuffer", "values");
	}

	@Override
	protected IndexBuffer create() {
		return new IndexBuffer();
	}

	@Override
	protected String[] items(IndexBuffer object) {
		// With no values it returns null rather than an empty array.
		if (object.values==null) {
			return null;
		}
		String[] items=new String[object.values.length];
		for (int i=0; i<items.length; i++) {
			items[i]=Short.toString(object.values[i]);
		}
		return items;
	}

	@Override
	protected void items(IndexBuffer object, List<String> items) {
		object.values=new short[items.size()];
		for (int i=0; i<object.values.length; i++) {
			// parseShort accepts only -32768..32767 and throws NumberFormatException on anything
			// else, such as "40000" or "1.0".
			object.values[i]=Short.parseShort(items.get(i));
		}
	}
}
