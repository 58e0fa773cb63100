package org.fenrirex.argon.mesh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import org.fenrirex.argon.mesh.modifiers.GradientModifier;
import org.fenrirex.argon.vbo.BufferManager;
import org.fenrirex.argon.vbo.BufferAllocationType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sprites of the factory, as WavesApplication asks for them, and the vertical gradient. */
@RunWith(RobolectricTestRunner.class)
public class MeshFactoryTest {

	@Test
	public void squareIsCentredWithOneUvSet() {
		MeshSprite square = MeshFactory.createSquare(256, MeshDescriptor.createDefault());
		assertArrayEquals(new float[] { -128, 128, 0, -128, -128, 0, 128, 128, 0, 128, -128, 0 }, square.vertices.coords, 0);
		assertEquals(1, square.textures.length);
		assertArrayEquals(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 }, square.textures[0].coords, 0);
		assertEquals(8, square.textures[0].buffer.capacity());
		assertNull(square.colors);
		assertEquals(MeshDrawModeType.TRIANGLE_STRIP, square.drawMode);
	}

	@Test
	public void colouredRectangleHasNoUvs() {
		MeshDescriptor descriptor = MeshDescriptor.createDefault();
		descriptor.vertexEnabled = false;
		descriptor.colorsEnabled = true;
		MeshSprite rectangle = MeshFactory.createRectangle(1024, 512, descriptor);
		assertNull(rectangle.textures);
		assertEquals(-256, rectangle.vertices.coords[4], 0);
		assertEquals(1024, rectangle.boundingBox.width, 0);
		GradientModifier.apply(rectangle, Color.RED, Color.BLUE);
		assertArrayEquals(new float[] { 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1 }, rectangle.colors.values, 0);
	}

	@Test
	public void gradientBlendsOnHeightIntoTheBuffer() {
		Mesh mesh = new Mesh();
		mesh.vertexCount = 3;
		mesh.vertices = BufferManager.instance().createVertexBuffer(3, BufferAllocationType.CLIENT);
		mesh.vertices.coords = new float[] { 0, -10, 0, 5, 30, 0, 9, 0, 0 };
		mesh.colors = BufferManager.instance().createColorBuffer(3, BufferAllocationType.CLIENT);
		GradientModifier.apply(mesh, Color.WHITE, Color.argb(0, 0, 0, 0));
		// top (y 30) white, bottom (y -10) transparent black, y 0 three quarters down
		assertEquals(0, mesh.colors.buffer.get(3), 0);
		assertEquals(1, mesh.colors.buffer.get(7), 0);
		assertEquals(0.25f, mesh.colors.buffer.get(8), 1e-6);
	}
}
