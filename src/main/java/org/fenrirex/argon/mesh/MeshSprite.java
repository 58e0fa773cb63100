/*
 * Marks a QuadMesh as a sprite and adds only a serialization id.
 */
package org.fenrirex.argon.mesh;

/**
 * A single quad facing the camera, made by {@link MeshFactory}.
 */
public class MeshSprite extends QuadMesh {

	private static final long serialVersionUID = 2148563291409826731L;

}
