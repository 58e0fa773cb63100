package com.abubusoft.kripton.escape;

/**
 * Stand-in for the XML escaper of the obfuscated Kripton build; hands on to kripton-core's
 * StringEscapeUtils.
 */
public class a {

	public static String a(String text) {
		return StringEscapeUtils.escapeXml10(text);
	}

	public static String b(String text) {
		return StringEscapeUtils.unescapeXml(text);
	}
}
