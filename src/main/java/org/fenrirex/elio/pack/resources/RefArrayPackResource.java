package org.fenrirex.elio.pack.resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.fenrirex.elio.pack.PackResource;

/**
 * An array with references;
 * String items divided by ';##@@;'.
 */
public final class RefArrayPackResource extends PackResource {
	
	public enum ArrayType {
		RESOURCE, ITEM
	}
	
	/** String items in this array */
	public List<String> items = new ArrayList<String>();
	/** arr item type (ressource, item) */
	public ArrayType arrayType = null;
	
	public RefArrayPackResource(ArrayType arrayType) {
		this.arrayType = arrayType;
	}

	/**
	 * Items are joined with ';##@@;' only between them, never before the first or after the last;
	 * e.g. items a and b give "a;##@@;b".
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		Iterator<String> iterator = items.iterator();
		String separator = "";
		while (iterator.hasNext()) {
			sb.append(separator + iterator.next());
			separator = ";##@@;";
		}
		return sb.toString();
	}
}
