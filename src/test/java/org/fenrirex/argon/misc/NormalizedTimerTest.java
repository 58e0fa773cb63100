/*
 * Checks NormalizedTimer's value with explicit timestamps: the first update after start sets the
 * clock's origin, and the value is the elapsed fraction of duration, wrapped in one mode and
 * clamped at 1 in the other.
 */
package org.fenrirex.argon.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The timer's clock starts at the first update after start. */
public class NormalizedTimerTest {

	@Test
	public void repeatForeverWrapsAtEachPeriod() {
		NormalizedTimer timer = new NormalizedTimer(NormalizedTimer.TypeNormalizedTimer.REPEAT_FOREVER);
		timer.duration = 1000L;
		// An update before start leaves the timer stopped.
		timer.update(100L);
		assertFalse(timer.isRunning());
		timer.start();
		timer.update(5000L);
		timer.update(5250L);
		// 5000 is the origin, and 250 ms of 1000 gives 0.25.
		assertEquals(0.25f, timer.getNormalizedValue(), 1e-6f);
		timer.update(7500L);
		// 2500 ms have passed, which wraps twice and leaves 500 ms, or 0.5.
		assertEquals(0.5f, timer.getNormalizedValue(), 1e-6f);
		assertTrue(timer.isRunning());
	}

	@Test
	public void oneTimeStopsAtOneAndStartsAgain() {
		NormalizedTimer timer = new NormalizedTimer(NormalizedTimer.TypeNormalizedTimer.ONE_TIME);
		timer.duration = 4000L;
		timer.start();
		timer.update(1000L);
		timer.update(3000L);
		// The origin is 1000, and 2000 ms of 4000 gives 0.5.
		assertEquals(0.5f, timer.getNormalizedValue(), 1e-6f);
		timer.update(5000L);
		// 4000 ms have passed, a full duration, so the value stops at 1 and the timer stops.
		assertEquals(1f, timer.getNormalizedValue(), 0f);
		assertFalse(timer.isRunning());
		timer.start();
		assertTrue(timer.isRunning());
		timer.update(9000L);
		// After the restart, 9000 is the new origin, so the value is back to 0.
		assertEquals(0f, timer.getNormalizedValue(), 0f);
	}
}
