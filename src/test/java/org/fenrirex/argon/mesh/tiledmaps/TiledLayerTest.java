/*
 * Builds a TiledMap with one LayerSequence of two layers. It checks that a layer in a sequence is
 * shown only while the sequence's index points at its entry, whatever its visible flag says. A
 * layer with sequenceIndex -1 follows its own flag.
 */
package org.fenrirex.argon.mesh.tiledmaps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** A tiled layer in a sequence shows only while it is the sequence's current entry. */
public class TiledLayerTest {

	private static TiledLayer layer(TiledMap map, int sequenceIndex, boolean visible) {
		TiledLayer layer = new TiledLayer();
		layer.map = map;
		layer.sequenceIndex = sequenceIndex;
		layer.visible = visible;
		return layer;
	}

	@Test
	public void sequenceDecidesOverTheVisibleFlag() {
		TiledMap map = new TiledMap();
		map.sequences = new ArrayList<LayerSequence>();
		LayerSequence sequence = new LayerSequence();
		sequence.entries = new ArrayList<SequenceEntry>();
		map.sequences.add(sequence);
		// first is hidden by its flag and second shown, the opposite of what the sequence decides
		// below.
		TiledLayer first = layer(map, 0, false);
		TiledLayer second = layer(map, 0, true);
		for (TiledLayer each : new TiledLayer[] { first, second }) {
			SequenceEntry entry = new SequenceEntry();
			entry.layer = each;
			sequence.entries.add(entry);
		}

		// The new sequence's index is 0, so entry 0, first, is shown and second is not.
		assertTrue(first.isVisible());
		assertFalse(second.isVisible());
		sequence.index = 1;
		assertFalse(first.isVisible());
		assertTrue(second.isVisible());
		// sequenceIndex -1 puts a layer outside any sequence, so its own visible flag decides.
		assertFalse(layer(map, -1, false).isVisible());
		assertTrue(layer(map, -1, true).isVisible());
	}
}
