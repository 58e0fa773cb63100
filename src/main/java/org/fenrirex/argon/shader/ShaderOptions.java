/*
 * Per-shader setup options; build gives the single-texture default that the built-in shaders use.
 */
package org.fenrirex.argon.shader;

/**
 * How a shader is set up: the number of textures (and UV sets) it samples.
 */
public class ShaderOptions {

	public int texturesCount;

	/**
	 * One texture.
	 */
	public static ShaderOptions build() {
		ShaderOptions result = new ShaderOptions();
		result.texturesCount = 1;
		return result;
	}
}
