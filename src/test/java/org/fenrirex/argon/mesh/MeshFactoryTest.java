package org.fenrirex.argon.mesh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import org.fenrirex.argon.mesh.modifiers.GradientModifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sprites of the factory, as WavesApplication asks for them, and the vertical gradient. */
@RunWith(RobolectricTestRunner.class)
public class MeshFactoryTest {

	/**
	 * The square is built from the default descriptor, as WavesApplication asks for its sprites.
	 */
	@Test
	public void squareIsCentredWithOneUvSet() {
		MeshSprite square = MeshFactory.createSquare(256, MeshDescriptor.createDefault());
		// Side 256 puts each corner at ±128. The order is top-left, bottom-left, top-right,
		// bottom-right, which a triangle strip draws as two triangles.
		assertArrayEquals(new float[] { -128, 128, 0, -128, -128, 0, 128, 128, 0, 128, -128, 0 }, square.vertices.coords, 0);
		assertEquals(1, square.textures.length);
		assertArrayEquals(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 }, square.textures[0].coords, 0);
		// Four UV pairs make eight floats in the texture's buffer.
		assertEquals(8, square.textures[0].buffer.capacity());
		assertNull(square.colors);
		assertEquals(MeshDrawModeType.TRIANGLE_STRIP, square.drawMode);
	}

	@Test
	public void colouredRectangleHasNoUvs() {
		MeshDescriptor descriptor = MeshDescriptor.createDefault();
		// Positions stay on, since vertices.coords is read below; this flag off and colours on
		// leave the sprite with no UV buffer.
		descriptor.vertexEnabled = false;
		descriptor.colorsEnabled = true;
		MeshSprite rectangle = MeshFactory.createRectangle(1024, 512, descriptor);
		assertNull(rectangle.textures);
		// Height 512 puts the bottom edge at -256, and coords[4] is the second vertex's y.
		assertEquals(-256, rectangle.vertices.coords[4], 0);
		assertEquals(1024, rectangle.boundingBox.width, 0);
		GradientModifier.apply(rectangle, Color.RED, Color.BLUE);
		float[] colors = new float[16];
		rectangle.colors.buffer.get(colors);
		// RGBA per vertex: the first and third vertices, at the top, are red, and the second and
		// fourth, at the bottom, are blue.
		assertArrayEquals(new float[] { 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1 }, colors, 0);
	}
}
