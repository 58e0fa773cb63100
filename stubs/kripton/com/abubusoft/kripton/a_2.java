package com.abubusoft.kripton;

import com.abubusoft.kripton.xml.XMLParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

/**
 * Stand-in for the mapper base of the obfuscated Kripton build that the *BindMap classes extend:
 * one bind map per type, each writing and reading its type as JSON and XML.
 */
public abstract class a_2<E> {

	public abstract int serializeOnJackson(E object, JsonGenerator jacksonSerializer) throws Exception;

	public abstract int serializeOnJacksonAsString(E object, JsonGenerator jacksonSerializer) throws Exception;

	/**
	 * Level 0 writes the object's own wrapper element, a higher level writes into the element the
	 * caller opened.
	 */
	public abstract void serializeOnXml(E object, com.abubusoft.kripton.xml.a xmlSerializer, int level) throws Exception;

	public abstract E parseOnJackson(JsonParser jacksonParser) throws Exception;

	public abstract E parseOnJacksonAsString(JsonParser jacksonParser) throws Exception;

	/**
	 * Level 0 first moves onto the wrapper element, a higher level starts on the element the
	 * caller is on.
	 */
	public abstract E parseOnXml(XMLParser xmlParser, int level) throws Exception;
}
