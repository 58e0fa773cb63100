/*
 * Wraps a 16-float column-major matrix with the operations the engine needs, each done by
 * android.opengl.Matrix on the backing array. Products go through a scratch array and are copied
 * back, so this matrix may be one of its own operands.
 */
package org.fenrirex.argon.math;

import android.opengl.Matrix;

/**
 * A 4x4 matrix in OpenGL's column-major order; the work is handed on to android.opengl.Matrix.
 */
public final class Matrix4x4
{
	/**
	 * Axis of a rotation.
	 */
	public enum RotationType
	{
		ROTATION_X(1f, 0f, 0f),
		ROTATION_Y(0f, 1f, 0f),
		ROTATION_Z(0f, 0f, 1f);

		/**
		 * Unit vector of the axis, passed to Matrix.rotateM.
		 */
		final float x;
		final float y;
		final float z;

		RotationType(float x, float y, float z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	/**
	 * Column-major, so a translation sits in elements 12 to 14.
	 */
	private final float[] values = new float[16];

	/**
	 * Scratch array for the products, so that no product writes into one of its operands.
	 */
	private final float[] temp = new float[16];

	/**
	 * Starts as the identity matrix.
	 */
	public Matrix4x4()
	{
		Matrix.setIdentityM(values, 0);
	}

	public void setIdentity()
	{
		Matrix.setIdentityM(values, 0);
	}

	/**
	 * Multiplies this matrix on the right by a translation on the xy plane.
	 */
	public void translate(float x, float y)
	{
		// Works in place on the backing array; z is always 0.
		Matrix.translateM(values, 0, x, y, 0f);
	}

	/**
	 * Multiplies this matrix on the right by a rotation of the given degrees around the axis.
	 */
	public void rotate(RotationType axis, float degrees)
	{
		Matrix.rotateM(values, 0, degrees, axis.x, axis.y, axis.z);
	}

	/**
	 * Sets this matrix to a × b.
	 */
	public void multiply(Matrix4x4 a, Matrix4x4 b)
	{
		Matrix.multiplyMM(temp, 0, a.values, 0, b.values, 0);
		// Copies the product back only after it is complete.
		System.arraycopy(temp, 0, values, 0, 16);
	}

	/**
	 * Sets this matrix to this × m.
	 */
	public void multiplyBy(Matrix4x4 m)
	{
		// Allowed because multiply writes to the scratch array first.
		multiply(this, m);
	}

	/**
	 * The backing array itself: writing it changes the matrix.
	 */
	public float[] asFloatArray()
	{
		return values;
	}
}
