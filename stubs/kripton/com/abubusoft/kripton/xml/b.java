package com.abubusoft.kripton.xml;

/**
 * Stand-in for the attribute reader of the obfuscated Kripton build.
 */
public class b {

	/**
	 * Whether the current start tag has the attribute set to true; false when it is absent.
	 */
	public static boolean a(XMLParser parser, String name) {
		for (int i = 0; i < parser.c; i++) {
			if (name.equals(parser.a(i))) {
				return Boolean.parseBoolean(parser.b(i));
			}
		}
		return false;
	}
}
