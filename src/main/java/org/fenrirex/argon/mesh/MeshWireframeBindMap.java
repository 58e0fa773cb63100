/*
 * Converts MeshWireframe objects to and from JSON and XML, and the @BindMap annotation ties this
 * mapper to that class. Nested values (bounding box, color, index, vertex and texture buffers) are
 * handed to their own mappers, which are looked up once when this map is created. XML output
 * writes one child element per field, and it repeats textures as sibling elements. The parse
 * methods walk JSON tokens or XML pull events and assign fields by name. There are two JSON
 * readers: one reads typed values, and the other reads every primitive from its text form.
 */
package org.fenrirex.argon.mesh;

import com.abubusoft.kripton.AbstractMapper;
import com.abubusoft.kripton.BinderUtils;
import com.abubusoft.kripton.annotation.BindMap;
import com.abubusoft.kripton.common.PrimitiveUtils;
import com.abubusoft.kripton.common.StringUtils;
import com.abubusoft.kripton.escape.StringEscapeUtils;
import com.abubusoft.kripton.xml.XMLParser;
import com.abubusoft.kripton.xml.XMLSerializer;
import com.abubusoft.kripton.xml.XmlAttributeUtils;
import com.abubusoft.kripton.xml.XmlPullParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;

import org.fenrirex.argon.math.Dimension3;
import org.fenrirex.argon.math.Dimension3BindMap;
import org.fenrirex.argon.vbo.ColorBuffer;
import org.fenrirex.argon.vbo.ColorBufferBindMap;
import org.fenrirex.argon.vbo.IndexBuffer;
import org.fenrirex.argon.vbo.IndexBufferBindMap;
import org.fenrirex.argon.vbo.TextureBuffer;
import org.fenrirex.argon.vbo.TextureBufferBindMap;
import org.fenrirex.argon.vbo.VertexBuffer;
import org.fenrirex.argon.vbo.VertexBufferBindMap;

@BindMap(MeshWireframe.class)
public class MeshWireframeBindMap extends AbstractMapper<MeshWireframe> {

	/**
	 * Each assignment throws ClassCastException when this map is constructed if the lookup returns a map
	 * of another type.
	 */
	private Dimension3BindMap dimension3BindMap=BinderUtils.mapperFor(Dimension3.class);
	private ColorBufferBindMap colorBufferBindMap=BinderUtils.mapperFor(ColorBuffer.class);
	private IndexBufferBindMap indexBufferBindMap=BinderUtils.mapperFor(IndexBuffer.class);
	private VertexBufferBindMap vertexBufferBindMap=BinderUtils.mapperFor(VertexBuffer.class);
	private TextureBufferBindMap textureBufferBindMap=BinderUtils.mapperFor(TextureBuffer.class);

	/**
	 * Each non-null nested buffer, and each non-null texture entry, is handed to its mapper in
	 * field order. The method returns the counter it accumulated along the way.
	 */
	@Override
	public int serializeOnJackson(MeshWireframe object, JsonGenerator jacksonSerializer) throws Exception {
		int calculatedFieldCounter = 2;
		if (object.boundingBox!=null) {
			calculatedFieldCounter++;
			dimension3BindMap.serializeOnJackson(object.boundingBox, jacksonSerializer);
		}
		calculatedFieldCounter++;
		if (object.colors!=null) {
			calculatedFieldCounter++;
			colorBufferBindMap.serializeOnJackson(object.colors, jacksonSerializer);
		}
		calculatedFieldCounter++;
		if (object.drawMode!=null) {
			calculatedFieldCounter++;
			object.drawMode.toString();
		}
		if (object.indexes!=null) {
			calculatedFieldCounter++;
			indexBufferBindMap.serializeOnJackson(object.indexes, jacksonSerializer);
		}
		calculatedFieldCounter++;
		calculatedFieldCounter++;
		if (object.name!=null) {
			calculatedFieldCounter++;
		}
		if (object.normals!=null) {
			calculatedFieldCounter++;
			vertexBufferBindMap.serializeOnJackson(object.normals, jacksonSerializer);
		}
		calculatedFieldCounter++;
		if (object.textures!=null) {
			calculatedFieldCounter++;
			// Null slots in the textures array are skipped, so nothing is emitted for them.
			for (TextureBuffer item_textures: object.textures) {
			if (item_textures != null) {
					textureBufferBindMap.serializeOnJackson(item_textures, jacksonSerializer);
				}
			}
		}
		calculatedFieldCounter++;
		calculatedFieldCounter++;
		if (object.type!=null) {
			calculatedFieldCounter++;
			object.type.toString();
		}
		calculatedFieldCounter++;
		if (object.vertices!=null) {
			calculatedFieldCounter++;
			vertexBufferBindMap.serializeOnJackson(object.vertices, jacksonSerializer);
		}
		return calculatedFieldCounter;
	}

	@Override
	public int serializeOnJacksonAsString(MeshWireframe object, JsonGenerator jacksonSerializer) throws Exception {
		// The counter here starts at 0 and grows only for non-null object, enum and name fields.
		int calculatedFieldCounter = 0;
		PrimitiveUtils.writeInteger(object.attributesCount);
		PrimitiveUtils.writeBoolean(object.attributesEnabled);
		if (object.boundingBox!=null) {
			calculatedFieldCounter++;
			dimension3BindMap.serializeOnJacksonAsString(object.boundingBox, jacksonSerializer);
		}
		PrimitiveUtils.writeFloat(object.boundingSphereRadius);
		if (object.colors!=null) {
			calculatedFieldCounter++;
			colorBufferBindMap.serializeOnJacksonAsString(object.colors, jacksonSerializer);
		}
		PrimitiveUtils.writeBoolean(object.colorsEnabled);
		if (object.drawMode!=null) {
			calculatedFieldCounter++;
			object.drawMode.toString();
		}
		if (object.indexes!=null) {
			calculatedFieldCounter++;
			indexBufferBindMap.serializeOnJacksonAsString(object.indexes, jacksonSerializer);
		}
		PrimitiveUtils.writeInteger(object.indexesCount);
		PrimitiveUtils.writeBoolean(object.indexesEnabled);
		if (object.name!=null) {
			calculatedFieldCounter++;
		}
		if (object.normals!=null) {
			calculatedFieldCounter++;
			vertexBufferBindMap.serializeOnJacksonAsString(object.normals, jacksonSerializer);
		}
		PrimitiveUtils.writeBoolean(object.normalsEnabled);
		if (object.textures!=null) {
			calculatedFieldCounter++;
			// A zero-length textures array reaches no nested mapper.
			if (object.textures.length>0) {
				for (TextureBuffer item_textures: object.textures) {
				if (item_textures != null) {
						textureBufferBindMap.serializeOnJacksonAsString(item_textures, jacksonSerializer);
					}
				}
			}
		}
		PrimitiveUtils.writeInteger(object.texturesCount);
		PrimitiveUtils.writeBoolean(object.texturesEnabled);
		if (object.type!=null) {
			calculatedFieldCounter++;
			object.type.toString();
		}
		PrimitiveUtils.writeInteger(object.vertexCount);
		if (object.vertices!=null) {
			calculatedFieldCounter++;
			vertexBufferBindMap.serializeOnJacksonAsString(object.vertices, jacksonSerializer);
		}
		return calculatedFieldCounter;
	}

	@Override
	public void serializeOnXml(MeshWireframe object, XMLSerializer xmlSerializer, int indent) throws Exception {
		// Indent 0 marks a top-level call, which wraps every field in a meshWireframe element.
		// Nested mappers are called with 2, so they write only their children inside the element
		// opened here.
		if (indent==0) {
			xmlSerializer.writeStartElement("meshWireframe");
		}
		
		xmlSerializer.writeStartElement("attributesCount");
		xmlSerializer.writeInt(object.attributesCount);
		xmlSerializer.writeEndElement();
		
		xmlSerializer.writeStartElement("attributesEnabled");
		xmlSerializer.writeBoolean(object.attributesEnabled);
		xmlSerializer.writeEndElement();
		// Object-valued fields that are null are left out of the output entirely. Primitive fields
		// such as the counts, flags and radius are always written.
		if (object.boundingBox!=null) {
			xmlSerializer.writeStartElement("boundingBox");
			dimension3BindMap.serializeOnXml(object.boundingBox,xmlSerializer,2);
			xmlSerializer.writeEndElement();
		}
		
		xmlSerializer.writeStartElement("boundingSphereRadius");
		xmlSerializer.writeFloat(object.boundingSphereRadius);
		xmlSerializer.writeEndElement();
		
		if (object.colors!=null) {
			xmlSerializer.writeStartElement("colors");
			colorBufferBindMap.serializeOnXml(object.colors,xmlSerializer,2);
			xmlSerializer.writeEndElement();
		}
		
		xmlSerializer.writeStartElement("colorsEnabled");
		xmlSerializer.writeBoolean(object.colorsEnabled);
		xmlSerializer.writeEndElement();
		
		// Enums are written through toString. parseOnXml reads them back with valueOf, which
		// accepts only constant names.
		if (object.drawMode!=null) {
			xmlSerializer.writeStartElement("drawMode");
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.drawMode.toString()));
			xmlSerializer.writeEndElement();
		}
		
		if (object.indexes!=null) {
			xmlSerializer.writeStartElement("indexes");
			indexBufferBindMap.serializeOnXml(object.indexes,xmlSerializer,2);
			xmlSerializer.writeEndElement();
		}
		
		xmlSerializer.writeStartElement("indexesCount");
		xmlSerializer.writeInt(object.indexesCount);
		xmlSerializer.writeEndElement();
		
		xmlSerializer.writeStartElement("indexesEnabled");
		xmlSerializer.writeBoolean(object.indexesEnabled);
		xmlSerializer.writeEndElement();
		
		if (object.name!=null) {
			xmlSerializer.writeStartElement("name");
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.name));
			xmlSerializer.writeEndElement();
		}
		
		if (object.normals!=null) {
			xmlSerializer.writeStartElement("normals");
			vertexBufferBindMap.serializeOnXml(object.normals,xmlSerializer,2);
			xmlSerializer.writeEndElement();
		}
		
		xmlSerializer.writeStartElement("normalsEnabled");
		xmlSerializer.writeBoolean(object.normalsEnabled);
		xmlSerializer.writeEndElement();
		
		// array
		if (object.textures!=null) {
			// The length is kept so that an empty array can still be told apart from a null one
			// after the loop. For example, [a, null] writes a full textures element and then an
			// empty one, and a zero-length array writes the single marked element below.
			int lenght=object.textures.length;
			for (TextureBuffer item_textures: object.textures) {
				// Null items take the writeEmptyElement path instead of a nested map. On reading, an
				// empty textures element becomes a null entry, so slot positions survive a round
				// trip.
				if (item_textures==null) {
					xmlSerializer.writeEmptyElement("textures");
				} else {
					xmlSerializer.writeStartElement("textures");
					textureBufferBindMap.serializeOnXml(item_textures,xmlSerializer,2); 
					xmlSerializer.writeEndElement();
				}
			}
			// A null textures array writes nothing at all. A zero-length array writes one textures
			// element with emptyCollection="true", which parseOnXml turns back into an array of
			// length 0 rather than a single null slot.
			if (lenght == 0) {
				xmlSerializer.writeStartElement("textures");
				xmlSerializer.writeAttribute("emptyCollection", "true");
				xmlSerializer.writeEndElement();
			}
		}
		
		xmlSerializer.writeStartElement("texturesCount");
		xmlSerializer.writeInt(object.texturesCount);
		xmlSerializer.writeEndElement();
		
		xmlSerializer.writeStartElement("texturesEnabled");
		xmlSerializer.writeBoolean(object.texturesEnabled);
		xmlSerializer.writeEndElement();
		
		if (object.type!=null) {
			xmlSerializer.writeStartElement("type");
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.type.toString()));
			xmlSerializer.writeEndElement();
		}
		
		xmlSerializer.writeStartElement("vertexCount");
		xmlSerializer.writeInt(object.vertexCount);
		xmlSerializer.writeEndElement();
		
		if (object.vertices!=null) {
			xmlSerializer.writeStartElement("vertices");
			vertexBufferBindMap.serializeOnXml(object.vertices,xmlSerializer,2);
			xmlSerializer.writeEndElement();
		}
		if (indent==0) {
			xmlSerializer.writeEndElement();
		}
	}

	@Override
	public MeshWireframe parseOnJackson(JsonParser jacksonParser) throws Exception {
		// Fields missing from the input keep whatever values new MeshWireframe() gives them.
		MeshWireframe object = new MeshWireframe();

		// A parser that has not been advanced yet is moved onto its first token. A parser that is
		// already positioned, for example on the START_OBJECT of a nested value, is used as it is.
		if (jacksonParser.getCurrentToken() == null) {
			jacksonParser.nextToken();
		}
		// if currentToken is not an object we return an empty instance
		if (jacksonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jacksonParser.skipChildren();
			return object;
		}
		
		String propertyName;
		// Each pass starts on a FIELD_NAME, and the second nextToken moves onto its value, so each
		// case reads the value directly. Nested mappers consume an object up to its END_OBJECT, so
		// the loop's next step lands on the following name.
		while (jacksonParser.nextToken() != JsonToken.END_OBJECT) {
			propertyName = jacksonParser.getCurrentName();
			jacksonParser.nextToken();

			switch (propertyName) {
			case "attributesCount":
				object.attributesCount = jacksonParser.getIntValue();
				break;
			case "attributesEnabled":
				object.attributesEnabled = jacksonParser.getBooleanValue();
				break;
			case "boundingBox":
				// Object-valued fields are parsed only when the value is a JSON object, so a JSON
				// null leaves the field unset.
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
					object.boundingBox= dimension3BindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "boundingSphereRadius":
				object.boundingSphereRadius = jacksonParser.getFloatValue();
				break;
			case "colors":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
					object.colors= colorBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "colorsEnabled":
				object.colorsEnabled = jacksonParser.getBooleanValue();
				break;
			case "drawMode":
				// JSON null leaves the field untouched. If hasText rejects the text, the field becomes
				// null. A name that is not a constant makes valueOf throw
				// IllegalArgumentException.
				if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					String enum_drawMode=jacksonParser.getText();
					object.drawMode=StringUtils.hasText(enum_drawMode) ? MeshDrawModeType.valueOf(enum_drawMode) : null;
				}
				break;
			case "indexes":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
					object.indexes= indexBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "indexesCount":
				object.indexesCount = jacksonParser.getIntValue();
				break;
			case "indexesEnabled":
				object.indexesEnabled = jacksonParser.getBooleanValue();
				break;
			case "name":
				if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					object.name = jacksonParser.getText();
				}
				break;
			case "normals":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
					object.normals= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "normalsEnabled":
				object.normalsEnabled = jacksonParser.getBooleanValue();
				break;
			case "textures":
				// The textures array is rebuilt in input order, and JSON null entries become null
				// slots. For example, [{...}, null] gives a length-2 array whose slot 1 is null.
				// Any value that is not an array leaves textures untouched.
				if (jacksonParser.getCurrentToken()==JsonToken.START_ARRAY) {
					ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
					while (jacksonParser.nextToken()!= JsonToken.END_ARRAY) {
						if (jacksonParser.getCurrentToken()== JsonToken.VALUE_NULL) { 
							_textures.add(null);
						} else {
							_textures.add(textureBufferBindMap.parseOnJackson(jacksonParser));
						}
					}
					object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
				}
				break;
			case "texturesCount":
				object.texturesCount = jacksonParser.getIntValue();
				break;
			case "texturesEnabled":
				object.texturesEnabled = jacksonParser.getBooleanValue();
				break;
			case "type":
				if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					String enum_type=jacksonParser.getText();
					object.type=StringUtils.hasText(enum_type) ? MeshType.valueOf(enum_type) : null;
				}
				break;
			case "vertexCount":
				object.vertexCount = jacksonParser.getIntValue();
				break;
			case "vertices":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
					object.vertices= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			default:
				// An unknown property is skipped together with any nested object or array it
				// holds.
				jacksonParser.skipChildren();
			}
		}
		return object;
	}

	@Override
	public MeshWireframe parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		MeshWireframe object = new MeshWireframe();

		if (jacksonParser.currentToken() == null) {
			jacksonParser.nextToken();
		}
		// if currentToken is not an object we return an empty instance
		if (jacksonParser.currentToken() != JsonToken.START_OBJECT) {
			jacksonParser.skipChildren();
			return object;
		}
		
		String propertyName;
		while (jacksonParser.nextToken() != JsonToken.END_OBJECT) {
			propertyName = jacksonParser.getCurrentName();
			jacksonParser.nextToken();

			switch (propertyName) {
			case "attributesCount":
				object.attributesCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
				break;
			case "attributesEnabled":
				object.attributesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
				break;
			case "boundingBox":
				// Nested values are accepted either as objects or as strings, and the choice of
				// format is left to the nested mapper's string parser.
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
					object.boundingBox= dimension3BindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "boundingSphereRadius":
				object.boundingSphereRadius = PrimitiveUtils.readFloat(jacksonParser.getText(), 0f);
				break;
			case "colors":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
					object.colors= colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "colorsEnabled":
				object.colorsEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
				break;
			case "drawMode":
				if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					String enum_drawMode=jacksonParser.getText();
					object.drawMode=StringUtils.hasText(enum_drawMode) ? MeshDrawModeType.valueOf(enum_drawMode) : null;
				}
				break;
			case "indexes":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
					object.indexes= indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "indexesCount":
				object.indexesCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
				break;
			case "indexesEnabled":
				object.indexesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
				break;
			case "name":
				if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					object.name = jacksonParser.getText();
				}
				break;
			case "normals":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
					object.normals= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "normalsEnabled":
				object.normalsEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
				break;
			case "textures":
				if (jacksonParser.getCurrentToken()==JsonToken.START_ARRAY) {
					ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
					while (jacksonParser.nextToken()!= JsonToken.END_ARRAY) {
						// Inside the array, the string "null" marks a null slot, and every other
						// entry goes to the texture mapper.
						String tempValue_textures=jacksonParser.getValueAsString();
						if (jacksonParser.getCurrentToken()== JsonToken.VALUE_STRING && "null".equals(tempValue_textures)) { 
							_textures.add(null);
						}
						else {
							_textures.add( textureBufferBindMap.parseOnJacksonAsString(jacksonParser));
						}
					}
					object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
				}
				else if (jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING && !StringUtils.hasText(jacksonParser.getValueAsString())) {
					ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
					object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
				}
				break;
			case "texturesCount":
				object.texturesCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
				break;
			case "texturesEnabled":
				object.texturesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
				break;
			case "type":
				if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					String enum_type=jacksonParser.getText();
					object.type=StringUtils.hasText(enum_type) ? MeshType.valueOf(enum_type) : null;
				}
				break;
			case "vertexCount":
				object.vertexCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
				break;
			case "vertices":
				if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
					object.vertices= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			default:
				jacksonParser.skipChildren();
			}
		}
		return object;
	}

	@Override
	public MeshWireframe parseOnXml(XMLParser xmlParser, int eventType) throws Exception {
		MeshWireframe object = new MeshWireframe();
		// An event of 0 means the parser has not started yet, so it is advanced to its first
		// event. Any other value means the caller has already positioned it on this element's
		// START_TAG.
		if (eventType == 0) {
			eventType = xmlParser.next();
		} else {
			eventType = xmlParser.getEventType();
		}
		// The enclosing element's name is recorded so that the loop stops at its own closing tag.
		String currentTag = xmlParser.getName().toString();
		boolean shouldIContinue=true;
		// The loop ends when the matching END_TAG sets currentTag to null, or when the input runs
		// out.
		while(xmlParser.hasNext() && currentTag!=null) { 
			
			// When shouldIContinue is false, the previous case has left the parser on an event it
			// has not yet handled. That event is reused instead of skipped.
			if (shouldIContinue) {
				eventType=xmlParser.next();
			} else {
				eventType = xmlParser.getEventType();
			}
			switch (eventType) {
			case XmlPullParser.START_TAG: // start tag
				String tagName = xmlParser.getName().toString();
				switch (tagName) {
				case "attributesCount":
					// Integer.parseInt throws NumberFormatException on empty or non-numeric text.
					// Boolean.parseBoolean yields false for anything other than "true", ignoring
					// case.
					object.attributesCount = Integer.parseInt(xmlParser.getElementText());
					break;
				case "attributesEnabled":
					object.attributesEnabled = Boolean.parseBoolean(xmlParser.getElementText());
					break;
				case "boundingBox":
					// Nested mappers receive the current non-zero START_TAG event, so they start
					// on this element instead of advancing first.
					object.boundingBox= dimension3BindMap.parseOnXml(xmlParser, eventType);
					break;
				case "boundingSphereRadius":
					object.boundingSphereRadius = Float.parseFloat(xmlParser.getElementText());
					break;
				case "colors":
					object.colors= colorBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				case "colorsEnabled":
					object.colorsEnabled = Boolean.parseBoolean(xmlParser.getElementText());
					break;
				case "drawMode":
					{
						String enum_drawMode = StringEscapeUtils.unescapeXml(xmlParser.getElementText());
						// Unlike the JSON readers, there is no hasText check here. Empty or
						// unknown text makes valueOf throw IllegalArgumentException.
						object.drawMode=MeshDrawModeType.valueOf(enum_drawMode);
					}
					break;
				case "indexes":
					object.indexes= indexBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				case "indexesCount":
					object.indexesCount = Integer.parseInt(xmlParser.getElementText());
					break;
				case "indexesEnabled":
					object.indexesEnabled = Boolean.parseBoolean(xmlParser.getElementText());
					break;
				case "name":
					String string_name = StringEscapeUtils.unescapeXml(xmlParser.getElementText());
					object.name=string_name;
					break;
				case "normals":
					object.normals= vertexBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				case "normalsEnabled":
					object.normalsEnabled = Boolean.parseBoolean(xmlParser.getElementText());
					break;
				case "textures":
						// The textures element currently open is handled first. An empty element
						// marked emptyCollection="true" adds nothing, which gives a zero-length
						// array. A plain empty element adds a null slot.
						ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
						// is empty
						if (xmlParser.isEmptyElement()) {
							if (!XmlAttributeUtils.getAttributeAsBoolean(xmlParser, "emptyCollection", false)) {
								_textures.add(null);
							}
							xmlParser.nextTag();
						} else {
							_textures.add(textureBufferBindMap.parseOnXml(xmlParser, eventType));
						}
						// Sibling textures elements keep being collected until the parser reaches
						// an END_TAG or a tag with another name. The parser is then left on that
						// tag, which is why the outer loop must not advance again.
						while (xmlParser.nextTag() != XmlPullParser.END_TAG && xmlParser.getName().toString().equals("textures")) {
							if (xmlParser.isEmptyElement()) { // is empty
								xmlParser.nextTag();
								_textures.add(null);
							} else {
								_textures.add(textureBufferBindMap.parseOnXml(xmlParser, eventType));
							}
						}
						object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
					// the parser already stands on the next event
					shouldIContinue=false;
					continue;
				case "texturesCount":
					object.texturesCount = Integer.parseInt(xmlParser.getElementText());
					break;
				case "texturesEnabled":
					object.texturesEnabled = Boolean.parseBoolean(xmlParser.getElementText());
					break;
				case "type":
					{
						String enum_type = StringEscapeUtils.unescapeXml(xmlParser.getElementText());
						object.type=MeshType.valueOf(enum_type);
					}
					break;
				case "vertexCount":
					object.vertexCount = Integer.parseInt(xmlParser.getElementText());
					break;
				case "vertices":
					object.vertices= vertexBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				// Unknown tags are ignored, and the outer loop keeps stepping through their
				// content event by event.
				default:
					break;
				} // end of switch
				shouldIContinue=true;
			break;

		case XmlPullParser.END_TAG: // end tag
			// Only the closing tag named like the starting element ends the parse. Child end tags
			// are either consumed by getElementText and nested mappers, or they do not match.
			if (currentTag.equals(xmlParser.getName())) {
				currentTag = null;
			}
			shouldIContinue=true;
			break;
		default:
			shouldIContinue=true;
			break;
		} // end of switch
		} // end of while
		return object;
		}


}
