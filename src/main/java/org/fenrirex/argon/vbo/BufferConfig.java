/*
 * Holds the allocation chosen for the texture, normal and colour buffers of a mesh; create returns
 * a config with all three set to CLIENT, and callers may then change each field on its own.
 */
package org.fenrirex.argon.vbo;

/**
 * Allocation of each buffer of a mesh except the vertices (see {@link BufferOptions}).
 */
public class BufferConfig {

	public BufferAllocationType textureAllocation;

	public BufferAllocationType normalAllocation;

	public BufferAllocationType colorAllocation;

	/**
	 * Every buffer in client memory.
	 */
	public static BufferConfig create() {
		BufferConfig result = new BufferConfig();
		result.textureAllocation = BufferAllocationType.CLIENT;
		result.normalAllocation = BufferAllocationType.CLIENT;
		result.colorAllocation = BufferAllocationType.CLIENT;
		return result;
	}
}
