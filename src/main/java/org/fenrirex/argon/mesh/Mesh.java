/*
 * Holds a drawable object's geometry: vertex buffer, optional UV sets, normals, colours and
 * indexes, each with an enabled flag, plus bounds and draw mode.
 */
package org.fenrirex.argon.mesh;

import java.io.Serializable;

import org.fenrirex.argon.math.Dimension3;
import org.fenrirex.argon.vbo.ColorBuffer;
import org.fenrirex.argon.vbo.IndexBuffer;
import org.fenrirex.argon.vbo.TextureBuffer;
import org.fenrirex.argon.vbo.VertexBuffer;

/**
 * Geometry of a drawable object: vertices and the optional UV sets, normals, colours and indexes,
 * with its bounds and the way it is drawn.
 */
public class Mesh implements Serializable {

	private static final long serialVersionUID = -5325934146839585716L;

	public String name;

	public MeshType type;

	public MeshDrawModeType drawMode;

	public int vertexCount;

	public VertexBuffer vertices;

	public boolean texturesEnabled;

	/**
	 * The number of UV sets, one per buffer in textures.
	 */
	public int texturesCount;

	/**
	 * One buffer for each UV set.
	 */
	public TextureBuffer[] textures;

	public boolean normalsEnabled;

	public VertexBuffer normals;

	public boolean colorsEnabled;

	public ColorBuffer colors;

	public boolean indexesEnabled;

	public int indexesCount;

	public IndexBuffer indexes;

	public boolean attributesEnabled;

	public int attributesCount;

	/**
	 * Never null after construction.
	 */
	public Dimension3 boundingBox;

	public float boundingSphereRadius;

	/**
	 * A new mesh is triangle-based, drawn as plain triangles with a zero-size box.
	 */
	public Mesh() {
		boundingBox = new Dimension3();
		type = MeshType.TRIANGLE_BASED;
		drawMode = MeshDrawModeType.TRIANGLES;
	}
}
