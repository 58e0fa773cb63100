/*
 * Round-trips meshes through the Kripton bind mappers. fill sets every kind of field, including a
 * name that needs XML escaping, a null slot in the textures array and an empty color buffer.
 * roundTrip writes the mesh as XML and parses the text back, and check asserts each value came
 * back. The same path runs for Mesh and three subclasses, for MeshGrid's extra fields, and for an
 * empty textures array. A second test parses a JSON document whose unknown nested object must be
 * skipped. roundTrip is public because other tests reuse it.
 */
package org.fenrirex.argon.mesh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.abubusoft.kripton.BinderMapper;
import com.abubusoft.kripton.BinderUtils;
import com.abubusoft.kripton.xml.XMLParser;
import com.abubusoft.kripton.xml.XMLSerializer;
import com.fasterxml.jackson.core.JsonFactory;

import java.io.StringReader;
import java.io.StringWriter;

import org.fenrirex.argon.vbo.BufferAllocationType;
import org.fenrirex.argon.vbo.ColorBuffer;
import org.fenrirex.argon.vbo.IndexBuffer;
import org.fenrirex.argon.vbo.TextureBuffer;
import org.fenrirex.argon.vbo.VertexBuffer;
import org.junit.Test;

/**
 * Meshes written as XML and read back, and a JSON document read, through their bind maps.
 */
public class MeshBindMapTest {

	/**
	 * Writes the object with its bind map and reads the XML back.
	 */
	public static <E> E roundTrip(Class<E> type, E object) throws Exception {
		// mapperFor picks the mapper for the exact class passed in, so a subclass such as MeshGrid
		// is written and read with its own fields.
		BinderMapper<E> mapper = BinderUtils.mapperFor(type);
		StringWriter out = new StringWriter();
		XMLSerializer serializer = new XMLSerializer(out);
		mapper.serializeOnXml(object, serializer, 0);
		// The serializer is flushed before the writer is read, so the parser gets the whole
		// document.
		serializer.flush();
		XMLParser parser = new XMLParser();
		parser.setInput(new StringReader(out.toString()));
		return mapper.parseOnXml(parser, 0);
	}

	private static <M extends Mesh> M fill(M mesh) {
		// Angle brackets and an ampersand must be escaped when written and restored when read.
		mesh.name = "<a & b>";
		mesh.type = MeshType.QUAD_BASED;
		mesh.drawMode = MeshDrawModeType.TRIANGLE_STRIP;
		mesh.vertexCount = 2;
		mesh.vertices = new VertexBuffer(2, BufferAllocationType.STATIC);
		// Two vertices give six coords, and index 4 is the second vertex's y.
		mesh.vertices.coords[4] = -1.5f;
		mesh.indexes = new IndexBuffer();
		// 300 does not fit in a byte, so values that were narrowed on the way would not match.
		mesh.indexes.values = new short[] { 0, 1, 300 };
		// A zero-length buffer, so an empty array must stay distinct from a missing one.
		mesh.colors = new ColorBuffer(0, BufferAllocationType.CLIENT);
		TextureBuffer texture = new TextureBuffer(1, BufferAllocationType.STATIC);
		texture.coords[1] = 0.25f;
		// The same buffer twice with a null between: both the hole and the second reference must
		// come back.
		mesh.textures = new TextureBuffer[] { texture, null, texture };
		mesh.texturesCount = 3;
		mesh.texturesEnabled = true;
		// The third value ends up as depth, the only bounding-box field that check reads back.
		mesh.boundingBox.set(1, 2, 3);
		mesh.boundingSphereRadius = 0.5f;
		return mesh;
	}

	private static void check(Mesh mesh) {
		assertEquals("<a & b>", mesh.name);
		assertEquals(MeshType.QUAD_BASED, mesh.type);
		assertEquals(MeshDrawModeType.TRIANGLE_STRIP, mesh.drawMode);
		assertEquals(2, mesh.vertexCount);
		assertEquals(BufferAllocationType.STATIC, mesh.vertices.allocation);
		assertArrayEquals(new float[] { 0, 0, 0, 0, -1.5f, 0 }, mesh.vertices.coords, 0);
		assertArrayEquals(new short[] { 0, 1, 300 }, mesh.indexes.values);
		assertEquals(0, mesh.colors.values.length);
		// normals were never set, so they must stay null rather than come back as an empty buffer.
		assertNull(mesh.normals);
		assertEquals(3, mesh.textures.length);
		assertNull(mesh.textures[1]);
		assertArrayEquals(new float[] { 0, 0.25f }, mesh.textures[2].coords, 0);
		assertEquals(3, mesh.texturesCount);
		assertTrue(mesh.texturesEnabled);
		assertEquals(3, mesh.boundingBox.depth, 0);
		assertEquals(0.5f, mesh.boundingSphereRadius, 0);
	}

	@Test
	public void meshesSurviveXml() throws Exception {
		check(roundTrip(Mesh.class, fill(new Mesh())));
		check(roundTrip(QuadMesh.class, fill(new QuadMesh())));
		check(roundTrip(MeshWireframe.class, fill(new MeshWireframe())));

		// MeshGrid's own fields are checked after the shared ones, to show the subclass mapper
		// writes both.
		MeshGrid grid = fill(new MeshGrid());
		grid.gridCols = 4;
		grid.tileHeight = 16;
		grid.cursor = 7;
		MeshGrid read = roundTrip(MeshGrid.class, grid);
		check(read);
		assertEquals(4, read.gridCols);
		assertEquals(16, read.tileHeight);
		assertEquals(7, read.cursor);

		Mesh empty = new Mesh();
		empty.textures = new TextureBuffer[0];
		// An empty array must come back as an empty array; a null would fail on length here.
		assertEquals(0, roundTrip(Mesh.class, empty).textures.length);
	}

	@Test
	public void jsonParsesIntoMeshSkippingUnknownFields() throws Exception {
		// unknown holds an object with a nested array and object, and the parser must step over
		// all of it before it reaches type. textures ends with a null element, and boundingBox
		// gives only width.
		String json = "{\"name\":\"quad\",\"unknown\":{\"a\":[1,{\"b\":2}]},\"type\":\"QUAD_BASED\","
				+ "\"vertexCount\":4,\"vertices\":{\"allocation\":\"STATIC\",\"coords\":[1,2.5,-3]},"
				+ "\"textures\":[{\"coords\":[0,1]},null],\"texturesEnabled\":true,\"boundingBox\":{\"width\":2}}";
		Mesh mesh = BinderUtils.mapperFor(Mesh.class).parseOnJackson(new JsonFactory().createParser(new StringReader(json)));

		assertEquals("quad", mesh.name);
		assertEquals(MeshType.QUAD_BASED, mesh.type);
		assertEquals(4, mesh.vertexCount);
		assertEquals(BufferAllocationType.STATIC, mesh.vertices.allocation);
		assertArrayEquals(new float[] { 1, 2.5f, -3 }, mesh.vertices.coords, 0);
		assertArrayEquals(new float[] { 0, 1 }, mesh.textures[0].coords, 0);
		assertNull(mesh.textures[1]);
		assertTrue(mesh.texturesEnabled);
		assertEquals(2, mesh.boundingBox.width, 0);
	}
}
