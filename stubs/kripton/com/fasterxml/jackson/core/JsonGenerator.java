package com.fasterxml.jackson.core;

/**
 * Stand-in for the JSON generator of the obfuscated Jackson build. The bind maps' JSON writers
 * only count fields and call none of its members, so it has none.
 */
public class JsonGenerator {
}
