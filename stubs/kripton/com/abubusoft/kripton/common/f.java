package com.abubusoft.kripton.common;

/**
 * Stand-in for the primitive writer and reader of the obfuscated Kripton build; hands on to
 * kripton-core's PrimitiveUtils. A reader gives its default for text that is empty or null.
 */
public class f {

	public static String a(Integer value) {
		return PrimitiveUtils.writeInteger(value);
	}

	public static String a(Boolean value) {
		return PrimitiveUtils.writeBoolean(value);
	}

	public static String a(Float value) {
		return PrimitiveUtils.writeFloat(value);
	}

	public static Integer a(String text, Integer defaultValue) {
		return PrimitiveUtils.readInteger(text, defaultValue);
	}

	public static Boolean a(String text, Boolean defaultValue) {
		return PrimitiveUtils.readBoolean(text, defaultValue);
	}

	public static Float a(String text, Float defaultValue) {
		return PrimitiveUtils.readFloat(text, defaultValue);
	}
}
