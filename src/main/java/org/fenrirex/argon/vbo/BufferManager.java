/*
 * Process-wide factory for mesh buffers, reached through instance(). Each create method passes
 * vertexCount and the allocation straight to the buffer's constructor, which sizes the array from
 * them.
 */
package org.fenrirex.argon.vbo;

/**
 * Creates the buffers of the meshes.
 */
public class BufferManager {

	/**
	 * Created eagerly when the class loads, so instance() never returns null.
	 */
	private static final BufferManager instance = new BufferManager();

	public static BufferManager instance() {
		return instance;
	}

	public VertexBuffer createVertexBuffer(int vertexCount, BufferAllocationType allocation) {
		return new VertexBuffer(vertexCount, allocation);
	}

	public TextureBuffer createTextureBuffer(int vertexCount, BufferAllocationType allocation) {
		return new TextureBuffer(vertexCount, allocation);
	}

	public ColorBuffer createColorBuffer(int vertexCount, BufferAllocationType allocation) {
		return new ColorBuffer(vertexCount, allocation);
	}
}
