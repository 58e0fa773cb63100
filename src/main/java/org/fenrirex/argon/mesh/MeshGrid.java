/*
 * A quad mesh laid out as a grid of equal tiles.
 */
package org.fenrirex.argon.mesh;

/**
 * A mesh of gridRows x gridCols quad tiles of tileWidth x tileHeight.
 */
public class MeshGrid extends QuadMesh {

	private static final long serialVersionUID = -3172593216403217418L;

	public int gridCols;

	public int gridRows;

	public int tileWidth;

	public int tileHeight;

	/**
	 * Position of the current tile.
	 */
	public int cursor;

}
