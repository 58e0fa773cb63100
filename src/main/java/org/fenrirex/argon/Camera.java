/*
 * Holds the camera's clip planes and matrices in one Info object.
 */
package org.fenrirex.argon;

import org.fenrirex.argon.math.Matrix4x4;

/**
 * The scene's camera: FrustumController fills its projection and view.
 */
public final class Camera
{
	/**
	 * Clip planes and matrices of a camera.
	 */
	public static final class Info
	{
		/**
		 * Near and far clip distances.
		 */
		public float near;
		public float far;
		public final Matrix4x4 projectionMatrix = new Matrix4x4();
		public final Matrix4x4 viewMatrix = new Matrix4x4();
	}

	/**
	 * Final, so holders of the Camera always see the same Info.
	 */
	public final Info info = new Info();
}
