package org.fenrirex.argon.mesh;

import com.abubusoft.kripton.a_2;
import com.abubusoft.kripton.annotation.BindMap;
import com.abubusoft.kripton.common.f;
import com.abubusoft.kripton.common.g;
import com.abubusoft.kripton.xml.XMLParser;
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
 * Binds MeshGrid to JSON, string-valued JSON and XML. Each nested reference field is handed to the
 * bind map of its own type, fetched once per instance in the field initializers below.
 */
@BindMap(MeshGrid.class)
public class MeshGridBindMap extends a_2<MeshGrid> {

	private Dimension3BindMap dimension3BindMap=(Dimension3BindMap)com.abubusoft.kripton.a.a.a(Dimension3.class);
	
	private ColorBufferBindMap colorBufferBindMap=(ColorBufferBindMap)com.abubusoft.kripton.a.a.a(ColorBuffer.class);
	
	private IndexBufferBindMap indexBufferBindMap=(IndexBufferBindMap)com.abubusoft.kripton.a.a.a(IndexBuffer.class);
	
	private VertexBufferBindMap vertexBufferBindMap=(VertexBufferBindMap)com.abubusoft.kripton.a.a.a(VertexBuffer.class);
	
	private TextureBufferBindMap textureBufferBindMap=(TextureBufferBindMap)com.abubusoft.kripton.a.a.a(TextureBuffer.class);
	
	@Override
	public int serializeOnJackson(MeshGrid obj, JsonGenerator jacksonSerializer)	throws Exception {
		// The returned count starts at 2 and gains fixed steps. With every reference field null it
		// is 15. Each non-null boundingBox, colors, drawMode, indexes, name, normals, textures,
		// type or vertices adds one, up to 24. Null texture elements are skipped and add nothing.
		int eventType=2;
if (obj.boundingBox!=null) {
		eventType++;
		dimension3BindMap.serializeOnJackson(obj.boundingBox, jacksonSerializer);
}
		eventType++;if (obj.colors!=null) {
		eventType++;
		colorBufferBindMap.serializeOnJackson(obj.colors, jacksonSerializer);
}
		eventType++;
		eventType++;
		if (obj.drawMode!=null) {
		eventType++;
		obj.drawMode.toString();
}
		eventType++;
		eventType++;
		if (obj.indexes!=null) {
		eventType++;
		indexBufferBindMap.serializeOnJackson(obj.indexes, jacksonSerializer);
}
		eventType++;
	eventType++;
if (obj.name!=null) {
		eventType++;
}
		if (obj.normals!=null) {
		eventType++;
		vertexBufferBindMap.serializeOnJackson(obj.normals, jacksonSerializer);
}
		eventType++;
	if (obj.textures != null) {
	eventType++;
	for (TextureBuffer item : obj.textures) {
	if (item!=null) {
		textureBufferBindMap.serializeOnJackson(item, jacksonSerializer);
	}
	}		
	}
eventType++;
eventType++;
eventType++;
		eventType++;
		if (obj.type!=null) {
		eventType++;
		obj.type.toString();
}
		eventType++;
		if (obj.vertices!=null) {
		eventType++;
		vertexBufferBindMap.serializeOnJackson(obj.vertices, jacksonSerializer);
}
	return eventType;
	}

	@Override
	public int serializeOnJacksonAsString(MeshGrid obj, JsonGenerator jacksonSerializer)	throws Exception {
		// Counts only non-null reference fields, so the result ranges from 0 to 9. Textures counts
		// once even when the array is empty, and its null elements are skipped.
		int eventType=0;
		f.a(Integer.valueOf(obj.attributesCount));
		f.a(Boolean.valueOf(obj.attributesEnabled));
if (obj.boundingBox!=null) {
		eventType++;
		dimension3BindMap.serializeOnJacksonAsString(obj.boundingBox, jacksonSerializer);
}
		f.a(Float.valueOf(obj.boundingSphereRadius));
		if (obj.colors!=null) {
		eventType++;
		colorBufferBindMap.serializeOnJacksonAsString(obj.colors, jacksonSerializer);
}
		f.a(Boolean.valueOf(obj.colorsEnabled));
		f.a(Integer.valueOf(obj.cursor));
		if (obj.drawMode!=null) {
		eventType++;
		obj.drawMode.toString();
}
		f.a(Integer.valueOf(obj.gridCols));
		f.a(Integer.valueOf(obj.gridRows));
		if (obj.indexes!=null) {
		eventType++;
		indexBufferBindMap.serializeOnJacksonAsString(obj.indexes, jacksonSerializer);
}
		f.a(Integer.valueOf(obj.indexesCount));
		f.a(Boolean.valueOf(obj.indexesEnabled));
if (obj.name!=null) {
		eventType++;
}
if (obj.normals!=null) {
		eventType++;
		vertexBufferBindMap.serializeOnJacksonAsString(obj.normals, jacksonSerializer);
}
		f.a(Boolean.valueOf(obj.normalsEnabled));
	if (obj.textures != null) {
	eventType++;
	if (obj.textures.length>0) {
	for (TextureBuffer item : obj.textures) {
	if (item!=null) {
		textureBufferBindMap.serializeOnJacksonAsString(item, jacksonSerializer);
	}
	}	}	
	}
		f.a(Integer.valueOf(obj.texturesCount));
		f.a(Boolean.valueOf(obj.texturesEnabled));
		f.a(Integer.valueOf(obj.tileHeight));
		f.a(Integer.valueOf(obj.tileWidth));
		if (obj.type!=null) {
		eventType++;
		obj.type.toString();
}
		f.a(Integer.valueOf(obj.vertexCount));
		if (obj.vertices!=null) {
		eventType++;
		vertexBufferBindMap.serializeOnJacksonAsString(obj.vertices, jacksonSerializer);
}
	return eventType;
	}

	@Override
	public void serializeOnXml(
			MeshGrid obj, com.abubusoft.kripton.xml.a xmlSerializer, int indentLevel) throws Exception {
		// Only the top-level call opens and closes a meshGrid element. Nested bind maps are called
		// with level 2, so they write into the element opened by the caller.
		if (indentLevel==0) {
			xmlSerializer.a("meshGrid");
		}

	xmlSerializer.a("attributesCount");
	xmlSerializer.a(obj.attributesCount);
	xmlSerializer.b();
		xmlSerializer.a("attributesEnabled");
	xmlSerializer.a(obj.attributesEnabled);
	xmlSerializer.b();
	// Null references are left out entirely, while primitive fields are always written. A parsed
	// object therefore keeps its defaults for absent references.
	if (obj.boundingBox!=null) {
		xmlSerializer.a("boundingBox");
		dimension3BindMap.serializeOnXml(obj.boundingBox,  xmlSerializer, 2);
		xmlSerializer.b();		
	}
		xmlSerializer.a("boundingSphereRadius");
	xmlSerializer.a(obj.boundingSphereRadius);
	xmlSerializer.b();
	if (obj.colors!=null) {
		xmlSerializer.a("colors");
		colorBufferBindMap.serializeOnXml(obj.colors,  xmlSerializer, 2);
		xmlSerializer.b();		
	}
		xmlSerializer.a("colorsEnabled");
	xmlSerializer.a(obj.colorsEnabled);
	xmlSerializer.b();
		xmlSerializer.a("cursor");
	xmlSerializer.a(obj.cursor);
	xmlSerializer.b();
	if (obj.drawMode!=null) {
		xmlSerializer.a("drawMode");
		xmlSerializer.b(com.abubusoft.kripton.escape.a.a(obj.drawMode.toString()));
		xmlSerializer.b();
	}
		xmlSerializer.a("gridCols");
	xmlSerializer.a(obj.gridCols);
	xmlSerializer.b();
		xmlSerializer.a("gridRows");
	xmlSerializer.a(obj.gridRows);
	xmlSerializer.b();
	if (obj.indexes!=null) {
		xmlSerializer.a("indexes");
		indexBufferBindMap.serializeOnXml(obj.indexes,  xmlSerializer, 2);
		xmlSerializer.b();		
	}
		xmlSerializer.a("indexesCount");
	xmlSerializer.a(obj.indexesCount);
	xmlSerializer.b();
		xmlSerializer.a("indexesEnabled");
	xmlSerializer.a(obj.indexesEnabled);
	xmlSerializer.b();
if (obj.name!=null) {
		xmlSerializer.a("name");
	xmlSerializer.b(com.abubusoft.kripton.escape.a.a(obj.name));
	xmlSerializer.b();
	}
if (obj.normals!=null) {
		xmlSerializer.a("normals");
		vertexBufferBindMap.serializeOnXml(obj.normals,  xmlSerializer, 2);
		xmlSerializer.b();		
	}
		xmlSerializer.a("normalsEnabled");
	xmlSerializer.a(obj.normalsEnabled);
	xmlSerializer.b();
	if (obj.textures != null) {
	int count=obj.textures.length;
	for (TextureBuffer item : obj.textures) {
	// Null elements still get a textures entry, so positions survive a round trip.
	if (item==null) {
		xmlSerializer.c("textures");
	} else {	
		xmlSerializer.a("textures") ;
		textureBufferBindMap.serializeOnXml(item,  xmlSerializer, 2);
		xmlSerializer.b();
	}
	}
	// An empty array writes one textures element marked emptyCollection="true", so the parser can
	// tell it apart from a null array, which writes no textures element at all.
	if (count==0) {
		xmlSerializer.a("textures") ;
		xmlSerializer.a("emptyCollection","true");
		xmlSerializer.b();
	}
	}
		xmlSerializer.a("texturesCount");
	xmlSerializer.a(obj.texturesCount);
	xmlSerializer.b();
		xmlSerializer.a("texturesEnabled");
	xmlSerializer.a(obj.texturesEnabled);
	xmlSerializer.b();
		xmlSerializer.a("tileHeight");
	xmlSerializer.a(obj.tileHeight);
	xmlSerializer.b();
		xmlSerializer.a("tileWidth");
	xmlSerializer.a(obj.tileWidth);
	xmlSerializer.b();
	if (obj.type!=null) {
		xmlSerializer.a("type");
		xmlSerializer.b(com.abubusoft.kripton.escape.a.a(obj.type.toString()));
		xmlSerializer.b();
	}
		xmlSerializer.a("vertexCount");
	xmlSerializer.a(obj.vertexCount);
	xmlSerializer.b();
	if (obj.vertices!=null) {
		xmlSerializer.a("vertices");
		vertexBufferBindMap.serializeOnXml(obj.vertices,  xmlSerializer, 2);
		xmlSerializer.b();		
	}
		if (indentLevel==0) {
			xmlSerializer.b();
		}
	}

	@Override
	public MeshGrid parseOnJackson(
			JsonParser jacksonParser) throws Exception {
		MeshGrid result = new MeshGrid();

		// A null current token means nothing has been read yet, so one step is taken before
		// checking for START_OBJECT.
		if (jacksonParser.d() == null) {
			jacksonParser.a();
		}

		// anything other than an object is skipped
		if (jacksonParser.d()!=JsonToken.START_OBJECT) {
			jacksonParser.b();
		} else {
			// Fields may come in any order. Names with no case here go to the default branch.
			while (jacksonParser.a()!=JsonToken.END_OBJECT) {
				String fieldname = jacksonParser.f();
				jacksonParser.a();
				switch (fieldname) {
				
			case "attributesCount":
				result.attributesCount = jacksonParser.k();
			break;
		case "attributesEnabled":
				result.attributesEnabled = jacksonParser.n();
			break;
		case "boundingBox":
				// Any other token, including a JSON null, leaves boundingBox at its default.
				if (jacksonParser.d()==JsonToken.START_OBJECT) {
					result.boundingBox= dimension3BindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "boundingSphereRadius":
				result.boundingSphereRadius = jacksonParser.m();
			break;
		case "colors":
				if (jacksonParser.d()==JsonToken.START_OBJECT) {
					result.colors= colorBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "colorsEnabled":
				result.colorsEnabled = jacksonParser.n();
			break;
		case "cursor":
				result.cursor = jacksonParser.k();
			break;
		case "drawMode":
				// A JSON null leaves drawMode unchanged. A string that fails g.a gives null, and a
				// name with no matching constant makes valueOf throw IllegalArgumentException.
				if (jacksonParser.d() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.h();
					result.drawMode = g.a(value) ? MeshDrawModeType.valueOf(value) : null;
				}
			break;
		case "gridCols":
				result.gridCols = jacksonParser.k();
			break;
		case "gridRows":
				result.gridRows = jacksonParser.k();
			break;
		case "indexes":
				if (jacksonParser.d()==JsonToken.START_OBJECT) {
					result.indexes= indexBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "indexesCount":
				result.indexesCount = jacksonParser.k();
			break;
		case "indexesEnabled":
				result.indexesEnabled = jacksonParser.n();
			break;
		case "name":
				if (jacksonParser.d() != JsonToken.VALUE_NULL) {
					result.name = jacksonParser.h();
				}
			break;
		case "normals":
				if (jacksonParser.d()==JsonToken.START_OBJECT) {
					result.normals= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;
		case "normalsEnabled":
				result.normalsEnabled = jacksonParser.n();
			break;
		case "textures":
				// JSON nulls keep their slot, so the array keeps the input length and order. A
				// non-array value leaves textures unchanged.
				if (jacksonParser.d()==JsonToken.START_ARRAY) {
				List<TextureBuffer> list=new ArrayList<TextureBuffer>();
				while(true) {
					if (jacksonParser.a()==JsonToken.END_ARRAY) break;
					if (jacksonParser.d() == JsonToken.VALUE_NULL) {
						list.add(null);
					} else {
						TextureBuffer _inner = textureBufferBindMap.parseOnJackson(jacksonParser);
						list.add(_inner);
					}			
				}
				result.textures=list.toArray(new TextureBuffer[list.size()]);
			}		
			break;
		case "texturesCount":
				result.texturesCount = jacksonParser.k();
			break;
		case "texturesEnabled":
				result.texturesEnabled = jacksonParser.n();
			break;
		case "tileHeight":
				result.tileHeight = jacksonParser.k();
			break;
		case "tileWidth":
				result.tileWidth = jacksonParser.k();
			break;
		case "type":
				if (jacksonParser.d() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.h();
					result.type = g.a(value) ? MeshType.valueOf(value) : null;
				}
			break;
		case "vertexCount":
				result.vertexCount = jacksonParser.k();
			break;
		case "vertices":
				if (jacksonParser.d()==JsonToken.START_OBJECT) {
					result.vertices= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}			
			break;	
				default:
					jacksonParser.b();
				}
			}
		}

		return result;
		}

	@Override
	public MeshGrid parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		MeshGrid result = new MeshGrid();

		if (jacksonParser.e() == null) {
			jacksonParser.a();
		}

		// anything other than an object is skipped
		if (jacksonParser.e()!=JsonToken.START_OBJECT) {
			jacksonParser.b();
		} else {
			while (jacksonParser.a()!=JsonToken.END_OBJECT) {
				String fieldname = jacksonParser.f();
				jacksonParser.a();
				switch (fieldname) {
				
			case "attributesCount":
				result.attributesCount = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "attributesEnabled":
				result.attributesEnabled = f.a(jacksonParser.h(),Boolean.valueOf(false));
			break;
		case "boundingBox":
				// In this form a nested value may also arrive as a string, and both forms go to
				// the nested parser.
				if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
					result.boundingBox= dimension3BindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "boundingSphereRadius":
				result.boundingSphereRadius = f.a(jacksonParser.h(),Float.valueOf(0));
			break;
		case "colors":
				if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
					result.colors= colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "colorsEnabled":
				result.colorsEnabled = f.a(jacksonParser.h(),Boolean.valueOf(false));
			break;
		case "cursor":
				result.cursor = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "drawMode":
				if (jacksonParser.d() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.h();
					result.drawMode = g.a(value) ? MeshDrawModeType.valueOf(value) : null;
				}
			break;
		case "gridCols":
				result.gridCols = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "gridRows":
				result.gridRows = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "indexes":
				if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
					result.indexes= indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "indexesCount":
				result.indexesCount = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "indexesEnabled":
				result.indexesEnabled = f.a(jacksonParser.h(),Boolean.valueOf(false));
			break;
		case "name":
				if (jacksonParser.d() != JsonToken.VALUE_NULL) {
					result.name = jacksonParser.h();
				}
			break;
		case "normals":
				if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
					result.normals= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;
		case "normalsEnabled":
				result.normalsEnabled = f.a(jacksonParser.h(),Boolean.valueOf(false));
			break;
		case "textures":
				if (jacksonParser.d() == JsonToken.START_ARRAY) {
					List<TextureBuffer> list=new ArrayList<TextureBuffer>();
					while(true) {
						if (jacksonParser.a()==JsonToken.END_ARRAY) break;
						String item=jacksonParser.o();
						// a "null" string stands for a null element
						if (jacksonParser.d()!= JsonToken.VALUE_STRING || !"null".equals(item)) {
							TextureBuffer _inner = textureBufferBindMap.parseOnJacksonAsString(jacksonParser);
							list.add(_inner);
						} else {
							list.add(null);
						}										
					}
					result.textures=list.toArray(new TextureBuffer[list.size()]);
				} else
				if (jacksonParser.d() == JsonToken.VALUE_STRING) {
					String value=jacksonParser.o(); 
					if (!g.a(value)) {
						List<TextureBuffer> list=new ArrayList<TextureBuffer>();
						result.textures=list.toArray(new TextureBuffer[list.size()]);				
					}
				} 		
			break;
		case "texturesCount":
				result.texturesCount = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "texturesEnabled":
				result.texturesEnabled = f.a(jacksonParser.h(),Boolean.valueOf(false));
			break;
		case "tileHeight":
				result.tileHeight = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "tileWidth":
				result.tileWidth = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "type":
				if (jacksonParser.d() != JsonToken.VALUE_NULL) {
					String value = jacksonParser.h();
					result.type = g.a(value) ? MeshType.valueOf(value) : null;
				}
			break;
		case "vertexCount":
				result.vertexCount = f.a(jacksonParser.h(),Integer.valueOf(0));
			break;
		case "vertices":
				if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
					result.vertices= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}			
			break;	
				default:
					jacksonParser.b();
				}
			}
		}

		return result;
	}
	
	@Override
	public MeshGrid parseOnXml(
			XMLParser xmlParser, int readEventOfStartElement) throws Exception {
		MeshGrid result = new MeshGrid();

		// Zero means the start element has not been read yet, so it is read here. Nested calls
		// pass the start-tag event they already hold.
		if (readEventOfStartElement==0) {
			xmlParser.a();
		} else {
			readEventOfStartElement=xmlParser.a;
		}

		// name of the element being parsed, set to null once its end tag is reached
		String currentName = xmlParser.b.toString();
		// if true, read the next event; otherwise reuse the current one
		boolean callNext = true;

		// The loop ends once this element's own end tag clears currentName.
		while (xmlParser.b() && currentName!=null) {
			if (callNext) {
				readEventOfStartElement=xmlParser.a();
			} else {
				readEventOfStartElement=xmlParser.a;
			}

			switch (readEventOfStartElement) {
			// start tag
			case 2:{
				String currentTagName = xmlParser.b.toString();
				switch (currentTagName) {
				case "attributesCount":
				{
				String valueString=xmlParser.g();
				// Integer.parseInt throws NumberFormatException on empty or non-numeric text, so
				// one bad value stops the whole parse.
				result.attributesCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "attributesEnabled":
				{
				String valueString=xmlParser.g();
				// Boolean.parseBoolean gives false for anything other than "true" in any letter
				// case, so bad text does not fail.
				result.attributesEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				
					case "boundingBox":
						// The nested parser receives the start-tag event already read, so it does
						// not read another one.
						result.boundingBox= dimension3BindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;
				case "boundingSphereRadius":
				{
				String valueString=xmlParser.g();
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
				String valueString=xmlParser.g();
				result.colorsEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				case "cursor":
				{
				String valueString=xmlParser.g();
				result.cursor = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "drawMode":
				{
				String valueString=xmlParser.g();
					// valueOf throws IllegalArgumentException when the unescaped text names no
					// constant.
					result.drawMode = MeshDrawModeType.valueOf(com.abubusoft.kripton.escape.a.b(valueString));
				}
				callNext = true;
				break;
				case "gridCols":
				{
				String valueString=xmlParser.g();
				result.gridCols = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "gridRows":
				{
				String valueString=xmlParser.g();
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
				String valueString=xmlParser.g();
				result.indexesCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "indexesEnabled":
				{
				String valueString=xmlParser.g();
				result.indexesEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				case "name":
				{
				String valueString=xmlParser.g();
					result.name = com.abubusoft.kripton.escape.a.b(valueString);
				}
				callNext = true;
				break;
				
					case "normals":
						result.normals= vertexBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;
				case "normalsEnabled":
				{
				String valueString=xmlParser.g();
				result.normalsEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				
				case "textures": {
				List<TextureBuffer> list=new ArrayList<TextureBuffer>();
				if (xmlParser.h()) {
					// An element carrying emptyCollection stands for an empty array, so nothing is
					// added. Otherwise it counts as one null entry. For example, a marked element
					// alone gives length 0, and one unmarked element of this kind gives [null].
					if (!com.abubusoft.kripton.xml.b.a(xmlParser,"emptyCollection")) {
						list.add(null);
					}
					 xmlParser.f();
				} else {
					list.add(textureBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement));
				}
				// repeated "textures" elements until an end tag
				while (xmlParser.f()!= 3 && xmlParser.b.toString().equals("textures")) {
						TextureBuffer item;
					if (xmlParser.h()) {
						item=null;
						 xmlParser.f();
					} else {
						item=textureBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					}
					list.add(item);
				}
				result.textures=list.toArray(new TextureBuffer[list.size()]);
				// The while condition has already read the event after the last textures element,
				// so the next pass must reuse it. Reading again would skip that event, which can
				// be this element's own end tag.
				callNext = false;
				}
				break;
				case "texturesCount":
				{
				String valueString=xmlParser.g();
				result.texturesCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "texturesEnabled":
				{
				String valueString=xmlParser.g();
				result.texturesEnabled = Boolean.parseBoolean(valueString);
				}
				callNext = true;
				break;
				case "tileHeight":
				{
				String valueString=xmlParser.g();
				result.tileHeight = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "tileWidth":
				{
				String valueString=xmlParser.g();
				result.tileWidth = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				case "type":
				{
				String valueString=xmlParser.g();
					result.type = MeshType.valueOf(com.abubusoft.kripton.escape.a.b(valueString));
				}
				callNext = true;
				break;
				case "vertexCount":
				{
				String valueString=xmlParser.g();
				result.vertexCount = Integer.parseInt(valueString);
				}
				callNext = true;
				break;
				
					case "vertices":
						result.vertices= vertexBufferBindMap.parseOnXml(xmlParser, readEventOfStartElement);
					callNext=true;
					break;	
				// Unknown tags are ignored and parsing goes on.
				default:
					callNext = true;
					break;
				}
			}
			break;
			// end tag: the closing tag of this element ends the parsing
			case 3:
				// Only the end tag matching this element's name stops parsing. End tags of nested
				// children fall through.
				if (currentName.equals(xmlParser.b)) {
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
