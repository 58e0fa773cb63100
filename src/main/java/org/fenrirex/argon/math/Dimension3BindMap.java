package org.fenrirex.argon.math;

import com.abubusoft.kripton.a_2;
import com.abubusoft.kripton.annotation.BindMap;
import com.abubusoft.kripton.common.f;
import com.abubusoft.kripton.xml.XMLParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Binds Dimension3, a mesh's bounding box, to JSON and XML for the mesh bind maps.
 */
@BindMap(Dimension3.class)
public class Dimension3BindMap extends a_2<Dimension3> {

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
	public void serializeOnXml(Dimension3 object, com.abubusoft.kripton.xml.a xmlSerializer, int level) throws Exception {
		if (level==0) {
			xmlSerializer.a("dimension3");
		}

		xmlSerializer.a("depth"); xmlSerializer.a(object.depth); xmlSerializer.b();

		xmlSerializer.a("height"); xmlSerializer.a(object.height); xmlSerializer.b();

		xmlSerializer.a("width"); xmlSerializer.a(object.width); xmlSerializer.b();

		if (level==0) {
			xmlSerializer.b();
		}
	}

	/**
	 * Each number is read from its text, so a number also given as a string is taken.
	 */
	@Override
	public Dimension3 parseOnJackson(JsonParser jacksonParser) throws Exception {
		Dimension3 object=new Dimension3();
		if (jacksonParser.d()==null) { jacksonParser.a(); }

		if (jacksonParser.d()!=JsonToken.START_OBJECT) { jacksonParser.b(); }
		else {
			while (jacksonParser.a()!=JsonToken.END_OBJECT) {
				String propertyName=jacksonParser.f();
				jacksonParser.a();
				switch (propertyName) {
					case "depth":
						object.depth=f.a(jacksonParser.h(),0f);
						break;
					case "height":
						object.height=f.a(jacksonParser.h(),0f);
						break;
					case "width":
						object.width=f.a(jacksonParser.h(),0f);
						break;
					default:
						jacksonParser.b();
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
			xmlParser.a();
		}
		// name of this element, null once its end tag is read
		String tagName=xmlParser.b;

		while (xmlParser.b() && tagName!=null) {
			switch (xmlParser.a()) {
				case 2:
					switch (xmlParser.b) {
						case "depth":
							object.depth=Float.parseFloat(xmlParser.g());
							break;
						case "height":
							object.height=Float.parseFloat(xmlParser.g());
							break;
						case "width":
							object.width=Float.parseFloat(xmlParser.g());
							break;
					}
					break;
				case 3:
					if (tagName.equals(xmlParser.b)) {
						tagName=null;
					}
					break;
			}
		}
		return object;
	}
}
