package org.fenrirex.argon.mesh.tiledmaps.rendering;

/**
 * What a map Layer is drawn with (see Layer.getMesh).
 */
public interface Renderable {

}
