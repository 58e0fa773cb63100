package com.abubusoft.kripton.common;

/**
 * Stand-in for the string check of the obfuscated Kripton build; hands on to kripton-core's
 * StringUtils.
 */
public class g {

	/**
	 * Whether the text is neither null nor blank.
	 */
	public static boolean a(String text) {
		return StringUtils.hasText(text);
	}
}
