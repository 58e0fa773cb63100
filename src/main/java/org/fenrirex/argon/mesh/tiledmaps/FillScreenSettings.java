package org.fenrirex.argon.mesh.tiledmaps;

/** 
 * A container object for the data used to fill the screen with a TiledMap.
 * 
 */
public final class FillScreenSettings {

	/**
	 * Padding used when filling the screen.
	 */
	public int padding;
	
	/**
	 * Scale of the map representation.
	 */
	public float scale;
	
	/**
	 * The fill mode
	 */
	public TiledMapFillScreenType fillMode;
}
