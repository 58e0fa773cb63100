/*
 * A Mesh subclass whose constructor starts every new instance as MeshType.QUAD_BASED, with four
 * vertices per indexed quad.
 */
package org.fenrirex.argon.mesh;

import com.abubusoft.kripton.annotation.BindType;

@BindType
public class QuadMesh extends Mesh {

	public static final int VERTEX_IN_INDEXED_QUAD = 4;

	private static final long serialVersionUID = 4361946217970924460L;

	QuadMesh() {
		super();
		type = MeshType.QUAD_BASED;
	}

}
