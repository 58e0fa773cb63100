/*
 * Holds scene textures and the vertical offset that every draw pass translates by.
 */
package org.fenrirex.waves;

import java.util.ArrayList;

import org.fenrirex.argon.texture.Texture;

public final class WaveScene {

	public final ArrayList<Texture> textures=new ArrayList<Texture>();
	
	public float offset;

}
