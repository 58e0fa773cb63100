package org.fenrirex.argon.mesh.tiledmaps.rendering;

/**
 * The part of a TiledMap shown on screen.
 */
public class Viewport {

}
