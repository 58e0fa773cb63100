/*
 * A Mesh subtype that adds only a serialization id of its own.
 */
package org.fenrirex.argon.mesh;

/**
 * A mesh drawn as its edges.
 */
public class MeshWireframe extends Mesh {

	private static final long serialVersionUID = 6918436471249831305L;

}
