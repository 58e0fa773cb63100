/*
 * Sorts LogEntry objects by key in descending order: negating compareTo puts "b" before "a". Any
 * non-LogEntry argument fails the cast.
 */
package org.fenrirex.elio.logger;

import java.util.Comparator;

public final class EntryKeyComparator implements Comparator {
	final Logger logger;

	public EntryKeyComparator(Logger logger) {
		this.logger = logger;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		LogEntry entry1 = (LogEntry) object1;
		LogEntry entry2 = (LogEntry) object2;
		return -entry1.key.compareTo(entry2.key);
	}
}
