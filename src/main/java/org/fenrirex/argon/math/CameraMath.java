/*
 * Derives placement measures from a camera's matrices.
 */
package org.fenrirex.argon.math;

import org.fenrirex.argon.Camera;

/**
 * Measures of what a camera sees.
 */
public final class CameraMath
{
	private CameraMath()
	{
	}

	/**
	 * Vertical shift that, taken off the y of an object of the given height centred on the origin
	 * of the z=0 plane, puts its bottom edge on the bottom edge of the view: half the difference
	 * between the height the camera sees at z=0 and the object's. Positive when the view is the
	 * taller.
	 */
	public static float computeVerticalOffset(Camera camera, int height)
	{
		// The projection's [5] is 2n/(top-bottom), so the height seen at a distance d is 2d/[5];
		// the view matrix's [14] is minus the distance of the z=0 plane from the eye.
		float distance = -camera.info.viewMatrix.asFloatArray()[14];
		// E.g. distance 10 and [5] = 2 see a height of 10; an object of height 6 gives an offset
		// of 2.
		float visibleHeight = 2f * distance / camera.info.projectionMatrix.asFloatArray()[5];
		return (visibleHeight - height) / 2f;
	}
}
