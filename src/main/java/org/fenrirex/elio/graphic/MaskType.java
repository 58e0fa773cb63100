/*
 * In an ARGB int, a left shift of 8 moves red into the alpha byte, and a shift of 0 keeps alpha.
 */
package org.fenrirex.elio.graphic;

/**
 * Which channel of a mask bitmap gives the alpha: <code>value</code> is the left shift that moves it to the alpha byte.
 */
public enum MaskType {
	MASK_ALPHA(0),
	MASK_RED(8);

	public final int value;

	private MaskType(int value) {
		this.value = value;
	}
}
