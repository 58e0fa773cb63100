/*
 * Reads and writes Dimension3 as JSON through Jackson and as XML through Kripton's serializer. A
 * top-level call (level 0) wraps the fields in a dimension3 element or expects one; a nested call
 * leaves that to the enclosing mapper. Fields are written in the order depth, height, width.
 */
package org.fenrirex.argon.math;

import com.abubusoft.kripton.AbstractMapper;
import com.abubusoft.kripton.annotation.BindMap;
import com.abubusoft.kripton.common.PrimitiveUtils;
import com.abubusoft.kripton.xml.XMLParser;
import com.abubusoft.kripton.xml.XMLSerializer;
import com.abubusoft.kripton.xml.XmlPullParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Binds Dimension3, a mesh's bounding box, to JSON and XML for the mesh bind maps.
 */
@BindMap(Dimension3.class)
public class Dimension3BindMap extends AbstractMapper<Dimension3> {

	/**
	 * Three primitive fields, always counted.
	 */
	@Override
	public int serializeOnJackson(Dimension3 object, JsonGenerator jacksonSerializer) throws Exception {
		return 3;
	}

	/**
	 * Counts the non-null reference fields, of which Dimension3 has none.
	 */
	@Override
	public int serializeOnJacksonAsString(Dimension3 object, JsonGenerator jacksonSerializer) throws Exception {
		return 0;
	}

	@Override
	public void serializeOnXml(Dimension3 object, XMLSerializer xmlSerializer, int level) throws Exception {
		// Only a top-level call writes the wrapping element.
		if (level==0) {
			xmlSerializer.writeStartElement("dimension3");
		}

		xmlSerializer.writeStartElement("depth"); xmlSerializer.writeFloat(object.depth); xmlSerializer.writeEndElement();

		xmlSerializer.writeStartElement("height"); xmlSerializer.writeFloat(object.height); xmlSerializer.writeEndElement();

		xmlSerializer.writeStartElement("width"); xmlSerializer.writeFloat(object.width); xmlSerializer.writeEndElement();

		if (level==0) {
			xmlSerializer.writeEndElement();
		}
	}

	/**
	 * Each number is read from its text, so a number also given as a string is taken.
	 */
	@Override
	public Dimension3 parseOnJackson(JsonParser jacksonParser) throws Exception {
		Dimension3 object=new Dimension3();
		// A parser not yet started is moved to its first token.
		if (jacksonParser.getCurrentToken()==null) { jacksonParser.nextToken(); }

		// Anything but an object is skipped, and an all-zero Dimension3 comes back.
		if (jacksonParser.getCurrentToken()!=JsonToken.START_OBJECT) { jacksonParser.skipChildren(); }
		else {
			while (jacksonParser.nextToken()!=JsonToken.END_OBJECT) {
				String propertyName=jacksonParser.getCurrentName();
				jacksonParser.nextToken();
				switch (propertyName) {
					case "depth":
						// readFloat falls back to 0 when the text does not parse.
						object.depth=PrimitiveUtils.readFloat(jacksonParser.getText(),0f);
						break;
					case "height":
						object.height=PrimitiveUtils.readFloat(jacksonParser.getText(),0f);
						break;
					case "width":
						object.width=PrimitiveUtils.readFloat(jacksonParser.getText(),0f);
						break;
					default:
						// Unknown properties are skipped together with any nested value.
						jacksonParser.skipChildren();
				}
			}
		}
		return object;
	}

	@Override
	public Dimension3 parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		return parseOnJackson(jacksonParser);
	}

	@Override
	public Dimension3 parseOnXml(XMLParser xmlParser, int level) throws Exception {
		Dimension3 object=new Dimension3();
		if (level==0) {
			// Moves onto the dimension3 start tag.
			xmlParser.next();
		}
		// name of this element, null once its end tag is read
		String tagName=xmlParser.getName();

		// Stops at this element's own end tag or at the end of input.
		while (xmlParser.hasNext() && tagName!=null) {
			switch (xmlParser.next()) {
				case XmlPullParser.START_TAG:
					switch (xmlParser.getName()) {
						case "depth":
							// Unlike the JSON path, malformed text here throws
							// NumberFormatException.
							object.depth=Float.parseFloat(xmlParser.getElementText());
							break;
						case "height":
							object.height=Float.parseFloat(xmlParser.getElementText());
							break;
						case "width":
							object.width=Float.parseFloat(xmlParser.getElementText());
							break;
					}
					break;
				case XmlPullParser.END_TAG:
					if (tagName.equals(xmlParser.getName())) {
						tagName=null;
					}
					break;
			}
		}
		return object;
	}
}
