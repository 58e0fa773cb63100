package org.fenrirex.argon.vbo;

import com.abubusoft.kripton.a_2;
import com.abubusoft.kripton.common.g;
import com.abubusoft.kripton.xml.XMLParser;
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
public abstract class BufferBindMap<E extends AbstractBuffer> extends a_2<E> {

	private final String typeName;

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
	public void serializeOnXml(E object, com.abubusoft.kripton.xml.a xmlSerializer, int level) throws Exception {
		if (level==0) {
			xmlSerializer.a(typeName);
		}

		if (object.allocation!=null) {
			xmlSerializer.a("allocation");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.allocation.toString()));
			xmlSerializer.b();
		}

		String[] items=items(object);
		if (items!=null) {
			for (String item : items) {
				xmlSerializer.a(arrayName); xmlSerializer.b(item); xmlSerializer.b();
			}
			if (items.length==0) {
				xmlSerializer.a(arrayName);
				xmlSerializer.a("emptyCollection", "true");
				xmlSerializer.b();
			}
		}

		if (level==0) {
			xmlSerializer.b();
		}
	}

	/**
	 * A value that is not an object gives a buffer with its defaults.
	 */
	@Override
	public E parseOnJackson(JsonParser jacksonParser) throws Exception {
		E object=create();
		if (jacksonParser.d()==null) { jacksonParser.a(); }

		if (jacksonParser.d()!=JsonToken.START_OBJECT) { jacksonParser.b(); }
		else {
			while (jacksonParser.a()!=JsonToken.END_OBJECT) {
				String propertyName=jacksonParser.f();
				jacksonParser.a();
				if (propertyName.equals("allocation") && jacksonParser.d()!=JsonToken.VALUE_NULL) {
					String value=jacksonParser.h();
					object.allocation=g.a(value) ? BufferAllocationType.valueOf(value) : null;
				} else if (propertyName.equals(arrayName) && jacksonParser.d()==JsonToken.START_ARRAY) {
					List<String> items=new ArrayList<String>();
					while (jacksonParser.a()!=JsonToken.END_ARRAY) {
						items.add(jacksonParser.h());
					}
					items(object, items);
				} else {
					jacksonParser.b();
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
			xmlParser.a();
		}
		// name of this element, null once its end tag is read
		String tagName=xmlParser.b;
		// false when the array loop has already read the next event
		boolean moveNext=true;

		while (xmlParser.b() && tagName!=null) {
			int eventType=moveNext ? xmlParser.a() : xmlParser.a;
			moveNext=true;

			if (eventType==2 && xmlParser.b.equals("allocation")) {
				object.allocation=BufferAllocationType.valueOf(com.abubusoft.kripton.escape.a.b(xmlParser.g()));
			} else if (eventType==2 && xmlParser.b.equals(arrayName)) {
				List<String> items=new ArrayList<String>();
				do {
					// an empty element is the marked empty array
					if (xmlParser.h()) {
						xmlParser.f();
					} else {
						items.add(xmlParser.g());
					}
				} while (xmlParser.f()!=3 && xmlParser.b.equals(arrayName));
				items(object, items);
				moveNext=false;
			} else if (eventType==3 && tagName.equals(xmlParser.b)) {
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
			items[i]=Float.toString(values[i]);
		}
		return items;
	}

	protected static float[] floats(List<String> items) {
		float[] values=new float[items.size()];
		for (int i=0; i<values.length; i++) {
			values[i]=Float.parseFloat(items.get(i));
		}
		return values;
	}
}
