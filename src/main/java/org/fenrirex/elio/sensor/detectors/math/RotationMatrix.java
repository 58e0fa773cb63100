/*
 * Holds a 4×4 rotation matrix as a flat float array that starts as the identity, laid out
 * row-major.
 */
package org.fenrirex.elio.sensor.detectors.math;

/**
 * A 4x4 rotation matrix in the row-major layout of SensorManager.getRotationMatrix; the identity at first.
 */
public final class RotationMatrix {

	public final float[] matrix = new float[16];

	public RotationMatrix() {
		// Indexes 0, 5, 10 and 15 are the diagonal; all the other entries stay 0.
		matrix[0] = matrix[5] = matrix[10] = matrix[15] = 1f;
	}
}
