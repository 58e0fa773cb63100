package com.fasterxml.jackson.core;

/**
 * Stand-in for the JSON token of the obfuscated Jackson build, with the names of Jackson 3's
 * tools.jackson.core.JsonToken that the stand-in JsonParser hands on to.
 */
public enum JsonToken {
	NOT_AVAILABLE,
	START_OBJECT,
	END_OBJECT,
	START_ARRAY,
	END_ARRAY,
	PROPERTY_NAME,
	VALUE_EMBEDDED_OBJECT,
	VALUE_STRING,
	VALUE_NUMBER_INT,
	VALUE_NUMBER_FLOAT,
	VALUE_TRUE,
	VALUE_FALSE,
	VALUE_NULL
}
