/*
 * Feeds model files built in memory to the OBJ and 3DS loaders, through a context whose raw
 * resources return fixed bytes, so no resource file is needed. The OBJ quad passes through
 * ObjLoader.load and ObjMeshBuilder.populate into a Mesh made by MeshFactory. The 3DS bytes are
 * assembled with chunk and values and read by Max3DSLoader.load into a MeshPart. Both tests check
 * that faces are unrolled into one vertex per corner and that each UV's v is flipped to 1 - v.
 */
package org.fenrirex.argon.mesh.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.fenrirex.argon.mesh.Mesh;
import org.fenrirex.argon.mesh.MeshDescriptor;
import org.fenrirex.argon.mesh.MeshDrawModeType;
import org.fenrirex.argon.mesh.MeshFactory;
import org.fenrirex.argon.mesh.persistence.max3d.Max3DSLoader;
import org.fenrirex.argon.mesh.persistence.max3d.MeshPart;
import org.fenrirex.argon.mesh.persistence.obj.ObjLoader;
import org.fenrirex.argon.mesh.persistence.obj.ObjMeshBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A quad read by the OBJ loader into a Mesh, and a two-triangle object read by the 3DS loader. */
@RunWith(RobolectricTestRunner.class)
public class MeshLoadersTest {

	/**
	 * Four corners, one normal and two faces that share corners 1 and 3. OBJ indices start at 1,
	 * and each face corner is written as position/uv/normal.
	 */
	private static final String QUAD = "# object quad\nv -1 -0.5 0\nv 1 -0.5 0\nv 1 0.5 0\nv -1 0.5 0\n"
			+ "vt 0 0\nvt 1 0\nvt 1 1\nvt 0 1\nvn 0 0 1\nf 1/1/1 2/2/1 3/3/1\nf 1/1/1 3/3/1 4/4/1\n";

	/** A context whose raw resources all read the given bytes. */
	private static Context raw(byte[] data) {
		Resources base = RuntimeEnvironment.getApplication().getResources();
		// Only openRawResource is overridden, and it ignores the id, so any id reads these bytes,
		// including the 1 passed to the loaders.
		Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return new ByteArrayInputStream(data);
			}
		};
		// The wrapper returns the overridden Resources and leaves every other call to the
		// application context.
		return new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}

	@Test
	public void objQuadBecomesSixVerticesWithFlippedUvs() {
		MeshDescriptor descriptor = MeshDescriptor.createDefault();
		descriptor.normalsEnabled = true;
		descriptor.colorsEnabled = true;
		Mesh mesh = MeshFactory.createMesh(descriptor);
		ObjMeshBuilder.populate(ObjLoader.load(raw(QUAD.getBytes(StandardCharsets.US_ASCII)), 1), mesh, descriptor);

		assertEquals("quad", mesh.name);
		// Two faces of three corners give six vertices, with the shared corners repeated in the
		// coords.
		assertEquals(6, mesh.vertexCount);
		assertArrayEquals(new float[] { -1, -0.5f, 0, 1, -0.5f, 0, 1, 0.5f, 0, -1, -0.5f, 0, 1, 0.5f, 0, -1, 0.5f, 0 }, mesh.vertices.coords, 0);
		// Each v becomes 1 - v, so vt 0 0 reads as (0, 1) and vt 1 1 reads as (1, 0).
		assertArrayEquals(new float[] { 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0 }, mesh.textures[0].coords, 0);
		// Index 17 is the z of the sixth vertex's normal, taken from vn 0 0 1.
		assertEquals(1, mesh.normals.coords[17], 0);
		// The file has no colours, yet with colours enabled index 23, the sixth vertex's alpha, is
		// 1.
		assertEquals(1, mesh.colors.values[23], 0);
		// The bounds span x from -1 to 1, y from -0.5 to 0.5, and no depth.
		assertEquals(2, mesh.boundingBox.width, 0);
		assertEquals(1, mesh.boundingBox.height, 0);
		assertEquals(0, mesh.boundingBox.depth, 0);
		assertEquals(MeshDrawModeType.TRIANGLES, mesh.drawMode);
	}

	/** A chunk: 2-byte id, 4-byte length counting the header, then its parts. */
	private static byte[] chunk(int id, byte[]... parts) {
		// Starts at 6 for the header itself: the 2-byte id plus the 4-byte length.
		int length = 6;
		for (byte[] part : parts)
			length += part.length;
		// The buffer is exactly length bytes, so array() returns the whole chunk with nothing
		// after it.
		ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) id).putInt(length);
		for (byte[] part : parts)
			buffer.put(part);
		return buffer.array();
	}

	/** Each value as a little-endian short (Integer) or float (Float). */
	private static byte[] values(Number... values) {
		// Room for 4 bytes per value, the size of a float; each short uses only 2.
		ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
		for (Number value : values) {
			if (value instanceof Float)
				buffer.putFloat((Float) value);
			else
				buffer.putShort(value.shortValue());
		}
		// Cut at the written position, so the unused room left by shorts is dropped.
		return java.util.Arrays.copyOf(buffer.array(), buffer.position());
	}

	@Test
	public void max3dsObjectGivesFlatVerticesFacesAndUvs() {
		// Each list starts with its count: 4 points of three floats, 4 UV pairs, and 2 faces of
		// three indices followed by a 0. The object's name is a zero-terminated string ahead of
		// its data.
		byte[] file = chunk(0x4D4D, chunk(0x0002, values(3, 0)), chunk(0x3D3D, chunk(0x4000, "square\0".getBytes(StandardCharsets.US_ASCII),
				chunk(0x4100,
						chunk(0x4110, values(4, 0f, 0f, 0f, 1f, 0f, 0f, 1f, 1f, 0f, 0f, 1f, 0f)),
						chunk(0x4140, values(4, 0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)),
						chunk(0x4120, values(2, 0, 1, 2, 0, 0, 2, 3, 0))))));
		MeshPart part = Max3DSLoader.load(raw(file), 1);

		assertEquals("square", part.name);
		// Faces 0,1,2 and 0,2,3 are unrolled into six corners, so corner 0 and corner 2 each
		// appear twice.
		assertArrayEquals(new float[] { 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0 }, part.positions, 0);
		// After unrolling, each corner is its own vertex, so the indices simply run from 0 to 5.
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5 }, part.indices);
		// The UVs follow the unrolled corners with v flipped, so (0, 0) reads as (0, 1).
		assertArrayEquals(new float[] { 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0 }, part.texCoords, 0);
		// (c - a) x (b - a): the normal of a counterclockwise face points to -z
		assertEquals(-1, part.normals[2], 1e-6);
		// Bytes that hold only an empty chunk of that id, with no outer chunk around it, give null
		// instead of a part.
		assertNull(Max3DSLoader.load(raw(chunk(0x3D3D)), 1));
	}
}
