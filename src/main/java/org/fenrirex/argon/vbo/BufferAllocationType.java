/*
 * CLIENT keeps values in client memory; STATIC also uploads them to a VBO.
 */
package org.fenrirex.argon.vbo;

/**
 * Where a buffer's values live once updated: in a direct buffer of the client memory, or in a
 * vertex buffer object of the video memory.
 */
public enum BufferAllocationType {
	CLIENT,
	STATIC
}
