package org.fenrirex.argon.mesh.tiledmaps;

/**
 * How a TiledMap fills the screen (see FillScreenSettings.fillMode). No mode is named by the code yet.
 */
public enum TiledMapFillScreenType {
}
