/*
 * Static helpers that write normalized RGBA floats, four per vertex, into a mesh's colour values.
 * Neither pushes them to GL, so the caller updates the colour buffer afterwards.
 */
package org.fenrirex.argon.mesh.modifiers;

import android.graphics.Color;

import org.fenrirex.argon.mesh.Mesh;

/**
 * Writes colours into a mesh's colour buffer. The caller updates the buffer afterwards.
 */
public abstract class ColorModifier {

	/**
	 * Gives every vertex the ARGB color; without useAlpha the vertices are opaque.
	 */
	public static void applyFlatColor(Mesh mesh, int color, boolean useAlpha) {
		for (int i = 0; i < mesh.vertexCount; i++) {
			setColor(mesh.colors.values, i, Color.red(color), Color.green(color), Color.blue(color), useAlpha ? Color.alpha(color) : 255);
		}
	}

	/**
	 * Sets vertex index's RGBA from components in 0..255.
	 */
	static void setColor(float[] values, int index, float red, float green, float blue, float alpha) {
		// Vertex index owns slots index*4 to index*4+3; e.g. red 255 at index 2 writes 1.0 to slot
		// 8.
		values[index * 4] = red / 255f;
		values[index * 4 + 1] = green / 255f;
		values[index * 4 + 2] = blue / 255f;
		values[index * 4 + 3] = alpha / 255f;
	}
}
