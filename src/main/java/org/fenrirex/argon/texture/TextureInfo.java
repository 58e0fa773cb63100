/*
 * Plain result of TextureLoader.load, later copied by Texture.updateInfo.
 */
package org.fenrirex.argon.texture;

/**
 * What {@link TextureLoader} made: the GL texture name and the image size.
 */
public class TextureInfo {

	public int bindingId;

	public int width;

	public int height;
}
