/*
 * Empty marker interface; ObjectLayer keeps its objects as this type.
 */
package org.fenrirex.argon.mesh.tiledmaps;

public interface LayerObjects {

}
