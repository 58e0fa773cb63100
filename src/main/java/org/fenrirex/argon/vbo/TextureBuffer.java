/*
 * Holds two floats per vertex; update hands them to push and keeps the FloatBuffer it returns.
 */
package org.fenrirex.argon.vbo;

import java.nio.FloatBuffer;

/**
 * One UV set of a mesh: two texture coordinates (u, v) per vertex.
 */
public class TextureBuffer extends AbstractBuffer {

	public static final int DIMENSIONS = 2;

	public float[] coords;

	public transient FloatBuffer buffer;

	/**
	 * Leaves coords null; the bind map creates buffers this way and fills them afterwards.
	 */
	public TextureBuffer() {
	}

	public TextureBuffer(int count, BufferAllocationType allocation) {
		// Two floats per vertex, so 4 vertices give 8 coords.
		coords = new float[count * DIMENSIONS];
		this.allocation = allocation;
	}

	@Override
	public void update() {
		buffer = push(buffer, coords);
	}
}
