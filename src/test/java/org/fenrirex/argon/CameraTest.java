/*
 * Checks that FrustumController.update sets the camera's frustum from the view's aspect ratio, and
 * that CameraMath.computeVerticalOffset then gives the shift that puts a 1024-high scene's bottom
 * on the view's bottom.
 */
package org.fenrirex.argon;

import static org.junit.Assert.assertEquals;

import org.fenrirex.argon.math.CameraMath;
import org.fenrirex.argon.settings.ViewFrustumSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frustum set on the camera for a view's shape, and the offset that puts a 1024 high scene's bottom on the view's bottom. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void verticalOffsetFollowsTheFrustum() {
		// The controller comes from getInstance, so the test gives it a fresh Camera and
		// ViewFrustumSettings and does not depend on what another test left there.
		FrustumController frustum = FrustumController.getInstance();
		frustum.camera = new Camera();
		frustum.frustumSettings = new ViewFrustumSettings();
		// 90 degrees across the width at 512 show 1024 wide, so 2048 high in a 1:2 portrait view
		frustum.update(0.5f);
		assertEquals(1f, frustum.camera.info.near, 0f);
		// A frustum 2048 high with a 1024-high scene resting on its bottom needs an offset of
		// (2048 - 1024) / 2 = 512.
		assertEquals(512f, CameraMath.computeVerticalOffset(frustum.camera, 1024), 1e-2f);
		// fixed on the height instead, 1024 high whatever the shape
		frustum.frustumSettings.fovFixedByWidth = false;
		frustum.update(2f);
		// With the height fixed, the frustum is exactly 1024 high, so the scene already fills it
		// and the offset is zero.
		assertEquals(0f, CameraMath.computeVerticalOffset(frustum.camera, 1024), 1e-2f);
	}
}
