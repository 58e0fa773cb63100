package org.fenrirex.argon.mesh.tiledmaps;

import java.util.ArrayList;

import org.fenrirex.argon.mesh.tiledmaps.rendering.Renderable;
import org.fenrirex.argon.texture.Texture;

/**
 * Base for all TiledMap layers. Classes that extend this base are:
 * <ul>
 * <li>TiledLayer</li>
 * <li>ObjectLayer</li>
 * <li>ImageLayer</li>
 * </ul>
 * these entities represent layers of TiledMap
 *
 */
public abstract class Layer extends MapElement {

	/**
	 * Types of Layers: ImageLayer, TiledLayer or ObjectLayer
	 */
	public enum LayerType {
		/**
		 * One constant for each concrete subclass: IMAGE for ImageLayer, TILED for TiledLayer,
		 * OBJECTS for ObjectLayer.
		 */
		IMAGE, TILED, OBJECTS
	};

	/**
	 * Textures used by this layer.
	 */
	public ArrayList<Texture> textures;

	/**
	 * A reference to the TiledMap instance that this layer refers to.
	 */
	public TiledMap map;

	/**
	 * Offset of this layer
	 */
	public float offsetX, offsetY;

	/**
	 * Opacity value for this Layer
	 */
	public float opacity;

	/**
	 * Visibility flag for this layer
	 */
	public boolean visible;

	/**
	 * Determines if this Layer is visible (rendered) or not
	 */
	public boolean isVisible() {
		// Returns only the flag. TiledLayer overrides this and ignores the flag while the layer
		// belongs to a sequence.
		return visible;
	}

	/**
	 * Mesh object used to render this layer
	 */
	public abstract Renderable getMesh();
}
