package org.fenrirex.argon.mesh.tiledmaps.rendering;

/**
 * Renderable of a TiledLayer.
 */
public class TiledMesh implements Renderable {

}
