package org.fenrirex.argon.math;

import static org.junit.Assert.assertArrayEquals;

import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wave's model-view-projection, built as WavesApplication does, against android.opengl.Matrix. */
@RunWith(RobolectricTestRunner.class)
public class Matrix4x4Test {

	@Test
	public void rotateTranslateAndProductsMatchAndroidMatrix() {
		Matrix4x4 projection = new Matrix4x4();
		Matrix.frustumM(projection.asFloatArray(), 0, -1, 1, -2, 2, 1, 100);
		Matrix4x4 view = new Matrix4x4();
		view.translate(3f, 4f);
		Matrix4x4 model = new Matrix4x4();
		model.rotate(Matrix4x4.RotationType.ROTATION_Z, 30f);
		model.translate(448f, -12f);
		Matrix4x4 mvp = new Matrix4x4();
		mvp.multiply(projection, view);
		mvp.multiplyBy(model);

		float[] expectedModel = new float[16];
		Matrix.setRotateM(expectedModel, 0, 30f, 0f, 0f, 1f);
		Matrix.translateM(expectedModel, 0, 448f, -12f, 0f);
		float[] expectedView = new float[16];
		Matrix.setIdentityM(expectedView, 0);
		Matrix.translateM(expectedView, 0, 3f, 4f, 0f);
		float[] pv = new float[16];
		Matrix.multiplyMM(pv, 0, projection.asFloatArray(), 0, expectedView, 0);
		float[] expected = new float[16];
		Matrix.multiplyMM(expected, 0, pv, 0, expectedModel, 0);
		assertArrayEquals(expectedModel, model.asFloatArray(), 1e-4f);
		assertArrayEquals(expected, mvp.asFloatArray(), 1e-3f);

		model.setIdentity();
		float[] identity = new float[16];
		Matrix.setIdentityM(identity, 0);
		assertArrayEquals(identity, model.asFloatArray(), 0f);
	}
}
