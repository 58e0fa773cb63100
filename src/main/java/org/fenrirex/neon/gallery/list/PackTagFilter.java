/*
 * A plain holder that pairs a name with a set of tag strings and has no behaviour of its own.
 */
package org.fenrirex.neon.gallery.list;

import java.util.Set;

public final class PackTagFilter {

	public String name;
	public Set<String> tags;
	
}
