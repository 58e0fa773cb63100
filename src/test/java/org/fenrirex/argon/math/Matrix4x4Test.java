/*
 * Builds projection, view and model matrices by hand and checks the model's rotate-then-translate
 * result. It also checks that multiply and multiplyBy combine them as projection × view × model.
 * The expected arrays are column-major, with the translation in elements 12 to 14.
 */
package org.fenrirex.argon.math;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wave's model-view-projection, built as WavesApplication does, against numbers worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class Matrix4x4Test {

	@Test
	public void rotateThenTranslateAndTheProductsKeepTheirOrder() {
		Matrix4x4 projection = new Matrix4x4();
		// Only the x and y scales on the diagonal are changed, 0.5 and 0.25; the other elements
		// stay as the new matrix has them, which the expected result shows to be identity.
		projection.asFloatArray()[0] = 0.5f;
		projection.asFloatArray()[5] = 0.25f;
		Matrix4x4 view = new Matrix4x4();
		view.translate(3f, 4f);
		Matrix4x4 model = new Matrix4x4();
		model.rotate(Matrix4x4.RotationType.ROTATION_Z, 90f);
		model.translate(2f, 0f);
		Matrix4x4 mvp = new Matrix4x4();
		// projection × view comes first; multiplyBy then puts the model on the right, so the model
		// acts on a point first. The model moves the origin to (0, 2), the view moves it to (3,
		// 6), and the projection scales it to (1.5, 1.5).
		mvp.multiply(projection, view);
		mvp.multiplyBy(model);

		// A quarter turn, then x 2 along the turned axis: the origin goes to (0, 2).
		assertArrayEquals(new float[] { 0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 0, 2, 0, 1 }, model.asFloatArray(), 1e-6f);
		// Moved by the view to (3, 6), then scaled by the projection to (1.5, 1.5).
		assertArrayEquals(new float[] { 0, 0.25f, 0, 0, -0.5f, 0, 0, 0, 0, 0, 1, 0, 1.5f, 1.5f, 0, 1 }, mvp.asFloatArray(), 1e-6f);
	}
}
