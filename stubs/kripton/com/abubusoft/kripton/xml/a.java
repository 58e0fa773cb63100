package com.abubusoft.kripton.xml;

import java.io.IOException;
import java.io.Writer;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for the XML serializer of the obfuscated Kripton build; hands on to Android's own
 * org.xmlpull.v1 serializer, which escapes text and writes an element with no content as
 * {@code <name />}.
 */
public class a {

	private final XmlSerializer serializer;

	/**
	 * Made by the library's caller over the writer to fill; the bind maps are handed it.
	 */
	public a(Writer writer) throws XmlPullParserException, IOException {
		serializer = XmlPullParserFactory.newInstance().newSerializer();
		serializer.setOutput(writer);
	}

	/**
	 * Opens an element.
	 */
	public void a(String name) throws IOException {
		serializer.startTag(null, name);
	}

	/**
	 * Adds an attribute to the element just opened.
	 */
	public void a(String name, String value) throws IOException {
		serializer.attribute(null, name, value);
	}

	public void a(int value) throws IOException {
		serializer.text(Integer.toString(value));
	}

	public void a(boolean value) throws IOException {
		serializer.text(Boolean.toString(value));
	}

	public void a(float value) throws IOException {
		serializer.text(Float.toString(value));
	}

	/**
	 * Closes the innermost open element.
	 */
	public void b() throws IOException {
		serializer.endTag(null, serializer.getName());
	}

	public void b(String text) throws IOException {
		serializer.text(text);
	}

	/**
	 * Writes an element with no content.
	 */
	public void c(String name) throws IOException {
		serializer.startTag(null, name);
		serializer.endTag(null, name);
	}

	/**
	 * Writes out what is still buffered; called by the library's caller when done.
	 */
	public void flush() throws IOException {
		serializer.flush();
	}
}
