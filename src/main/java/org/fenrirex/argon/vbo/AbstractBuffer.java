/*
 * Shared storage logic for mesh buffers: push copies a float array into a reusable direct buffer,
 * and upload copies that buffer on to a VBO only for STATIC allocation.
 */
package org.fenrirex.argon.vbo;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of the mesh buffers: the values stay in a Java array, update() copies them into a direct
 * buffer and, for a STATIC allocation, into a VBO.
 */
public abstract class AbstractBuffer {

	public BufferAllocationType allocation = BufferAllocationType.CLIENT;

	/**
	 * VBO name, 0 while the values are read from the client buffer.
	 */
	public transient int bindingId;

	/**
	 * Pushes the array's values into the direct buffer (and the VBO).
	 */
	public abstract void update();

	/**
	 * Copies the values into the buffer, a new one when its size differs, and uploads them to
	 * the array buffer VBO.
	 */
	protected FloatBuffer push(FloatBuffer buffer, float[] values) {
		// The buffer is reused when its capacity matches; six floats need a new 24-byte buffer in
		// native order.
		if (buffer == null || buffer.capacity() != values.length) {
			buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		}
		buffer.clear();
		// Position goes back to 0 so that GL and later readers start at the first value.
		buffer.put(values).position(0);
		upload(GLES20.GL_ARRAY_BUFFER, buffer, values.length * 4);
		return buffer;
	}

	protected void upload(int target, Buffer buffer, int bytes) {
		// CLIENT buffers keep bindingId 0, so drawing reads the direct buffer instead.
		if (allocation != BufferAllocationType.STATIC)
			return;
		if (bindingId == 0) {
			int[] ids = new int[1];
			GLES20.glGenBuffers(1, ids, 0);
			bindingId = ids[0];
		}
		GLES20.glBindBuffer(target, bindingId);
		GLES20.glBufferData(target, bytes, buffer, GLES20.GL_STATIC_DRAW);
		// Unbound so that later client-memory attribute pointers are not taken as offsets into
		// this VBO.
		GLES20.glBindBuffer(target, 0);
	}
}
