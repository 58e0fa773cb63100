package org.fenrirex.elio;

/**
 * Constant ids to access to resources elements easily.
 * 
 */
public final class ResourceIds {
	/**
	 * R.layout elements.
	 * 
	 */
	public static final class Layouts {
		public static final int preference_elio;	
		
		static { 
			// Must equal the layout id in the generated R.layout table.
			preference_elio = 2130968639;
		}
	}
}
