package org.fenrirex.argon.mesh.tiledmaps.rendering;

/**
 * Renderable of a ImageLayer.
 */
public class ImageMesh implements Renderable {

}
