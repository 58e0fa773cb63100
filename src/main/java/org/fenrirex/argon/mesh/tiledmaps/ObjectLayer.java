package org.fenrirex.argon.mesh.tiledmaps;

import org.fenrirex.argon.mesh.tiledmaps.rendering.ObjectMesh;
import org.fenrirex.argon.mesh.tiledmaps.rendering.Renderable;

/**
 * A Layer that holds objects.
 *
 */
public final class ObjectLayer extends Layer {

	// methods

	@Override
	public final Renderable getMesh() {
		// Callers see the ObjectMesh only through the Renderable type.
		return mesh;
	}

	/**
	 * All objects contained in Layer
	 */
	public LayerObjects objects;

	/**
	 * Mesh used to display this Layer's objects.
	 */
	public ObjectMesh mesh;

}
