/*
 * Single shared holder of the vertex buffer allocation, which is CLIENT until a caller changes the
 * public field.
 */
package org.fenrirex.argon.vbo;

/**
 * Engine-wide buffer options.
 */
public class BufferOptions {

	private static final BufferOptions instance = new BufferOptions();

	public BufferAllocationType vertexAllocation = BufferAllocationType.CLIENT;

	public static BufferOptions instance() {
		return instance;
	}
}
