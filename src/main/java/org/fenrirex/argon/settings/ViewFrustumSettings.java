/*
 * Plain mutable camera settings. With a 90 degree field of view, half the width is eyeDistance
 * times tan 45, so 512 units on each side.
 */
package org.fenrirex.argon.settings;

/**
 * How the camera's frustum is built: field of view in degrees, the side it is fixed on, clip
 * planes and the distance of the eye from the z=0 plane, where the scene lies. The defaults show
 * 1024 units across the width at z=0.
 */
public final class ViewFrustumSettings
{
	public float fieldOfView = 90f;
	public boolean fovFixedByWidth = true;
	public float near = 1f;
	public float far = 2048f;
	public float eyeDistance = 512f;
}
