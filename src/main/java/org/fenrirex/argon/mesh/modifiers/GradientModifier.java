/*
 * Colours a mesh by vertex height. It first scans the y coordinates for the highest and lowest,
 * then gives each vertex a linear blend of two ARGB colours, and finally pushes the colour buffer.
 */
package org.fenrirex.argon.mesh.modifiers;

import android.graphics.Color;

import org.fenrirex.argon.mesh.Mesh;

/**
 * Fills a mesh's colour buffer with a vertical gradient.
 */
public abstract class GradientModifier {

	/**
	 * color1 at the top of the mesh, color2 at its bottom, blended linearly on y in between. The
	 * colour buffer is updated.
	 */
	public static void apply(Mesh mesh, int color1, int color2) {
		float[] coords = mesh.vertices.coords;
		float top = -Float.MAX_VALUE;
		float bottom = Float.MAX_VALUE;
		for (int i = 0; i < mesh.vertexCount; i++) {
			top = Math.max(top, coords[i * 3 + 1]);
			bottom = Math.min(bottom, coords[i * 3 + 1]);
		}
		for (int i = 0; i < mesh.vertexCount; i++) {
			// t is 0 at the top and 1 at the bottom; with top 10 and bottom -10, a vertex at y 0
			// gets t 0.5. A flat mesh gets color1 everywhere.
			float t = top == bottom ? 0 : (top - coords[i * 3 + 1]) / (top - bottom);
			ColorModifier.setColor(mesh.colors.values, i,
					blend(Color.red(color1), Color.red(color2), t),
					blend(Color.green(color1), Color.green(color2), t),
					blend(Color.blue(color1), Color.blue(color2), t),
					blend(Color.alpha(color1), Color.alpha(color2), t));
		}
		mesh.colors.update();
	}

	private static float blend(int from, int to, float t) {
		return from + (to - from) * t;
	}
}
