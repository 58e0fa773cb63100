package org.fenrirex.argon.mesh.tiledmaps;

/**
 * How a TiledMap fills the screen (see FillScreenSettings.fillMode). No caller names a mode.
 */
public enum TiledMapFillScreenType {
}
