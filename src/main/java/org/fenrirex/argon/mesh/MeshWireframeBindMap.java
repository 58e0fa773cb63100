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
 * Binds MeshWireframe to JSON (typed and all-as-string) and to XML. Writers emit properties in
 * alphabetical order. Parsers match by name, so their case labels must stay identical to the names
 * the writers emit, or the value is silently dropped.
 */
@BindMap(MeshWireframe.class)
public class MeshWireframeBindMap extends a_2<MeshWireframe> {

	/**
	 * Each cast throws ClassCastException when this map is constructed if the lookup returns a map
	 * of another type.
	 */
	private Dimension3BindMap dimension3BindMap=(Dimension3BindMap) com.abubusoft.kripton.a.a.a(Dimension3.class);
	private ColorBufferBindMap colorBufferBindMap=(ColorBufferBindMap) com.abubusoft.kripton.a.a.a(ColorBuffer.class);
	private IndexBufferBindMap indexBufferBindMap=(IndexBufferBindMap) com.abubusoft.kripton.a.a.a(IndexBuffer.class);
	/**
	 * One vertex map serves both normals and vertices.
	 */
	private VertexBufferBindMap vertexBufferBindMap=(VertexBufferBindMap) com.abubusoft.kripton.a.a.a(VertexBuffer.class);
	private TextureBufferBindMap textureBufferBindMap=(TextureBufferBindMap) com.abubusoft.kripton.a.a.a(TextureBuffer.class);

	@Override
	public int serializeOnJackson(MeshWireframe object, JsonGenerator jacksonSerializer) throws Exception {
		int typeDefinition = 2;
		if (object.boundingBox!=null) {
			typeDefinition++;
			dimension3BindMap.serializeOnJackson(object.boundingBox, jacksonSerializer);
		}
		typeDefinition++;
		if (object.colors!=null) {
			typeDefinition++;
			colorBufferBindMap.serializeOnJackson(object.colors, jacksonSerializer);
		}
		typeDefinition++;
		if (object.drawMode!=null) {
			typeDefinition++;
			object.drawMode.toString();
		}
		if (object.indexes!=null) {
			typeDefinition++;
			indexBufferBindMap.serializeOnJackson(object.indexes, jacksonSerializer);
		}
		typeDefinition++;
		typeDefinition++;
		if (object.name!=null) {
			typeDefinition++;
		}
		if (object.normals!=null) {
			typeDefinition++;
			vertexBufferBindMap.serializeOnJackson(object.normals, jacksonSerializer);
		}
		typeDefinition++;
		if (object.textures!=null) {
			typeDefinition++;
			// Null texture slots are skipped here, so they leave no trace in this output.
			for (TextureBuffer item_textures: object.textures) {
			if (item_textures != null) {
					textureBufferBindMap.serializeOnJackson(item_textures, jacksonSerializer);
				}
			}
		}
		typeDefinition++;
		typeDefinition++;
		if (object.type!=null) {
			typeDefinition++;
			object.type.toString();
		}
		typeDefinition++;
		if (object.vertices!=null) {
			typeDefinition++;
			vertexBufferBindMap.serializeOnJackson(object.vertices, jacksonSerializer);
		}
		return typeDefinition;
	}

	@Override
	public int serializeOnJacksonAsString(MeshWireframe object, JsonGenerator jacksonSerializer) throws Exception {
		int typeDefinition = 0;
		com.abubusoft.kripton.common.f.a(object.attributesCount);
		com.abubusoft.kripton.common.f.a(object.attributesEnabled);
		if (object.boundingBox!=null) {
			typeDefinition++;
			dimension3BindMap.serializeOnJacksonAsString(object.boundingBox, jacksonSerializer);
		}
		com.abubusoft.kripton.common.f.a(object.boundingSphereRadius);
		if (object.colors!=null) {
			typeDefinition++;
			colorBufferBindMap.serializeOnJacksonAsString(object.colors, jacksonSerializer);
		}
		com.abubusoft.kripton.common.f.a(object.colorsEnabled);
		if (object.drawMode!=null) {
			typeDefinition++;
			object.drawMode.toString();
		}
		if (object.indexes!=null) {
			typeDefinition++;
			indexBufferBindMap.serializeOnJacksonAsString(object.indexes, jacksonSerializer);
		}
		com.abubusoft.kripton.common.f.a(object.indexesCount);
		com.abubusoft.kripton.common.f.a(object.indexesEnabled);
		if (object.name!=null) {
			typeDefinition++;
		}
		if (object.normals!=null) {
			typeDefinition++;
			vertexBufferBindMap.serializeOnJacksonAsString(object.normals, jacksonSerializer);
		}
		com.abubusoft.kripton.common.f.a(object.normalsEnabled);
		if (object.textures!=null) {
			typeDefinition++;
			if (object.textures.length>0) {
				for (TextureBuffer item_textures: object.textures) {
				if (item_textures != null) {
						textureBufferBindMap.serializeOnJacksonAsString(item_textures, jacksonSerializer);
					}
				}
			}
		}
		com.abubusoft.kripton.common.f.a(object.texturesCount);
		com.abubusoft.kripton.common.f.a(object.texturesEnabled);
		if (object.type!=null) {
			typeDefinition++;
			object.type.toString();
		}
		com.abubusoft.kripton.common.f.a(object.vertexCount);
		if (object.vertices!=null) {
			typeDefinition++;
			vertexBufferBindMap.serializeOnJacksonAsString(object.vertices, jacksonSerializer);
		}
		return typeDefinition;
	}

	@Override
	public void serializeOnXml(MeshWireframe object, com.abubusoft.kripton.xml.a xmlSerializer, int indent) throws Exception {
		// The root element is opened only at indent 0, and the indent check at the end closes it.
		// The two checks must stay paired, or the output is unbalanced.
		if (indent==0) {
			xmlSerializer.a("meshWireframe");
		}
		
		xmlSerializer.a("attributesCount");
		xmlSerializer.a(object.attributesCount);
		xmlSerializer.b();
		
		xmlSerializer.a("attributesEnabled");
		xmlSerializer.a(object.attributesEnabled);
		xmlSerializer.b();
		if (object.boundingBox!=null) {
			xmlSerializer.a("boundingBox");
			// Nested maps always get 2, so they are never treated as top level.
			dimension3BindMap.serializeOnXml(object.boundingBox,xmlSerializer,2);
			xmlSerializer.b();
		}
		
		xmlSerializer.a("boundingSphereRadius");
		xmlSerializer.a(object.boundingSphereRadius);
		xmlSerializer.b();
		
		if (object.colors!=null) {
			xmlSerializer.a("colors");
			colorBufferBindMap.serializeOnXml(object.colors,xmlSerializer,2);
			xmlSerializer.b();
		}
		
		xmlSerializer.a("colorsEnabled");
		xmlSerializer.a(object.colorsEnabled);
		xmlSerializer.b();
		
		if (object.drawMode!=null) {
			xmlSerializer.a("drawMode");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.drawMode.toString()));
			xmlSerializer.b();
		}
		
		if (object.indexes!=null) {
			xmlSerializer.a("indexes");
			indexBufferBindMap.serializeOnXml(object.indexes,xmlSerializer,2);
			xmlSerializer.b();
		}
		
		xmlSerializer.a("indexesCount");
		xmlSerializer.a(object.indexesCount);
		xmlSerializer.b();
		
		xmlSerializer.a("indexesEnabled");
		xmlSerializer.a(object.indexesEnabled);
		xmlSerializer.b();
		
		if (object.name!=null) {
			xmlSerializer.a("name");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.name));
			xmlSerializer.b();
		}
		
		if (object.normals!=null) {
			xmlSerializer.a("normals");
			vertexBufferBindMap.serializeOnXml(object.normals,xmlSerializer,2);
			xmlSerializer.b();
		}
		
		xmlSerializer.a("normalsEnabled");
		xmlSerializer.a(object.normalsEnabled);
		xmlSerializer.b();
		
		// array
		if (object.textures!=null) {
			int lenght=object.textures.length;
			for (TextureBuffer item_textures: object.textures) {
				// Null items take the xmlSerializer.c path instead of a nested map. On reading, an
				// empty textures element becomes a null entry, so slot positions survive a round
				// trip.
				if (item_textures==null) {
					xmlSerializer.c("textures");
				} else {
					xmlSerializer.a("textures");
					textureBufferBindMap.serializeOnXml(item_textures,xmlSerializer,2); 
					xmlSerializer.b();
				}
			}
			// A null array writes no textures element at all. The emptyCollection marker is what
			// keeps a zero-length array apart from it.
			if (lenght == 0) {
				xmlSerializer.a("textures");
				xmlSerializer.a("emptyCollection", "true");
				xmlSerializer.b();
			}
		}
		
		xmlSerializer.a("texturesCount");
		xmlSerializer.a(object.texturesCount);
		xmlSerializer.b();
		
		xmlSerializer.a("texturesEnabled");
		xmlSerializer.a(object.texturesEnabled);
		xmlSerializer.b();
		
		if (object.type!=null) {
			xmlSerializer.a("type");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.type.toString()));
			xmlSerializer.b();
		}
		
		xmlSerializer.a("vertexCount");
		xmlSerializer.a(object.vertexCount);
		xmlSerializer.b();
		
		if (object.vertices!=null) {
			xmlSerializer.a("vertices");
			vertexBufferBindMap.serializeOnXml(object.vertices,xmlSerializer,2);
			xmlSerializer.b();
		}
		if (indent==0) {
			xmlSerializer.b();
		}
	}

	@Override
	public MeshWireframe parseOnJackson(JsonParser jacksonParser) throws Exception {
		MeshWireframe object = new MeshWireframe();

		if (jacksonParser.d() == null) {
			jacksonParser.a();
		}
		// if currentToken is not an object we return an empty instance
		if (jacksonParser.d() != JsonToken.START_OBJECT) {
			jacksonParser.b();
			return object;
		}
		
		String propertyName;
		// Each pass reads a field name, then steps onto its value before the switch. Unknown keys
		// fall to the default branch.
		while (jacksonParser.a() != JsonToken.END_OBJECT) {
			propertyName = jacksonParser.f();
			jacksonParser.a();

			switch (propertyName) {
			case "attributesCount":
				object.attributesCount = jacksonParser.k();
				break;
			case "attributesEnabled":
				object.attributesEnabled = jacksonParser.n();
				break;
			case "boundingBox":
				// Nested objects are parsed only from a JSON object. Any other value leaves the
				// field untouched.
				if (jacksonParser.d() == JsonToken.START_OBJECT) {
					object.boundingBox= dimension3BindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "boundingSphereRadius":
				object.boundingSphereRadius = jacksonParser.m();
				break;
			case "colors":
				if (jacksonParser.d() == JsonToken.START_OBJECT) {
					object.colors= colorBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "colorsEnabled":
				object.colorsEnabled = jacksonParser.n();
				break;
			case "drawMode":
				// JSON null leaves the field untouched. If g.a rejects the text, the field becomes
				// null. A name that is not a constant makes valueOf throw
				// IllegalArgumentException.
				if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					String enum_drawMode=jacksonParser.h();
					object.drawMode=g.a(enum_drawMode) ? MeshDrawModeType.valueOf(enum_drawMode) : null;
				}
				break;
			case "indexes":
				if (jacksonParser.d() == JsonToken.START_OBJECT) {
					object.indexes= indexBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "indexesCount":
				object.indexesCount = jacksonParser.k();
				break;
			case "indexesEnabled":
				object.indexesEnabled = jacksonParser.n();
				break;
			case "name":
				if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					object.name = jacksonParser.h();
				}
				break;
			case "normals":
				if (jacksonParser.d() == JsonToken.START_OBJECT) {
					object.normals= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			case "normalsEnabled":
				object.normalsEnabled = jacksonParser.n();
				break;
			case "textures":
				if (jacksonParser.d()==JsonToken.START_ARRAY) {
					ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
					// JSON nulls are kept as null entries, so indices match the source array. For
					// example, [ {..}, null ] gives a length-2 array.
					while (jacksonParser.a()!= JsonToken.END_ARRAY) {
						if (jacksonParser.d()== JsonToken.VALUE_NULL) { 
							_textures.add(null);
						} else {
							_textures.add(textureBufferBindMap.parseOnJackson(jacksonParser));
						}
					}
					object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
				}
				break;
			case "texturesCount":
				object.texturesCount = jacksonParser.k();
				break;
			case "texturesEnabled":
				object.texturesEnabled = jacksonParser.n();
				break;
			case "type":
				if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					String enum_type=jacksonParser.h();
					object.type=g.a(enum_type) ? MeshType.valueOf(enum_type) : null;
				}
				break;
			case "vertexCount":
				object.vertexCount = jacksonParser.k();
				break;
			case "vertices":
				if (jacksonParser.d() == JsonToken.START_OBJECT) {
					object.vertices= vertexBufferBindMap.parseOnJackson(jacksonParser);
				}
				break;
			default:
				jacksonParser.b();
			}
		}
		return object;
	}

	@Override
	public MeshWireframe parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		MeshWireframe object = new MeshWireframe();

		if (jacksonParser.e() == null) {
			jacksonParser.a();
		}
		// if currentToken is not an object we return an empty instance
		if (jacksonParser.e() != JsonToken.START_OBJECT) {
			jacksonParser.b();
			return object;
		}
		
		String propertyName;
		while (jacksonParser.a() != JsonToken.END_OBJECT) {
			propertyName = jacksonParser.f();
			jacksonParser.a();

			switch (propertyName) {
			case "attributesCount":
				object.attributesCount = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Integer.valueOf(0));
				break;
			case "attributesEnabled":
				object.attributesEnabled = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Boolean.valueOf(false));
				break;
			case "boundingBox":
				if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
					object.boundingBox= dimension3BindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "boundingSphereRadius":
				object.boundingSphereRadius = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Float.valueOf(0f));
				break;
			case "colors":
				if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
					object.colors= colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "colorsEnabled":
				object.colorsEnabled = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Boolean.valueOf(false));
				break;
			case "drawMode":
				if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					String enum_drawMode=jacksonParser.h();
					object.drawMode=g.a(enum_drawMode) ? MeshDrawModeType.valueOf(enum_drawMode) : null;
				}
				break;
			case "indexes":
				if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
					object.indexes= indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "indexesCount":
				object.indexesCount = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Integer.valueOf(0));
				break;
			case "indexesEnabled":
				object.indexesEnabled = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Boolean.valueOf(false));
				break;
			case "name":
				if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					object.name = jacksonParser.h();
				}
				break;
			case "normals":
				if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
					object.normals= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			case "normalsEnabled":
				object.normalsEnabled = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Boolean.valueOf(false));
				break;
			case "textures":
				if (jacksonParser.d()==JsonToken.START_ARRAY) {
					ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
					while (jacksonParser.a()!= JsonToken.END_ARRAY) {
						String tempValue_textures=jacksonParser.o();
						// The string "null" maps to a null entry, so that literal text never
						// reaches the texture map.
						if (jacksonParser.d()== JsonToken.VALUE_STRING && "null".equals(tempValue_textures)) { 
							_textures.add(null);
						}
						else {
							_textures.add( textureBufferBindMap.parseOnJacksonAsString(jacksonParser));
						}
					}
					object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
				}
				else if (jacksonParser.d() == JsonToken.VALUE_STRING && !com.abubusoft.kripton.common.g.a(jacksonParser.o())) {
					ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
					object.textures=_textures.toArray(new TextureBuffer[_textures.size()]);
				}
				break;
			case "texturesCount":
				object.texturesCount = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Integer.valueOf(0));
				break;
			case "texturesEnabled":
				object.texturesEnabled = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Boolean.valueOf(false));
				break;
			case "type":
				if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					String enum_type=jacksonParser.h();
					object.type=g.a(enum_type) ? MeshType.valueOf(enum_type) : null;
				}
				break;
			case "vertexCount":
				object.vertexCount = com.abubusoft.kripton.common.f.a(jacksonParser.h(), Integer.valueOf(0));
				break;
			case "vertices":
				if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
					object.vertices= vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
				}
				break;
			default:
				jacksonParser.b();
			}
		}
		return object;
	}

	@Override
	public MeshWireframe parseOnXml(XMLParser xmlParser, int eventType) throws Exception {
		MeshWireframe object = new MeshWireframe();
		if (eventType == 0) {
			eventType = xmlParser.a();
		} else {
			eventType = xmlParser.a;
		}
		String currentTag = xmlParser.b.toString();
		boolean shouldIContinue=true;
		while(xmlParser.b() && currentTag!=null) { 
			
			if (shouldIContinue) {
				eventType=xmlParser.a();
			} else {
				eventType = xmlParser.a;
			}
			switch (eventType) {
			case 2: // start tag
				String tagName = xmlParser.b.toString();
				switch (tagName) {
				case "attributesCount":
					// parseInt throws NumberFormatException on empty or non-numeric text.
					// parseBoolean gives false for anything but "true", ignoring case.
					object.attributesCount = Integer.parseInt(xmlParser.g());
					break;
				case "attributesEnabled":
					object.attributesEnabled = Boolean.parseBoolean(xmlParser.g());
					break;
				case "boundingBox":
					object.boundingBox= dimension3BindMap.parseOnXml(xmlParser, eventType);
					break;
				case "boundingSphereRadius":
					// parseFloat throws NumberFormatException on empty or non-numeric text.
					object.boundingSphereRadius = Float.parseFloat(xmlParser.g());
					break;
				case "colors":
					object.colors= colorBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				case "colorsEnabled":
					object.colorsEnabled = Boolean.parseBoolean(xmlParser.g());
					break;
				case "drawMode":
					{
						String enum_drawMode = com.abubusoft.kripton.escape.a.b(xmlParser.g());
						// No guard here. An empty or unknown name makes valueOf throw
						// IllegalArgumentException, unlike the JSON parsers.
						object.drawMode=MeshDrawModeType.valueOf(enum_drawMode);
					}
					break;
				case "indexes":
					object.indexes= indexBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				case "indexesCount":
					object.indexesCount = Integer.parseInt(xmlParser.g());
					break;
				case "indexesEnabled":
					object.indexesEnabled = Boolean.parseBoolean(xmlParser.g());
					break;
				case "name":
					String string_name = com.abubusoft.kripton.escape.a.b(xmlParser.g());
					object.name=string_name;
					break;
				case "normals":
					object.normals= vertexBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				case "normalsEnabled":
					object.normalsEnabled = Boolean.parseBoolean(xmlParser.g());
					break;
				case "textures":
						ArrayList<TextureBuffer> _textures = new ArrayList<TextureBuffer>();
						// is empty
						if (xmlParser.h()) {
							// The emptyCollection marker written by serializeOnXml is what
							// separates a zero-length array from one holding a single null.
							if (!com.abubusoft.kripton.xml.b.a(xmlParser, "emptyCollection")) {
								_textures.add(null);
							}
							xmlParser.f();
						} else {
							_textures.add(textureBufferBindMap.parseOnXml(xmlParser, eventType));
						}
						// Consecutive textures siblings each append one entry. Collection stops at
						// an end tag (3) or at an element with another name, which the outer loop
						// then handles without advancing.
						while (xmlParser.f() != 3 && xmlParser.b.toString().equals("textures")) {
							if (xmlParser.h()) { // is empty
								xmlParser.f();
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
					object.texturesCount = Integer.parseInt(xmlParser.g());
					break;
				case "texturesEnabled":
					object.texturesEnabled = Boolean.parseBoolean(xmlParser.g());
					break;
				case "type":
					{
						String enum_type = com.abubusoft.kripton.escape.a.b(xmlParser.g());
						object.type=MeshType.valueOf(enum_type);
					}
					break;
				case "vertexCount":
					object.vertexCount = Integer.parseInt(xmlParser.g());
					break;
				case "vertices":
					object.vertices= vertexBufferBindMap.parseOnXml(xmlParser, eventType);
					break;
				default:
					break;
				} // end of switch
				// Every other property leaves the parser on its own content, so the next pass must
				// advance.
				shouldIContinue=true;
			break;

		case 3: // end tag
			if (currentTag.equals(xmlParser.b)) {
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
