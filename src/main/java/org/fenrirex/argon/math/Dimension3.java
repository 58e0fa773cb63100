/*
 * Holds a box's extent along x, y and z.
 */
package org.fenrirex.argon.math;

/**
 * Size of a box along the three axes (a mesh's bounding box).
 */
public final class Dimension3
{
	public float width;
	public float height;
	public float depth;

	/**
	 * Sets all three extents at once.
	 */
	public void set(float width, float height, float depth)
	{
		this.width = width;
		this.height = height;
		this.depth = depth;
	}
}
