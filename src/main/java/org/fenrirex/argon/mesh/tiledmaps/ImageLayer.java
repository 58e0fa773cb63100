package org.fenrirex.argon.mesh.tiledmaps;

import org.fenrirex.argon.mesh.MeshSprite;
import org.fenrirex.argon.mesh.tiledmaps.rendering.ImageMesh;
import org.fenrirex.argon.mesh.tiledmaps.rendering.Renderable;

/**
 * A Layer that covers the map with an image, filled as described by its FillModeType.
 *
 */
public final class ImageLayer extends Layer {

	/**
	 * Modes that tell how the image repeats or expands to fill the window or the map.
	 */
	public enum FillModeType {
		REPEAT_ON_WINDOW, EXPAND_ON_WINDOW, REPEAT_ON_MAP, EXPAND_ON_MAP
	}

	/**
	 * Sprite used to render the image.
	 */
	public MeshSprite sprite;

	/**
	 * Mode of the image
	 */
	public FillModeType fillMode;

	@Override
	public final Renderable getMesh() {
		// Returns the mesh as its Renderable supertype.
		return mesh;
	}

	/**
	 * Protected on a final class, so outside ImageLayer only classes in this package can reach it.
	 */
	protected ImageMesh mesh;

}
