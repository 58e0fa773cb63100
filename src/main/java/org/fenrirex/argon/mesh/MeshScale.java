/*
 * Per-axis mesh scale; the constructor gives x, y and z one value.
 */
package org.fenrirex.argon.mesh;

/**
 * Scale of a mesh on each axis.
 */
public class MeshScale {

	public float x, y, z;

	public MeshScale(float value) {
		x = value;
		y = value;
		z = value;
	}
}
