package org.fenrirex.argon.mesh.tiledmaps.rendering;

/**
 * Renderable of a ObjectLayer.
 */
public class ObjectMesh implements Renderable {

}
