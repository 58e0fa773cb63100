/*
 * Plain record pairing a log entry's key with its level.
 */
package org.fenrirex.elio.logger;

public final class LogEntry {
	public String key;
	public ElioLoggerLevelType level;
}
