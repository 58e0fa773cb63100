package org.fenrirex.argon.mesh.tiledmaps;

import java.util.ArrayList;

/**
 * Represents a sequence of layers inside a TiledMap.
 *
 */
public final class LayerSequence {

	/**
	 * The index of the current element in this sequence
	 */
	public int index;

	/**
	 * Layers that are included in this sequence.
	 */
	public ArrayList<SequenceEntry> entries;

	/**
	 * Identifier of this sequence.
	 */
	public long id;

	/**
	 * Lock flag of this sequence.
	 */
	public boolean locked;

	/**
	 * Active flag of this sequence.
	 */
	public boolean active;
}
