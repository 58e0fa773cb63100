/*
 * Converts MeshGrid objects to and from JSON and XML, with two JSON forms: one reads typed tokens
 * and the other reads every scalar from its text. The bounding box, the color, index and vertex
 * buffers, and each texture are handed to the per-type mappers held in the fields. This class
 * handles MeshGrid's own scalar fields, its two enum names and the texture array itself. Each
 * parse method builds a fresh MeshGrid, assigns only the fields whose names it meets, and skips
 * names it does not know. The XML writer and reader share one encoding for the texture array, so
 * that null items and empty arrays both survive a round trip.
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
import java.util.List;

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

/**
 * The annotation ties this mapper to MeshGrid. Each field below is set once per mapper instance
 * from BinderUtils.mapperFor, and every serialize and parse method delegates its nested values to
 * these mappers.
 */
@BindMap(MeshGrid.class)
public class MeshGridBindMap extends AbstractMapper<MeshGrid> {

	private Dimension3BindMap dimension3BindMap=BinderUtils.mapperFor(Dimension3.class);
	
	private ColorBufferBindMap colorBufferBindMap=BinderUtils.mapperFor(ColorBuffer.class);
	
	private IndexBufferBindMap indexBufferBindMap=BinderUtils.mapperFor(IndexBuffer.class);
	
	/**
	 * One vertex-buffer mapper serves both the normals and the vertices fields, since both hold a
	 * VertexBuffer.
	 */
	private VertexBufferBindMap vertexBufferBindMap=BinderUtils.mapperFor(VertexBuffer.class);
	
	private TextureBufferBindMap textureBufferBindMap=BinderUtils.mapperFor(TextureBuffer.class);
	
	@Override
	public int serializeOnJackson(MeshGrid obj, JsonGenerator jacksonSerializer)	throws Exception {
		// Worked count: with every reference field null, the counter rises from 2 to 15. Each
		// non-null reference among boundingBox, colors, drawMode, indexes, name, normals,
		// textures, type and vertices adds one more, so a fully populated grid returns 24.
		int calculatedFieldCounter=2;
if (obj.boundingBox!=null) {
		calculatedFieldCounter++;
		dimension3BindMap.serializeOnJackson(obj.boundingBox, jacksonSerializer);
}
		calculatedFieldCounter++;if (obj.colors!=null) {
		calculatedFieldCounter++;
		colorBufferBindMap.serializeOnJackson(obj.colors, jacksonSerializer);
}
		calculatedFieldCounter++;
		calculatedFieldCounter++;
		if (obj.drawMode!=null) {
		calculatedFieldCounter++;
		obj.drawMode.toString();
}
		calculatedFieldCounter++;
		calculatedFieldCounter++;
		if (obj.indexes!=null) {
		calculatedFieldCounter++;
		indexBufferBindMap.serializeOnJackson(obj.indexes, jacksonSerializer);
}
		calculatedFieldCounter++;
	calculatedFieldCounter++;
if (obj.name!=null) {
		calculatedFieldCounter++;
}
		if (obj.normals!=null) {
		calculatedFieldCounter++;
		vertexBufferBindMap.serializeOnJackson(obj.normals, jacksonSerializer);
}
		calculatedFieldCounter++;
	if (obj.textures != null) {
	calculatedFieldCounter++;
	// The nested mapper is called only for non-null items, so null entries in the array produce no
	// call at all.
	for (TextureBuffer item : obj.textures) {
	if (item!=null) {
		textureBufferBindMap.serializeOnJackson(item, jacksonSerializer);
	}
	}		
	}
calculatedFieldCounter++;
calculatedFieldCounter++;
calculatedFieldCounter++;
		calculatedFieldCounter++;
		if (obj.type!=null) {
		calculatedFieldCounter++;
		obj.type.toString();
}
		calculatedFieldCounter++;
		if (obj.vertices!=null) {
		calculatedFieldCounter++;
		vertexBufferBindMap.serializeOnJackson(obj.vertices, jacksonSerializer);
}
	// The count depends on which references are null, so callers get a different total for sparse
	// and full grids.
	return calculatedFieldCounter;
	}

	@Override
	public int serializeOnJacksonAsString(MeshGrid obj, JsonGenerator jacksonSerializer)	throws Exception {
		int calculatedFieldCounter=0;
		PrimitiveUtils.writeInteger(obj.attributesCount);
		PrimitiveUtils.writeBoolean(obj.attributesEnabled);
if (obj.boundingBox!=null) {
		calculatedFieldCounter++;
		dimension3BindMap.serializeOnJacksonAsString(obj.boundingBox, jacksonSerializer);
}
		PrimitiveUtils.writeFloat(obj.boundingSphereRadius);
		if (obj.colors!=null) {
		calculatedFieldCounter++;
		colorBufferBindMap.serializeOnJacksonAsString(obj.colors, jacksonSerializer);
}
		PrimitiveUtils.writeBoolean(obj.colorsEnabled);
		PrimitiveUtils.writeInteger(obj.cursor);
		if (obj.drawMode!=null) {
		calculatedFieldCounter++;
		obj.drawMode.toString();
}
		PrimitiveUtils.writeInteger(obj.gridCols);
		PrimitiveUtils.writeInteger(obj.gridRows);
		if (obj.indexes!=null) {
		calculatedFieldCounter++;
		indexBufferBindMap.serializeOnJacksonAsString(obj.indexes, jacksonSerializer);
}
		PrimitiveUtils.writeInteger(obj.indexesCount);
		PrimitiveUtils.writeBoolean(obj.indexesEnabled);
if (obj.name!=null) {
		calculatedFieldCounter++;
}
if (obj.normals!=null) {
		calculatedFieldCounter++;
		vertexBufferBindMap.serializeOnJacksonAsString(obj.normals, jacksonSerializer);
}
		PrimitiveUtils.writeBoolean(obj.normalsEnabled);
	if (obj.textures != null) {
	calculatedFieldCounter++;
	// A zero-length array still counts as one field above, even though no item is passed to the
	// texture mapper.
	if (obj.textures.length>0) {
	for (TextureBuffer item : obj.textures) {
	if (item!=null) {
		textureBufferBindMap.serializeOnJacksonAsString(item, jacksonSerializer);
	}
	}	}	
	}
		PrimitiveUtils.writeInteger(obj.texturesCount);
		PrimitiveUtils.writeBoolean(obj.texturesEnabled);
		PrimitiveUtils.writeInteger(obj.tileHeight);
		PrimitiveUtils.writeInteger(obj.tileWidth);
		if (obj.type!=null) {
		calculatedFieldCounter++;
		obj.type.toString();
}
		PrimitiveUtils.writeInteger(obj.vertexCount);
		if (obj.vertices!=null) {
		calculatedFieldCounter++;
		vertexBufferBindMap.serializeOnJacksonAsString(obj.vertices, jacksonSerializer);
}
	return calculatedFieldCounter;
	}

	@Override
	public void serializeOnXml(
			MeshGrid obj, XMLSerializer xmlSerializer, int indentLevel) throws Exception {
		// The meshGrid root element is written only at indent level 0. Nested calls below pass 2,
		// so each nested mapper writes its content inside the element this method has already
		// opened, and does not add a root of its own.
		if (indentLevel==0) {
			xmlSerializer.writeStartElement("meshGrid");
		}

	xmlSerializer.writeStartElement("attributesCount");
	xmlSerializer.writeInt(obj.attributesCount);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("attributesEnabled");
	xmlSerializer.writeBoolean(obj.attributesEnabled);
	xmlSerializer.writeEndElement();
	// Reference fields are written only when non-null, while primitives are always written. On
	// reading, an absent element therefore leaves the reference at whatever the new MeshGrid
	// holds.
	if (obj.boundingBox!=null) {
		xmlSerializer.writeStartElement("boundingBox");
		dimension3BindMap.serializeOnXml(obj.boundingBox,  xmlSerializer, 2);
		xmlSerializer.writeEndElement();		
	}
		xmlSerializer.writeStartElement("boundingSphereRadius");
	xmlSerializer.writeFloat(obj.boundingSphereRadius);
	xmlSerializer.writeEndElement();
	if (obj.colors!=null) {
		xmlSerializer.writeStartElement("colors");
		colorBufferBindMap.serializeOnXml(obj.colors,  xmlSerializer, 2);
		xmlSerializer.writeEndElement();		
	}
		xmlSerializer.writeStartElement("colorsEnabled");
	xmlSerializer.writeBoolean(obj.colorsEnabled);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("cursor");
	xmlSerializer.writeInt(obj.cursor);
	xmlSerializer.writeEndElement();
	if (obj.drawMode!=null) {
		xmlSerializer.writeStartElement("drawMode");
		// The enum name is XML-escaped here and unescaped in parseOnXml before valueOf, so the two
		// methods must keep the same escaping.
		xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(obj.drawMode.toString()));
		xmlSerializer.writeEndElement();
	}
		xmlSerializer.writeStartElement("gridCols");
	xmlSerializer.writeInt(obj.gridCols);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("gridRows");
	xmlSerializer.writeInt(obj.gridRows);
	xmlSerializer.writeEndElement();
	if (obj.indexes!=null) {
		xmlSerializer.writeStartElement("indexes");
		indexBufferBindMap.serializeOnXml(obj.indexes,  xmlSerializer, 2);
		xmlSerializer.writeEndElement();		
	}
		xmlSerializer.writeStartElement("indexesCount");
	xmlSerializer.writeInt(obj.indexesCount);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("indexesEnabled");
	xmlSerializer.writeBoolean(obj.indexesEnabled);
	xmlSerializer.writeEndElement();
if (obj.name!=null) {
		xmlSerializer.writeStartElement("name");
	xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(obj.name));
	xmlSerializer.writeEndElement();
	}
if (obj.normals!=null) {
		xmlSerializer.writeStartElement("normals");
		vertexBufferBindMap.serializeOnXml(obj.normals,  xmlSerializer, 2);
		xmlSerializer.writeEndElement();		
	}
		xmlSerializer.writeStartElement("normalsEnabled");
	xmlSerializer.writeBoolean(obj.normalsEnabled);
	xmlSerializer.writeEndElement();
	// Each array item becomes its own repeated textures element, with no wrapper element around
	// the list. A null item is written as an empty element so that its position in the array is
	// kept.
	if (obj.textures != null) {
	int count=obj.textures.length;
	for (TextureBuffer item : obj.textures) {
	if (item==null) {
		xmlSerializer.writeEmptyElement("textures");
	} else {	
		xmlSerializer.writeStartElement("textures") ;
		textureBufferBindMap.serializeOnXml(item,  xmlSerializer, 2);
		xmlSerializer.writeEndElement();
	}
	}
	// A zero-length array would otherwise write nothing and could not be told apart from a null
	// array. The emptyCollection attribute marks it, and parseOnXml turns it back into an empty
	// array rather than a one-null array.
	if (count==0) {
		xmlSerializer.writeStartElement("textures") ;
		xmlSerializer.writeAttribute("emptyCollection","true");
		xmlSerializer.writeEndElement();
	}
	}
		xmlSerializer.writeStartElement("texturesCount");
	xmlSerializer.writeInt(obj.texturesCount);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("texturesEnabled");
	xmlSerializer.writeBoolean(obj.texturesEnabled);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("tileHeight");
	xmlSerializer.writeInt(obj.tileHeight);
	xmlSerializer.writeEndElement();
		xmlSerializer.writeStartElement("tileWidth");
	xmlSerializer.writeInt(obj.tileWidth);
	xmlSerializer.writeEndElement();
	if (obj.type!=null) {
		xmlSerializer.writeStartElement("type");
		xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(obj.type.toString()));
		xmlSerializer.writeEndElement();
	}
		xmlSerializer.writeStartElement("vertexCount");
	xmlSerializer.writeInt(obj.vertexCount);
	xmlSerializer.writeEndElement();
	if (obj.vertices!=null) {
		xmlSerializer.writeStartElement("vertices");
		vertexBufferBindMap.serializeOnXml(obj.vertices,  xmlSerializer, 2);
		xmlSerializer.writeEndElement();		
	}
		// This closes the root element opened at indent level 0, keeping the start and end writes
		// paired.
		if (indentLevel==0) {
			xmlSerializer.writeEndElement();
		}
	}

	@Override
	public MeshGrid parseOnJackson(
			JsonParser jacksonParser) throws Exception {
		// Fields absent from the input keep whatever values MeshGrid's constructor gives them.
		MeshGrid result = new MeshGrid();

		// When called on a fresh parser no token has been read yet, so the parser is advanced once
		// to reach the opening brace. A nested call arrives already positioned on START_OBJECT.
		if (jacksonParser.getCurrentToken() == null) {
			jacksonParser.nextToken();
		}

		// anything other than an object is skipped
		if (jacksonParser.getCurrentToken()!=JsonToken.START_OBJECT) {
			jacksonParser.skipChildren();
		} else {
			// Each pass reads a field-name token, then moves to that field's value, so every case
			// below sees the value as the current token.
			while (jacksonParser.nextToken()!=JsonToken.END_OBJECT) {
				String fieldname = jacksonParser.getCurrentName();
				jacksonParser.nextToken();
				switch (fieldname) {
				
			case "attributesCount":
				result.attributesCount = jacksonParser.getIntValue();
			break;
		case "attributesEnabled":
				result.attributesEnabled = jacksonParser.getBooleanValue();
			break;
		case "boundingBox":
				// Only an object token is passed to the nested mapper. A JSON null, for example,
				// leaves boundingBox unset.
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
					result.boundingBox= dimension3BindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "boundingSphereRadius":
				result.boundingSphereRadius = jacksonParser.getFloatValue();
			break;
		case "colors":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
					result.colors= colorBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "colorsEnabled":
				result.colorsEnabled = jacksonParser.getBooleanValue();
			break;
		case "cursor":
				result.cursor = jacksonParser.getIntValue();
			break;
		case "drawMode":
				// A JSON null leaves drawMode unchanged. A string that fails hasText gives null, and a
				// name with no matching constant makes valueOf throw IllegalArgumentException.
				if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.getText();
					result.drawMode = StringUtils.hasText(value) ? MeshDrawModeType.valueOf(value) : null;
				}
			break;
		case "gridCols":
				result.gridCols = jacksonParser.getIntValue();
			break;
		case "gridRows":
				result.gridRows = jacksonParser.getIntValue();
			break;
		case "indexes":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
					result.indexes= indexBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "indexesCount":
				result.indexesCount = jacksonParser.getIntValue();
			break;
		case "indexesEnabled":
				result.indexesEnabled = jacksonParser.getBooleanValue();
			break;
		case "name":
				if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
					result.name = jacksonParser.getText();
				}
			break;
		case "normals":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
					result.normals= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "normalsEnabled":
				result.normalsEnabled = jacksonParser.getBooleanValue();
			break;
		case "textures":
				// Items are read until END_ARRAY. A JSON null item is kept as a null slot, so
				// [null, {...}] yields a two-element array whose first element is null.
				if (jacksonParser.getCurrentToken()==JsonToken.START_ARRAY) {
				List<TextureBuffer> list=new ArrayList<TextureBuffer>();
				while(true) {
					if (jacksonParser.nextToken()==JsonToken.END_ARRAY) break;
					if (jacksonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
						list.add(null);
					} else {
						TextureBuffer _inner = textureBufferBindMap.parseOnJackson(jacksonParser);
						list.add(_inner);
					}			
				}
				// A value that is not an array leaves textures as it was in the new MeshGrid.
				result.textures=list.toArray(new TextureBuffer[list.size()]);
			}		
			break;
		case "texturesCount":
				result.texturesCount = jacksonParser.getIntValue();
			break;
		case "texturesEnabled":
				result.texturesEnabled = jacksonParser.getBooleanValue();
			break;
		case "tileHeight":
				result.tileHeight = jacksonParser.getIntValue();
			break;
		case "tileWidth":
				result.tileWidth = jacksonParser.getIntValue();
			break;
		case "type":
				if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.getText();
					result.type = StringUtils.hasText(value) ? MeshType.valueOf(value) : null;
				}
			break;
		case "vertexCount":
				result.vertexCount = jacksonParser.getIntValue();
			break;
		case "vertices":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
					result.vertices= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;	
				default:
					// skipChildren jumps past the whole value of an unknown field, including
					// nested objects or arrays, so the next pass starts at the following field
					// name.
					jacksonParser.skipChildren();
				}
			}
		}

		return result;
		}

	@Override
	public MeshGrid parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		MeshGrid result = new MeshGrid();

		// This applies the same positioning rule as the typed parser: advance once only when no
		// token has been read yet.
		if (jacksonParser.currentToken() == null) {
			jacksonParser.nextToken();
		}

		// anything other than an object is skipped
		if (jacksonParser.currentToken()!=JsonToken.START_OBJECT) {
			jacksonParser.skipChildren();
		} else {
			while (jacksonParser.nextToken()!=JsonToken.END_OBJECT) {
				String fieldname = jacksonParser.getCurrentName();
				jacksonParser.nextToken();
				switch (fieldname) {
				
			case "attributesCount":
				// Scalars are read from the token text through PrimitiveUtils, with the second
				// argument as the fallback value, so numbers written as quoted strings are
				// accepted too.
				result.attributesCount = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "attributesEnabled":
				result.attributesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(),false);
			break;
		case "boundingBox":
				// Nested values may arrive either as objects or as strings, and both forms go to
				// the nested mapper's string-aware parser.
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
					result.boundingBox= dimension3BindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "boundingSphereRadius":
				result.boundingSphereRadius = PrimitiveUtils.readFloat(jacksonParser.getText(),0f);
			break;
		case "colors":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
					result.colors= colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "colorsEnabled":
				result.colorsEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(),false);
			break;
		case "cursor":
				result.cursor = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "drawMode":
				if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.getText();
					result.drawMode = StringUtils.hasText(value) ? MeshDrawModeType.valueOf(value) : null;
				}
			break;
		case "gridCols":
				result.gridCols = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "gridRows":
				result.gridRows = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "indexes":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
					result.indexes= indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "indexesCount":
				result.indexesCount = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "indexesEnabled":
				result.indexesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(),false);
			break;
		case "name":
				if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
					result.name = jacksonParser.getText();
				}
			break;
		case "normals":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
					result.normals= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "normalsEnabled":
				result.normalsEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(),false);
			break;
		case "textures":
				if (jacksonParser.getCurrentToken() == JsonToken.START_ARRAY) {
					List<TextureBuffer> list=new ArrayList<TextureBuffer>();
					while(true) {
						if (jacksonParser.nextToken()==JsonToken.END_ARRAY) break;
						// The item text is read before the test, so that a string item whose text
						// is exactly null can be told apart from an object.
						String item=jacksonParser.getValueAsString();
						// a "null" string stands for a null element
						if (jacksonParser.getCurrentToken()!= JsonToken.VALUE_STRING || !"null".equals(item)) {
							TextureBuffer _inner = textureBufferBindMap.parseOnJacksonAsString(jacksonParser);
							list.add(_inner);
						} else {
							list.add(null);
						}										
					}
					result.textures=list.toArray(new TextureBuffer[list.size()]);
				} else
				if (jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
					String value=jacksonParser.getValueAsString(); 
					if (!StringUtils.hasText(value)) {
						List<TextureBuffer> list=new ArrayList<TextureBuffer>();
						result.textures=list.toArray(new TextureBuffer[list.size()]);				
					}
				} 		
			break;
		case "texturesCount":
				result.texturesCount = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "texturesEnabled":
				result.texturesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(),false);
			break;
		case "tileHeight":
				result.tileHeight = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "tileWidth":
				result.tileWidth = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "type":
				if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.getText();
					result.type = StringUtils.hasText(value) ? MeshType.valueOf(value) : null;
				}
			break;
		case "vertexCount":
				result.vertexCount = PrimitiveUtils.readInteger(jacksonParser.getText(),0);
			break;
		case "vertices":
				if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
					result.vertices= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;	
				default:
					jacksonParser.skipChildren();
				}
			}
		}

		return result;
	}
	
	@Override
	public MeshGrid parseOnXml(
			XMLParser xmlParser, int readEventOfStartElement) throws Exception {
		MeshGrid result = new MeshGrid();

		// A zero event means that the caller has not advanced the parser, so one next() call moves
		// it onto the start element. Otherwise the parser is already on the element, and its
		// current event is reused.
		if (readEventOfStartElement==0) {
			xmlParser.next();
		} else {
			readEventOfStartElement=xmlParser.getEventType();
		}

		// name of the element being parsed, set to null once its end tag is reached
		String currentName = xmlParser.getName().toString();
		// if true, read the next event; otherwise reuse the current one
		boolean callNext = true;

		// The loop runs until the end tag that matches this element's name clears currentName, or
		// until the input runs out.
		while (xmlParser.hasNext() && currentName!=null) {
			if (callNext) {
				readEventOfStartElement=xmlParser.next();
			} else {
				readEventOfStartElement=xmlParser.getEventType();
			}

			switch (readEventOfStartElement) {
			// start tag
			case XmlPullParser.START_TAG:{
				String currentTagName = xmlParser.getName().toString();
				switch (currentTagName) {
				case "attributesCount":
				{
				// Scalars take the element's text and parse it directly, so text that is empty or
				// not numeric makes Integer.parseInt throw NumberFormatException, which propagates
				// out of this method.
				String valueString=xmlParser.getElementText();
				result.attributesCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "attributesEnabled":
				{
				String valueString=xmlParser.getElementText();
				result.attributesEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				
					case "boundingBox":
						// The nested mapper receives the current start-tag event, so it does not
						// advance before reading. It consumes its own element before this loop
						// continues.
						result.boundingBox= dimension3BindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;
				case "boundingSphereRadius":
				{
				String valueString=xmlParser.getElementText();
				result.boundingSphereRadius = Float.parseFloat(valueString);
				}
				callNext = true;
				break;
				
					case "colors":
						result.colors= colorBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;
				case "colorsEnabled":
				{
				String valueString=xmlParser.getElementText();
				result.colorsEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				case "cursor":
				{
				String valueString=xmlParser.getElementText();
				result.cursor = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "drawMode":
				{
				String valueString=xmlParser.getElementText();
					// Unlike the JSON parsers, blank text here is not mapped to null. valueOf is
					// called on whatever text the element holds, so an unknown name throws
					// IllegalArgumentException.
					result.drawMode = MeshDrawModeType.valueOf(StringEscapeUtils.unescapeXml(valueString));
				}
				callNext = true;
				break;
				case "gridCols":
				{
				String valueString=xmlParser.getElementText();
				result.gridCols = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "gridRows":
				{
				String valueString=xmlParser.getElementText();
				result.gridRows = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				
					case "indexes":
						result.indexes= indexBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;
				case "indexesCount":
				{
				String valueString=xmlParser.getElementText();
				result.indexesCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "indexesEnabled":
				{
				String valueString=xmlParser.getElementText();
				result.indexesEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				case "name":
				{
				String valueString=xmlParser.getElementText();
					result.name = StringEscapeUtils.unescapeXml(valueString);
				}
				callNext = true;
				break;
				
					case "normals":
						result.normals= vertexBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;
				case "normalsEnabled":
				{
				String valueString=xmlParser.getElementText();
				result.normalsEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				
				case "textures": {
				List<TextureBuffer> list=new ArrayList<TextureBuffer>();
				// An empty textures element means a null item unless it carries emptyCollection
				// set to true, in which case the list stays empty. This mirrors what
				// serializeOnXml writes, so <textures emptyCollection="true"/> reads back as a
				// zero-length array.
				if (xmlParser.isEmptyElement()) {
					if (!XmlAttributeUtils.getAttributeAsBoolean(xmlParser,"emptyCollection", false)) {
						list.add(null);
					}
					 xmlParser.nextTag();
				} else {
					list.add(textureBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement));
				}
				// repeated "textures" elements until an end tag
				while (xmlParser.nextTag()!= XmlPullParser.END_TAG && xmlParser.getName().toString().equals("textures")) {
						TextureBuffer item;
					if (xmlParser.isEmptyElement()) {
						item=null;
						 xmlParser.nextTag();
					} else {
						item=textureBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					}
					list.add(item);
				}
				result.textures=list.toArray(new TextureBuffer[list.size()]);
				// Because the while loop above already read the tag that follows the texture run,
				// the outer loop must reuse that event instead of calling next(), or the following
				// field would be skipped.
				callNext = false;
				}
				break;
				case "texturesCount":
				{
				String valueString=xmlParser.getElementText();
				result.texturesCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "texturesEnabled":
				{
				String valueString=xmlParser.getElementText();
				result.texturesEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				case "tileHeight":
				{
				String valueString=xmlParser.getElementText();
				result.tileHeight = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "tileWidth":
				{
				String valueString=xmlParser.getElementText();
				result.tileWidth = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "type":
				{
				String valueString=xmlParser.getElementText();
					result.type = MeshType.valueOf(StringEscapeUtils.unescapeXml(valueString));
				}
				callNext = true;
				break;
				case "vertexCount":
				{
				String valueString=xmlParser.getElementText();
				result.vertexCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				
					case "vertices":
						result.vertices= vertexBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;	
				default:
					// An unknown start tag is not consumed as a whole. The loop moves through its
					// inner events one by one, and none of them matches the cases above unless the
					// names collide.
					callNext = true;
					break;
				}
			}
			break;
			// end tag: the closing tag of this element ends the parsing
			case XmlPullParser.END_TAG:
				// Only an end tag whose name equals this element's name stops the loop. Inner end
				// tags of the scalar and nested elements fall through and simply continue.
				if (currentName.equals(xmlParser.getName())) {
					currentName=null;
				}
				callNext = true;
				break;
			default:
				callNext = true;
				break;
			}
		}

		return result;
	}
}
