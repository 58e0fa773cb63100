package org.fenrirex.argon.mesh;

/**
 * A single rectangle facing the camera, made by {@link MeshFactory}.
 */
public class MeshSprite extends Mesh {

	private static final long serialVersionUID = 2148563291409826731L;

}
