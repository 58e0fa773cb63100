/*
 * Holds per-vertex RGBA floats; update hands them to push and keeps the FloatBuffer it returns.
 */
package org.fenrirex.argon.vbo;

import java.nio.FloatBuffer;

/**
 * Vertex colours of a mesh: red, green, blue and alpha in 0..1 per vertex.
 */
public class ColorBuffer extends AbstractBuffer {

	public static final int DIMENSIONS = 4;

	public float[] values;

	public transient FloatBuffer buffer;

	/**
	 * Leaves values null and allocation unset; the bind map creates buffers this way and fills
	 * values afterwards.
	 */
	public ColorBuffer() {
	}

	public ColorBuffer(int count, BufferAllocationType allocation) {
		// Four floats per vertex, so 10 vertices give 40 values.
		values = new float[count * DIMENSIONS];
		this.allocation = allocation;
	}

	@Override
	public void update() {
		buffer = push(buffer, values);
	}
}
