/*
 * Kripton mapper base for buffer classes; subclasses supply the XML element name, the array's
 * property name, a factory, and the conversions between their array and text items. Writing goes
 * through items(object); reading collects each array entry's text into a list and hands it to
 * items(object, list). texts and floats convert float arrays in both directions. Both readers run
 * until their own object or element closes and skip unknown properties.
 */
package org.fenrirex.argon.vbo;

import com.abubusoft.kripton.AbstractMapper;
import com.abubusoft.kripton.common.StringUtils;
import com.abubusoft.kripton.escape.StringEscapeUtils;
import com.abubusoft.kripton.xml.XMLParser;
import com.abubusoft.kripton.xml.XMLSerializer;
import com.abubusoft.kripton.xml.XmlPullParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared body of the buffer bind maps: a buffer's allocation and its one array of numbers (values
 * or coords), in JSON and XML. Each number travels as its text; in XML as one element per number,
 * an empty array as one empty element marked emptyCollection.
 */
public abstract class BufferBindMap<E extends AbstractBuffer> extends AbstractMapper<E> {

	/**
	 * Root element name, written around the buffer only at XML level 0.
	 */
	private final String typeName;

	/**
	 * Name of the JSON array property and of each XML item element.
	 */
	private final String arrayName;

	protected BufferBindMap(String typeName, String arrayName) {
		this.typeName=typeName;
		this.arrayName=arrayName;
	}

	protected abstract E create();

	/**
	 * The numbers of the array as text, null for a null array.
	 */
	protected abstract String[] items(E object);

	/**
	 * Receives the texts read from JSON or XML, in order; an empty marked array gives an empty
	 * list.
	 */
	protected abstract void items(E object, List<String> items);

	/**
	 * Counts the non-null reference fields, allocation and the array.
	 */
	@Override
	public int serializeOnJackson(E object, JsonGenerator jacksonSerializer) throws Exception {
		return (object.allocation!=null ? 1 : 0) + (items(object)!=null ? 1 : 0);
	}

	@Override
	public int serializeOnJacksonAsString(E object, JsonGenerator jacksonSerializer) throws Exception {
		return serializeOnJackson(object, jacksonSerializer);
	}

	@Override
	public void serializeOnXml(E object, XMLSerializer xmlSerializer, int level) throws Exception {
		// At deeper levels the caller has already opened the enclosing element.
		if (level==0) {
			xmlSerializer.writeStartElement(typeName);
		}

		if (object.allocation!=null) {
			xmlSerializer.writeStartElement("allocation");
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.allocation.toString()));
			xmlSerializer.writeEndElement();
		}

		String[] items=items(object);
		if (items!=null) {
			// Values 1.0 and 2.5 become two sibling elements named arrayName, with the texts 1.0
			// and 2.5.
			for (String item : items) {
				xmlSerializer.writeStartElement(arrayName); xmlSerializer.writeCharacters(item); xmlSerializer.writeEndElement();
			}
			// A null array writes nothing while an empty one writes the marker, so the two stay
			// distinct when read back.
			if (items.length==0) {
				xmlSerializer.writeStartElement(arrayName);
				xmlSerializer.writeAttribute("emptyCollection", "true");
				xmlSerializer.writeEndElement();
			}
		}

		if (level==0) {
			xmlSerializer.writeEndElement();
		}
	}

	/**
	 * A value that is not an object gives a buffer with its defaults.
	 */
	@Override
	public E parseOnJackson(JsonParser jacksonParser) throws Exception {
		E object=create();
		// At top level the parser may not have read a token yet.
		if (jacksonParser.getCurrentToken()==null) { jacksonParser.nextToken(); }

		if (jacksonParser.getCurrentToken()!=JsonToken.START_OBJECT) { jacksonParser.skipChildren(); }
		else {
			while (jacksonParser.nextToken()!=JsonToken.END_OBJECT) {
				String propertyName=jacksonParser.getCurrentName();
				jacksonParser.nextToken();
				if (propertyName.equals("allocation") && jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					String value=jacksonParser.getText();
					// Empty text gives a null allocation; a name that is not a constant makes
					// valueOf throw.
					object.allocation=StringUtils.hasText(value) ? BufferAllocationType.valueOf(value) : null;
				} else if (propertyName.equals(arrayName) && jacksonParser.getCurrentToken()==JsonToken.START_ARRAY) {
					List<String> items=new ArrayList<String>();
					while (jacksonParser.nextToken()!=JsonToken.END_ARRAY) {
						// Each element's text is kept, so quoted and plain numbers both read back.
						items.add(jacksonParser.getText());
					}
					items(object, items);
				} else {
					// Unknown properties, and an arrayName value that is not an array, are skipped
					// whole.
					jacksonParser.skipChildren();
				}
			}
		}
		return object;
	}

	/**
	 * Numbers are read from their text in both forms, so this is parseOnJackson.
	 */
	@Override
	public E parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		return parseOnJackson(jacksonParser);
	}

	@Override
	public E parseOnXml(XMLParser xmlParser, int level) throws Exception {
		E object=create();
		if (level==0) {
			xmlParser.next();
		}
		// name of this element, null once its end tag is read
		String tagName=xmlParser.getName();
		// false when the array loop has already read the next event
		boolean moveNext=true;

		while (xmlParser.hasNext() && tagName!=null) {
			int eventType=moveNext ? xmlParser.next() : xmlParser.getEventType();
			moveNext=true;

			if (eventType==XmlPullParser.START_TAG && xmlParser.getName().equals("allocation")) {
				object.allocation=BufferAllocationType.valueOf(StringEscapeUtils.unescapeXml(xmlParser.getElementText()));
			} else if (eventType==XmlPullParser.START_TAG && xmlParser.getName().equals(arrayName)) {
				List<String> items=new ArrayList<String>();
				do {
					// an empty element is the marked empty array
					if (xmlParser.isEmptyElement()) {
						// Steps onto the marker's end tag and adds nothing, which gives an empty
						// list.
						xmlParser.nextTag();
					} else {
						// Reads the text and leaves the parser on this element's end tag.
						items.add(xmlParser.getElementText());
					}
				} while (xmlParser.nextTag()!=XmlPullParser.END_TAG && xmlParser.getName().equals(arrayName));
				items(object, items);
				// The tag that ended the item loop has not been handled yet, so the next pass
				// reads it as the current event.
				moveNext=false;
			} else if (eventType==XmlPullParser.END_TAG && tagName.equals(xmlParser.getName())) {
				tagName=null;
			}
		}
		return object;
	}

	protected static String[] texts(float[] values) {
		if (values==null) {
			return null;
		}
		String[] items=new String[values.length];
		for (int i=0; i<values.length; i++) {
			// Float.toString gives text that Float.parseFloat reads back to the same value, e.g.
			// 1.0E-5.
			items[i]=Float.toString(values[i]);
		}
		return items;
	}

	protected static float[] floats(List<String> items) {
		float[] values=new float[items.size()];
		for (int i=0; i<values.length; i++) {
			// Non-numeric text throws NumberFormatException; an empty list gives an empty array.
			values[i]=Float.parseFloat(items.get(i));
		}
		return values;
	}
}
