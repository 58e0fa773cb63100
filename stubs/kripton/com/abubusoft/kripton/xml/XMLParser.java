package com.abubusoft.kripton.xml;

import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stand-in for the XML pull parser of the obfuscated Kripton build; hands on to Android's own
 * org.xmlpull.v1 parser. The public fields follow the current event.
 */
public class XMLParser {

	/**
	 * Type of the current event, as in XmlPullParser (2 start tag, 3 end tag).
	 */
	public int a;

	/**
	 * Name of the current start or end tag, null for other events.
	 */
	public String b;

	/**
	 * Number of attributes of the current start tag.
	 */
	public int c;

	private final XmlPullParser parser;

	/**
	 * Made by the library's caller over the XML to read; the bind maps are handed it.
	 */
	public XMLParser(Reader reader) throws XmlPullParserException {
		parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(reader);
		update();
	}

	/**
	 * Moves to the next event and returns its type.
	 */
	public int a() throws Exception {
		parser.next();
		return update();
	}

	/**
	 * Whether the document goes on.
	 */
	public boolean b() {
		return a != XmlPullParser.END_DOCUMENT;
	}

	/**
	 * Moves to the next start or end tag, past white space, and returns its type.
	 */
	public int f() throws Exception {
		parser.nextTag();
		return update();
	}

	/**
	 * Text of the current element; the parser is left on its end tag.
	 */
	public String g() throws Exception {
		String text = parser.nextText();
		update();
		return text;
	}

	/**
	 * Whether the current start tag is written empty, as {@code <name/>}.
	 */
	public boolean h() throws Exception {
		return parser.isEmptyElementTag();
	}

	/**
	 * Name of an attribute of the current start tag.
	 */
	public String a(int index) {
		return parser.getAttributeName(index);
	}

	/**
	 * Value of an attribute of the current start tag.
	 */
	public String b(int index) {
		return parser.getAttributeValue(index);
	}

	private int update() throws XmlPullParserException {
		a = parser.getEventType();
		b = parser.getName();
		c = parser.getAttributeCount();
		return a;
	}
}
