/*
 * Issues the final draw call for one mesh after setting its matrix, choosing indexed or sequential
 * drawing from the mesh's flags.
 */
package org.fenrirex.argon.shader.drawers;

import android.opengl.GLES20;

import org.fenrirex.argon.math.Matrix4x4;
import org.fenrirex.argon.mesh.Mesh;
import org.fenrirex.argon.shader.Shader;

/**
 * Draws a mesh with a shader in use whose arrays, textures and uniforms are already set.
 */
public abstract class DefaultDrawer {

	/**
	 * Sets the model-view-projection matrix, then draws the indexes when the mesh has them, else
	 * its vertices in order.
	 */
	public static void draw(Shader shader, Mesh mesh, Matrix4x4 modelViewProjection) {
		shader.setModelViewProjectionMatrix(modelViewProjection);
		if (mesh.indexesEnabled) {
			// Binding 0 leaves no element buffer bound, so the index pointer below is read from
			// client memory.
			GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mesh.indexes.bindingId);
			if (mesh.indexes.bindingId != 0) {
				// Indexes are unsigned shorts, so they can address vertices 0 to 65535.
				GLES20.glDrawElements(mesh.drawMode.value, mesh.indexesCount, GLES20.GL_UNSIGNED_SHORT, 0);
			} else {
				GLES20.glDrawElements(mesh.drawMode.value, mesh.indexesCount, GLES20.GL_UNSIGNED_SHORT, mesh.indexes.buffer);
			}
		} else {
			GLES20.glDrawArrays(mesh.drawMode.value, 0, mesh.vertexCount);
		}
	}
}
