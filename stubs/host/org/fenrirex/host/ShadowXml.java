/*
 * Only the InputStream form of Xml.parse is shadowed; the other parse overloads keep their own
 * code.
 */
package org.fenrirex.host;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Host stand-in (stubs/host): a Robolectric shadow of android.util.Xml, whose SAX parse runs on
 * the device's native Expat parser, which Robolectric cannot load. parse hands on to the JDK's
 * namespace-aware SAX parser. Registered with shadows= in robolectric.properties.
 */
@Implements(Xml.class)
public class ShadowXml {

	@Implementation
	public static void parse(InputStream in, Xml.Encoding encoding, ContentHandler contentHandler)
			throws IOException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader;
		try {
			reader = factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		reader.setContentHandler(contentHandler);
		InputSource source = new InputSource(in);
		// the encoding's name with '-' for '_', as UTF_8 gives "UTF-8"
		source.setEncoding(encoding.name().replace('_', '-'));
		reader.parse(source);
	}
}
