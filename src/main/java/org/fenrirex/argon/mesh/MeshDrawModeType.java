/*
 * Maps mesh draw modes to GL primitive constants.
 */
package org.fenrirex.argon.mesh;

import android.opengl.GLES20;

/**
 * Primitive a mesh is drawn with; value is the GL mode.
 */
public enum MeshDrawModeType {
	TRIANGLES(GLES20.GL_TRIANGLES),
	TRIANGLE_STRIP(GLES20.GL_TRIANGLE_STRIP);

	/**
	 * Passed to GL draw calls as the primitive mode.
	 */
	public final int value;

	MeshDrawModeType(int value) {
		this.value = value;
	}
}
