/*
 * Wraps a linked program id and the attribute and uniform locations looked up once after linking.
 * Drawing code calls use, then points the attribute arrays at a mesh's buffers, sets textures and
 * uniforms, and then draws. The uniform setters act on whichever program is current, so use must
 * come first.
 */
package org.fenrirex.argon.shader;

import android.opengl.GLES20;

import java.nio.Buffer;

import org.fenrirex.argon.math.Matrix4x4;
import org.fenrirex.argon.texture.Texture;
import org.fenrirex.argon.vbo.ColorBuffer;
import org.fenrirex.argon.vbo.TextureBuffer;
import org.fenrirex.argon.vbo.VertexBuffer;

/**
 * A linked GL program, made by {@link ShaderManager}. Its sources name the attributes a_position,
 * a_color and a_texCoord0.., and the uniforms u_mvpMatrix, u_texture0.., u_percentage,
 * u_velocity, u_time and u_initialValue; those a source lacks get the location -1, which GL
 * ignores.
 */
public class Shader {

	public int programId;

	public ShaderOptions options;

	public int positionHandle;

	public int colorsHandle;

	public int[] textureCoordinatesHandles;

	public int[] textureHandles;

	public int modelViewProjectionMatrixHandle;

	public int percentageHandle;

	public int velocityHandle;

	public int timeHandle;

	public int initialValueHandle;

	/**
	 * Looks up the locations once the program is linked.
	 */
	protected void setupHandles() {
		positionHandle = GLES20.glGetAttribLocation(programId, "a_position");
		colorsHandle = GLES20.glGetAttribLocation(programId, "a_color");
		// Both arrays are sized from options, which must be set before this runs; ShaderManager
		// assigns it just before the call.
		textureCoordinatesHandles = new int[options.texturesCount];
		textureHandles = new int[options.texturesCount];
		for (int i = 0; i < options.texturesCount; i++) {
			// With texturesCount 2 this looks up a_texCoord0, a_texCoord1, u_texture0 and
			// u_texture1.
			textureCoordinatesHandles[i] = GLES20.glGetAttribLocation(programId, "a_texCoord" + i);
			textureHandles[i] = GLES20.glGetUniformLocation(programId, "u_texture" + i);
		}
		modelViewProjectionMatrixHandle = GLES20.glGetUniformLocation(programId, "u_mvpMatrix");
		percentageHandle = GLES20.glGetUniformLocation(programId, "u_percentage");
		velocityHandle = GLES20.glGetUniformLocation(programId, "u_velocity");
		timeHandle = GLES20.glGetUniformLocation(programId, "u_time");
		initialValueHandle = GLES20.glGetUniformLocation(programId, "u_initialValue");
	}

	public void use() {
		GLES20.glUseProgram(programId);
	}

	public void setVertexCoordinatesArray(VertexBuffer vertices) {
		// Positions take VertexBuffer.DIMENSIONS floats per vertex, from the mesh's own VBO or
		// from its direct buffer.
		setAttribute(positionHandle, VertexBuffer.DIMENSIONS, vertices.bindingId, vertices.buffer);
	}

	public void setTextureCoordinatesArray(int index, TextureBuffer textures) {
		setAttribute(textureCoordinatesHandles[index], TextureBuffer.DIMENSIONS, textures.bindingId, textures.buffer);
	}

	public void setColorsArray(ColorBuffer colors) {
		setAttribute(colorsHandle, ColorBuffer.DIMENSIONS, colors.bindingId, colors.buffer);
	}

	/**
	 * Binds the texture to unit index and points sampler index at it.
	 */
	public void setTexture(int index, Texture texture) {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
		GLES20.glBindTexture(texture.type.value, texture.bindingId);
		// The sampler takes the unit number, not the texture name: index 1 means GL_TEXTURE1.
		GLES20.glUniform1i(textureHandles[index], index);
	}

	public void setModelViewProjectionMatrix(Matrix4x4 matrix) {
		// One matrix, not transposed, read from the float array at offset 0.
		GLES20.glUniformMatrix4fv(modelViewProjectionMatrixHandle, 1, false, matrix.asFloatArray(), 0);
	}

	public void setPercentage(float value) {
		GLES20.glUniform1f(percentageHandle, value);
	}

	public void setVelocity(float value) {
		GLES20.glUniform1f(velocityHandle, value);
	}

	public void setTime(float value) {
		GLES20.glUniform1f(timeHandle, value);
	}

	public void setInitialValue(float value) {
		GLES20.glUniform1f(initialValueHandle, value);
	}

	/**
	 * Feeds the attribute from the VBO bindingId, or from the client buffer when it is 0.
	 */
	private static void setAttribute(int handle, int size, int bindingId, Buffer buffer) {
		// Binding 0 unbinds any VBO, so the pointer below is taken as client memory rather than as
		// an offset.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bindingId);
		if (bindingId != 0) {
			// With a VBO bound, the last argument is a byte offset into it; stride 0 means tightly
			// packed values.
			GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, 0, 0);
		} else {
			GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, 0, buffer);
		}
		// Enabled on every call so that the attribute is read by the next draw.
		GLES20.glEnableVertexAttribArray(handle);
	}
}
