/*
 * Holds three floats per vertex for positions or normals; update hands them to push and keeps the
 * returned FloatBuffer.
 */
package org.fenrirex.argon.vbo;

import java.nio.FloatBuffer;

/**
 * Vertex positions (x, y, z) or normals of a mesh.
 */
public class VertexBuffer extends AbstractBuffer {

	public static final int DIMENSIONS = 3;

	public float[] coords;

	public transient FloatBuffer buffer;

	public VertexBuffer() {
	}

	public VertexBuffer(int count, BufferAllocationType allocation) {
		// Three floats per vertex, so 8 vertices give 24 coords.
		coords = new float[count * DIMENSIONS];
		this.allocation = allocation;
	}

	@Override
	public void update() {
		buffer = push(buffer, coords);
	}
}
