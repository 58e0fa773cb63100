package com.fasterxml.jackson.core;

/**
 * Stand-in for the JSON token of the obfuscated Jackson build, with the names of the tokens that
 * Jackson 3's tools.jackson.core.JsonParser gives for JSON text.
 */
public enum JsonToken {
	START_OBJECT,
	END_OBJECT,
	START_ARRAY,
	END_ARRAY,
	PROPERTY_NAME,
	VALUE_STRING,
	VALUE_NUMBER_INT,
	VALUE_NUMBER_FLOAT,
	VALUE_TRUE,
	VALUE_FALSE,
	VALUE_NULL
}
