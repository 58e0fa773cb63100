/*
 * Holds a logging level, DEBUG by default, and a mutable list of LogEntry records.
 */
package org.fenrirex.elio.logger;

import java.util.ArrayList;

public final class Logger {
	public static String TAG = "elioLogger";

	public ElioLoggerLevelType level = ElioLoggerLevelType.DEBUG;
	public ArrayList<LogEntry> entries = new ArrayList<LogEntry>();
	
	
}
