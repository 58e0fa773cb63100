/*
 * Writes a Tile through MeshBindMapTest.roundTrip and checks that its UV bounds, grid position,
 * flip flag and nullable textureSelector all read back unchanged.
 */
package org.fenrirex.argon.mesh.tiledmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.fenrirex.argon.mesh.MeshBindMapTest;
import org.junit.Test;

/**
 * A tile written as XML, its UV bounds as attributes, and read back.
 */
public class TileBindMapTest {

	@Test
	public void tileSurvivesXml() throws Exception {
		Tile tile = new Tile();
		tile.lowX = 0.25f;
		tile.highY = 0.75f;
		tile.gid = 9;
		tile.layerRow = 3;
		tile.verticalFlip = true;
		// A negative byte, so a lost sign shows in the comparison.
		tile.textureSelector = (byte) -2;

		Tile read = MeshBindMapTest.roundTrip(Tile.class, tile);
		assertEquals(0.25f, read.lowX, 0);
		assertEquals(0.75f, read.highY, 0);
		assertEquals(9, read.gid);
		assertEquals(3, read.layerRow);
		assertTrue(read.verticalFlip);
		assertEquals(Byte.valueOf((byte) -2), read.textureSelector);

		// A null Byte must come back null, not as 0.
		tile.textureSelector = null;
		assertNull(MeshBindMapTest.roundTrip(Tile.class, tile).textureSelector);
	}
}
