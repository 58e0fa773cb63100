package org.fenrirex.argon.shader;

/**
 * Shader of a TiledMap.
 */
public class ShaderTiledMap extends Shader {

}
