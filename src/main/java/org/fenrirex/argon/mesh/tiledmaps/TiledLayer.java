package org.fenrirex.argon.mesh.tiledmaps;

import org.fenrirex.argon.mesh.tiledmaps.rendering.Renderable;
import org.fenrirex.argon.mesh.tiledmaps.rendering.TiledMesh;

/**
 * A Layer that is composed of a Tile matrix
 *
 */
public final class TiledLayer extends Layer {

	/**
	 * Template tile used for this layer, if any
	 */
	public Tile template;

	/**
	 * An index used to find what sequence this layer is part of, or -1 if no sequence is assigned.
	 */
	public int sequenceIndex;

	/**
	 * Number of rows and columns in the current layer matrix.
	 */
	public int rows, columns;

	/**
	 * Starting row and column of this layer.
	 */
	public int startRow, startColumn;

	/**
	 * Matrix of Tile objects of this layer
	 */
	public Tile[] tiles;

	/**
	 * Mesh used to display this Layer's data.
	 */
	public TiledMesh mesh;

	@Override
	public final Renderable getMesh() {

		return mesh;
	}

	/**
	 * Dirty flag of this layer's tiles.
	 */
	public boolean dirty;

	/**
	 * Determines if this Layer is visible (rendered) or not. If this layer is part of a sequence, it is only visible if it
	 * is the current entry of that sequence.
	 */
	@Override
	public final boolean isVisible() {

		// if the sequence index is -1, then we check by the visible variable
		if (this.sequenceIndex == -1)
			return this.visible;

		// sequenceIndex indexes map.sequences. It requires map to be set and the index to be in
		// range, or ArrayList.get throws IndexOutOfBoundsException.
		LayerSequence sequence = this.map.sequences.get(this.sequenceIndex);
		// sequence.index must lie within entries, so an empty list throws here. Layer and
		// MapElement do not override equals, so the return below checks identity.
		SequenceEntry currentEntry = sequence.entries.get(sequence.index);

		// if current layer is the one identified by sequence, it is displayed
		return currentEntry.layer.equals(this);
	}
}
