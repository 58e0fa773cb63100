/*
 * Copies the short indexes into a native-order direct buffer and uploads it to
 * GL_ELEMENT_ARRAY_BUFFER.
 */
package org.fenrirex.argon.vbo;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Vertex indexes of a mesh drawn with glDrawElements.
 */
public class IndexBuffer extends AbstractBuffer {

	public short[] values;

	public transient ShortBuffer buffer;

	@Override
	public void update() {
		// A new buffer is allocated only when the length changes, at two bytes per index: 6
		// indexes need 12 bytes.
		if (buffer == null || buffer.capacity() != values.length) {
			buffer = ByteBuffer.allocateDirect(values.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		}
		buffer.clear();
		// Rewinds to 0 after put, so the upload reads from the first index.
		buffer.put(values).position(0);
		upload(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer, values.length * 2);
	}
}
