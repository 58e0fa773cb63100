package org.fenrirex.argon.mesh.tiledmaps;

/**
 * Base class for map objects.
 */
public abstract class ObjBase extends MapElement {

	/**
	 * Counter moved on by advance()
	 * This static counter is shared by every ObjBase subclass, not kept per class.
	 */
	protected static int counter = 1;

	/**
	 * Categories of objects
	 */
	public enum CategoryType {
		CLASS,
		INSTANCE,
		SPRITE,
		DEFINITION;
	}

	/**
	 * Advances the internal counter, wrapping it back to 1 when it reaches 1000
	 */
	public static void advance() {
		// Cycles through 1..999: 999 becomes 1000, % 1000 makes it 0, and 0 is reset to 1.
		counter++;
		if ((counter %= 1000) == 0) {
			counter = 1;
		}
	}

}
