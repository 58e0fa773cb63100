/*
 * Empty common base extended by TiledMap, Layer and ObjBase; declares no members.
 */
package org.fenrirex.argon.mesh.tiledmaps;

public class MapElement {

}
