package org.fenrirex.argon.mesh.tiledmaps.modelcontrollers;

/**
 * Controller of a TiledMap.
 */
public class ModelController {

}
