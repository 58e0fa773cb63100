package org.fenrirex.argon;

import android.opengl.Matrix;

import org.fenrirex.argon.settings.ViewFrustumSettings;

/**
 * assists to control the frustum
 */
public final class FrustumController
{
	private static final FrustumController instance = new FrustumController();
	
	ViewFrustumSettings frustumSettings;
	public Camera camera;
	
	private FrustumController()
	{
	}
	
	public static FrustumController getInstance()
	{
		return instance;
	}

	/**
	 * Sets the camera's clip planes, frustum and view from frustumSettings, for a view of the
	 * given aspect ratio; the eye looks at the origin down the z axis.
	 */
	void update(float aspectRatio)
	{
		camera.info.near = frustumSettings.near;
		camera.info.far = frustumSettings.far;
		setFrustum(camera, frustumSettings.fovFixedByWidth, frustumSettings.fieldOfView, aspectRatio);
		Matrix.setLookAtM(camera.info.viewMatrix.asFloatArray(), 0, 0f, 0f, frustumSettings.eyeDistance,
				0f, 0f, 0f, 0f, 1f, 0f);
	}

	/**
	 * Sets the view frustum on the camera.
	 * 
	 * @param camera
	 * @param fovFixedByWidth if true, the field of view applies horizontally and the vertical extent is divided by the aspect ratio
	 * @param fieldOfView
	 * @param aspectRatio
	 */
	static void setFrustum(Camera camera, boolean fovFixedByWidth, float fieldOfView, float aspectRatio)
	{
		// Converts degrees to radians and halves the angle, so top is the half-extent at the near
		// plane; a near of 1 and 90 degrees give a top of 1.
		float top = (float) (camera.info.near * Math.tan(fieldOfView * 0.017453292f * 0.5f));
		float bottom = -top;
		// Otherwise the field of view stays vertical and the horizontal extent is multiplied by
		// the aspect ratio.
		if (!fovFixedByWidth)
		{
			Matrix.frustumM(camera.info.projectionMatrix.asFloatArray(), 0, bottom * aspectRatio, top * aspectRatio,
					bottom, top, camera.info.near, camera.info.far);
		}
		else
		{
			Matrix.frustumM(camera.info.projectionMatrix.asFloatArray(), 0, bottom , top,
					bottom / aspectRatio, top / aspectRatio, camera.info.near, camera.info.far);
		}
	}
	
}
