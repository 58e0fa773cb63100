package org.fenrirex.argon.mesh.tiledmaps;

/**
 * A map object.
 *
 */
public final class TileObject extends ObjBase {

}
