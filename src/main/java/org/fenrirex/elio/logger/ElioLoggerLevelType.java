/*
 * Five levels, which ElioLogger compares by ordinal, so their order matters.
 */
package org.fenrirex.elio.logger;

/**
 * Log levels in severity order: a logger set to a level lets that level and the ones after it through.
 */
public enum ElioLoggerLevelType {
	VERBOSE,
	DEBUG,
	INFO,
	WARN,
	FATAL
}
