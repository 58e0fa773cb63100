package org.fenrirex.argon.shader;

/**
 * Built-in shader that draws a mesh with its vertex colours (raw shader_color_vertex/fragment).
 */
public class ShaderColor extends Shader {

}
