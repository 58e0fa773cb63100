package org.fenrirex.argon.mesh.tiledmaps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The map objects' counter runs through 1..999 and wraps back to 1. */
public class ObjBaseTest {

	@Test
	public void advanceWrapsFrom999To1() {
		ObjBase.counter = 998;
		ObjBase.advance();
		assertEquals(999, ObjBase.counter);
		ObjBase.advance();
		assertEquals(1, ObjBase.counter);
	}
}
