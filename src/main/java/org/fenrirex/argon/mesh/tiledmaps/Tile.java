package org.fenrirex.argon.mesh.tiledmaps;

/**
 * A single tile of a TiledLayer: its place in the layer, its cell in the texture atlas, its UV bounds and flips.
 *
 */
public class Tile {

	/**
	 * UV bounds of this tile in its atlas.
	 */
	public float highX, highY, lowX, lowY;

	/**
	 * Column and row of this tile in the texture atlas.
	 */
	public int atlasColumn, atlasRow;

	/**
	 * Drawing offset of this tile.
	 */
	public int drawOffsetX, drawOffsetY;

	/**
	 * Global tile id.
	 */
	public int gid;

	/**
	 * Size of this tile.
	 */
	public int width, height;

	/**
	 * Column and row of this tile in its layer.
	 */
	public int layerColumn, layerRow;

	/**
	 * Flip flags of this tile.
	 */
	public boolean diagonalFlip, horizontalFlip, verticalFlip;

	/**
	 * Selects the texture of the layer this tile is drawn with.
	 */
	public Byte textureSelector;
}
