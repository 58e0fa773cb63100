package com.fasterxml.jackson.core;

import java.io.Reader;

import tools.jackson.core.ObjectReadContext;
import tools.jackson.core.json.JsonFactory;

/**
 * Stand-in for the JSON parser of the obfuscated Jackson build; hands on to Jackson 3's streaming
 * parser (tools.jackson.core).
 */
public class JsonParser {

	private final tools.jackson.core.JsonParser parser;

	/**
	 * Made by the library's caller over the JSON to read; the bind maps are handed it.
	 */
	public JsonParser(Reader reader) {
		parser = new JsonFactory().createParser(ObjectReadContext.empty(), reader);
	}

	/**
	 * Moves to the next token and returns it, null at the end of the input.
	 */
	public JsonToken a() {
		return token(parser.nextToken());
	}

	/**
	 * On the start of an object or array, skips to its end; else does nothing.
	 */
	public void b() {
		parser.skipChildren();
	}

	/**
	 * The current token, null before the first one.
	 */
	public JsonToken d() {
		return token(parser.currentToken());
	}

	/**
	 * The current token, as {@link #d()}.
	 */
	public JsonToken e() {
		return d();
	}

	/**
	 * Name of the current property.
	 */
	public String f() {
		return parser.currentName();
	}

	/**
	 * Text of the current token.
	 */
	public String h() {
		return parser.getString();
	}

	public byte i() {
		return parser.getByteValue();
	}

	public int k() {
		return parser.getIntValue();
	}

	public float m() {
		return parser.getFloatValue();
	}

	public boolean n() {
		return parser.getBooleanValue();
	}

	/**
	 * Text of the current scalar value, null for an object, an array or a JSON null.
	 */
	public String o() {
		return parser.getValueAsString();
	}

	private static JsonToken token(tools.jackson.core.JsonToken token) {
		return token == null ? null : JsonToken.valueOf(token.name());
	}
}
