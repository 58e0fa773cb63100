package org.fenrirex.argon.mesh.tiledmaps;

import java.util.ArrayList;

import org.fenrirex.argon.mesh.tiledmaps.modelcontrollers.ModelController;
import org.fenrirex.argon.mesh.tiledmaps.rendering.Viewport;
import org.fenrirex.argon.shader.ShaderTiledMap;

/**
 * A representation of a TiledMap composed of layers.
 *
 */
public final class TiledMap extends MapElement {

	/**
	 * The shader to use for the current map.
	 */
	public ShaderTiledMap shader;

	/**
	 * Total number of rows and columns in the TiledMap
	 */
	public int rows, columns;

	/**
	 * Total tiles width and height in the TiledMap
	 */
	public int tileWidth, tileHeight;

	/**
	 * The total height and width of this map's drawable area.
	 */
	public int renderHeight, renderWidth;

	/**
	 * Ready flag of this map.
	 */
	public boolean ready;

	/**
	 * The z order of this TiledMap.
	 */
	public int zOrder;

	/**
	 * Controller of the current TiledMap
	 */
	public ModelController controller;

	/**
	 * TiledLayer.isVisible looks up the sequences list below by position. Reordering or removing
	 * entries changes which tiled layers are shown.
	 */
	public Viewport viewport;

	/**
	 * Contains ALL of the Layers of any kind attached to this map.
	 */
	public ArrayList<Layer> layers;

	/**
	 * All sequences contained in this TiledMap.
	 */
	public ArrayList<LayerSequence> sequences;

}
