/*
 * Holds a 3D point or direction with its vector operations.
 */
package org.fenrirex.argon.math;

/**
 * A point or direction in 3D space.
 */
public final class Vector3
{
	public float x;
	public float y;
	public float z;

	public Vector3()
	{
	}

	public Vector3(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Adds the given vector to this one.
	 */
	public void add(Vector3 v)
	{
		x += v.x;
		y += v.y;
		z += v.z;
	}

	/**
	 * Scales this vector to unit length; a zero vector stays zero.
	 */
	public void normalize()
	{
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		// Skipping zero length avoids a division that would give NaN.
		if (length > 0f)
		{
			x /= length;
			y /= length;
			z /= length;
		}
	}

	/**
	 * Returns a - b.
	 */
	public static Vector3 subtract(Vector3 a, Vector3 b)
	{
		// A new object; both operands are left unchanged.
		return new Vector3(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	/**
	 * Returns a × b.
	 */
	public static Vector3 crossProduct(Vector3 a, Vector3 b)
	{
		// The right-hand rule: (1,0,0) × (0,1,0) gives (0,0,1).
		return new Vector3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}
}
