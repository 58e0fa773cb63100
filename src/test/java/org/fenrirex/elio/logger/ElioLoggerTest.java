/*
 * Checks ElioLogger's level gate and its entry list. At the default DEBUG level VERBOSE is off and
 * DEBUG is on; after raising the level to WARN, INFO is off. fatal appends an entry that holds the
 * message and the FATAL level.
 */
package org.fenrirex.elio.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElioLoggerTest {

	@Test
	public void levelGatesLessSevereMessages() {
		assertFalse(ElioLogger.isEnabledFor(ElioLoggerLevelType.VERBOSE));
		assertTrue(ElioLogger.isEnabledFor(ElioLoggerLevelType.DEBUG));
		ElioLogger.logger.level = ElioLoggerLevelType.WARN;
		try {
			assertFalse(ElioLogger.isEnabledFor(ElioLoggerLevelType.INFO));
			assertTrue(ElioLogger.isEnabledFor(ElioLoggerLevelType.WARN));
			int before = ElioLogger.logger.entries.size();
			ElioLogger.fatal("mesh not found");
			LogEntry entry = ElioLogger.logger.entries.get(before);
			assertEquals("mesh not found", entry.key);
			assertEquals(ElioLoggerLevelType.FATAL, entry.level);
		} finally {
			// The level lives on the static logger, so it is put back to DEBUG even when an
			// assertion fails, leaving other tests with the level they start from.
			ElioLogger.logger.level = ElioLoggerLevelType.DEBUG;
		}
	}
}
