/*
 * Gate and sink for log messages. isEnabledFor compares levels by ordinal against the shared
 * logger, and fatal records an entry, then writes it to the Android error log.
 */
package org.fenrirex.elio.logger;

import android.util.Log;

/**
 * Static logging front of elio. Its state is the shared <code>Logger</code>: the level in force and the entries logged.
 *
 * @see Logger
 */
public final class ElioLogger {

	/**
	 * Level and entries of the application's log.
	 */
	public static final Logger logger = new Logger();

	private ElioLogger() {
	}

	/**
	 * True when messages of the given level are logged at the current level.
	 */
	public static boolean isEnabledFor(ElioLoggerLevelType level) {
		// Ordinal order is severity order: at WARN, WARN and FATAL pass and INFO does not.
		return level.ordinal() >= logger.level.ordinal();
	}

	/**
	 * Logs a fatal error: written to the Android log and kept as an entry.
	 */
	public static void fatal(String message) {
		if (!isEnabledFor(ElioLoggerLevelType.FATAL)) return;
		LogEntry entry = new LogEntry();
		// String.valueOf turns a null message into "null", so neither the entry nor Log.e ever
		// gets null.
		entry.key = String.valueOf(message);
		entry.level = ElioLoggerLevelType.FATAL;
		logger.entries.add(entry);
		Log.e(Logger.TAG, entry.key);
	}
}
