/*
 * Converts Mesh objects to and from three encodings: typed JSON through a Jackson generator and
 * parser, JSON whose values may arrive as text, and XML through Kripton's XMLSerializer and
 * XMLParser. Each serialize method walks the Mesh members in alphabetical order and hands
 * boundingBox, colors, indexes, normals, vertices and the texture buffers to the matching child
 * bind map. The constructor resolves those bind maps once, and the methods reuse them. Each parse
 * method starts from a new Mesh, fills the members whose property or tag name it recognises and
 * leaves the rest at their Mesh defaults. Textures, the one array member, are expanded and rebuilt
 * element by element inside this class, and every parse path keeps null entries.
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
 * BindMap for {@link Mesh}
 */
@BindMap(Mesh.class)
public class MeshBindMap extends AbstractMapper<Mesh> {

    /**
     * "boundingBox" inner type
     */
    private Dimension3BindMap dimension3BindMap; 
	/**
	 * "colors" inner type
	 */
	private ColorBufferBindMap colorBufferBindMap; 
	/**
	 * "indexes" inner type
	 */
	private IndexBufferBindMap indexBufferBindMap; 
	/**
	 * "normals" and "vertices" inner type
	 */
	private VertexBufferBindMap vertexBufferBindMap; 
	/**
	 * "textures" inner type
	 */
	private TextureBufferBindMap textureBufferBindMap; 
	

	/**
	 * Each nested bind map is looked up once per instance and reused for every call. The assignments
	 * throw ClassCastException if a lookup returns a different bind map type. One
	 * VertexBufferBindMap serves both normals and vertices.
	 */
	public MeshBindMap() {
		dimension3BindMap=BinderUtils.mapperFor(Dimension3.class);
		colorBufferBindMap=BinderUtils.mapperFor(ColorBuffer.class);
		indexBufferBindMap=BinderUtils.mapperFor(IndexBuffer.class);
		vertexBufferBindMap=BinderUtils.mapperFor(VertexBuffer.class);
		textureBufferBindMap=BinderUtils.mapperFor(TextureBuffer.class);
	}

	/**
	 * Writes the nested members in member order by passing the same generator to the child bind
	 * maps, so their output goes into whatever JSON structure the caller has open. The value
	 * returned is calculatedFieldCounter.
	 */
	@Override
	public int serializeOnJackson(Mesh object, JsonGenerator jacksonSerializer) throws Exception {
    	
		int calculatedFieldCounter=0;
		
		calculatedFieldCounter=2;
				
		if (object.boundingBox!=null) {
			calculatedFieldCounter=3;
			// A null boundingBox is not handed on, so nothing is written for it. The same null
			// check guards colors, indexes, normals, textures and vertices below.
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
			// Null array entries are passed over, so fewer buffers can be written than the array
			// holds. Textures {t0, null, t1} writes two buffers, t0 then t1, and the position of
			// the gap is not recorded.
			for (TextureBuffer item : object.textures) {
    		
				if (item!=null) {
					textureBufferBindMap.serializeOnJackson(item, jacksonSerializer);
				}
			} // end for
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
	
    /**
     * Nested members go to the child bind maps' serializeOnJacksonAsString. The returned count
     * grows by one for each non-null reference member among boundingBox, colors, drawMode,
     * indexes, name, normals, textures, type and vertices, so it ranges from 0 to 9. A Mesh with
     * only name and vertices set returns 2.
     */
    @Override
    public int serializeOnJacksonAsString(Mesh object, JsonGenerator jacksonSerializer) throws Exception {
    	int calculatedFieldCounter=0;
		
				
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
			// The textures count is taken as soon as the array is non-null, so a zero-length array
			// adds one to the count and writes nothing.
			calculatedFieldCounter++;
			int length;
			length=object.textures.length;

			if (length>0) {
				for (int i=0; i<length; i++) {
					TextureBuffer item=object.textures[i];
					// item==null ignored!
					if (item!=null) {
						textureBufferBindMap.serializeOnJacksonAsString(item, jacksonSerializer);
					}
				} // end for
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

	/**
	 * Writes one element per member, named after the member, in alphabetical member order. For a
	 * nested member, this method opens an element named for the member, calls the child bind map
	 * with level 2, and closes that element once the child returns.
	 */
	@Override
	public void serializeOnXml(Mesh object, XMLSerializer xmlSerializer, int level) throws Exception {
		// The mesh root element is opened only at level 0. At any other level, the member elements
		// go straight into whichever element the caller has open, and the check at the end mirrors
		// this one.
		if (level==0) {
			xmlSerializer.writeStartElement("mesh");
		}
				
		// Primitive members are written on every call, including zero and false values. The
		// reference members below get an element only when non-null, so when parsing, an absent
		// element leaves the Mesh default in place.
		xmlSerializer.writeStartElement("attributesCount"); xmlSerializer.writeInt(object.attributesCount); xmlSerializer.writeEndElement();
				
		xmlSerializer.writeStartElement("attributesEnabled"); xmlSerializer.writeBoolean(object.attributesEnabled); xmlSerializer.writeEndElement();
				
		if (object.boundingBox!=null) {
			xmlSerializer.writeStartElement("boundingBox");
			dimension3BindMap.serializeOnXml(object.boundingBox, xmlSerializer, 2);
			xmlSerializer.writeEndElement();			
		}
		
				
		xmlSerializer.writeStartElement("boundingSphereRadius"); xmlSerializer.writeFloat(object.boundingSphereRadius); xmlSerializer.writeEndElement();
				
		if (object.colors!=null) {
			xmlSerializer.writeStartElement("colors");
			colorBufferBindMap.serializeOnXml(object.colors, xmlSerializer, 2);
			xmlSerializer.writeEndElement();			
		}
		
				
		xmlSerializer.writeStartElement("colorsEnabled"); xmlSerializer.writeBoolean(object.colorsEnabled); xmlSerializer.writeEndElement();
				
		if (object.drawMode!=null) {
			xmlSerializer.writeStartElement("drawMode");
			// Enum members are written with toString and escaped. parseOnXml reads them back with
			// valueOf, which matches constant names, so the text round-trips only while toString
			// returns the constant name.
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.drawMode.toString()));
			xmlSerializer.writeEndElement();
				
		}
		
				
		if (object.indexes!=null) {
			xmlSerializer.writeStartElement("indexes");
			indexBufferBindMap.serializeOnXml(object.indexes, xmlSerializer, 2);
			xmlSerializer.writeEndElement();			
		}
		
				
		xmlSerializer.writeStartElement("indexesCount"); xmlSerializer.writeInt(object.indexesCount); xmlSerializer.writeEndElement();
				
		xmlSerializer.writeStartElement("indexesEnabled"); xmlSerializer.writeBoolean(object.indexesEnabled); xmlSerializer.writeEndElement();
				
		if (object.name!=null) {
			xmlSerializer.writeStartElement("name");
			// The name text is escaped for XML 1.0 here and unescaped again in parseOnXml, so
			// characters such as < and & survive a round trip.
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.name));
			xmlSerializer.writeEndElement();
				
		}
		
				
		if (object.normals!=null) {
			xmlSerializer.writeStartElement("normals");
			vertexBufferBindMap.serializeOnXml(object.normals, xmlSerializer, 2);
			xmlSerializer.writeEndElement();			
		}
		
				
		xmlSerializer.writeStartElement("normalsEnabled"); xmlSerializer.writeBoolean(object.normalsEnabled); xmlSerializer.writeEndElement();
				
		
		// Textures have no wrapper element. Each array entry becomes its own repeated textures
		// element, a null entry becomes an empty textures element, and a null array writes
		// nothing. For example, {t0, null} gives a full textures element followed by an empty one,
		// which parseOnXml reads back as a two-entry array whose second entry is null.
		if (object.textures!=null) {

			int length=object.textures.length;

			for (int i=0; i<length; i++) {
				TextureBuffer item=object.textures[i];
				if (item!=null) {
					xmlSerializer.writeStartElement("textures");
					textureBufferBindMap.serializeOnXml(item, xmlSerializer, 2);
					xmlSerializer.writeEndElement();
				} else {
					xmlSerializer.writeEmptyElement("textures");
				}
			}

			// manage for empty array
			if (length==0) {
				// A zero-length array still gets one textures element so that it is not lost. The
				// emptyCollection="true" attribute lets parseOnXml tell it apart from {null},
				// whose single empty textures element carries no attribute.
				xmlSerializer.writeStartElement("textures");
				xmlSerializer.writeAttribute("emptyCollection", "true");
				xmlSerializer.writeEndElement();
			}
		}
				
		xmlSerializer.writeStartElement("texturesCount"); xmlSerializer.writeInt(object.texturesCount); xmlSerializer.writeEndElement();
				
		xmlSerializer.writeStartElement("texturesEnabled"); xmlSerializer.writeBoolean(object.texturesEnabled); xmlSerializer.writeEndElement();
				
		if (object.type!=null) {
			xmlSerializer.writeStartElement("type");
			xmlSerializer.writeCharacters(StringEscapeUtils.escapeXml10(object.type.toString()));
			xmlSerializer.writeEndElement();
				
		}
		
				
		xmlSerializer.writeStartElement("vertexCount"); xmlSerializer.writeInt(object.vertexCount); xmlSerializer.writeEndElement();
				
		if (object.vertices!=null) {
			xmlSerializer.writeStartElement("vertices");
			vertexBufferBindMap.serializeOnXml(object.vertices, xmlSerializer, 2);
			xmlSerializer.writeEndElement();			
		}
		
				
		// Closes the mesh root opened at the start, and only in the same level 0 case, so start
		// and end elements stay balanced.
		if (level==0) {
			xmlSerializer.writeEndElement();
		}
	}

	
	/**
	 * Accepts a parser that has not yet read a token, or one already on the object's START_OBJECT,
	 * which is the state in which this class calls its own child bind maps.
	 */
	@Override
	public Mesh parseOnJackson(JsonParser jacksonParser) throws Exception {
		Mesh object = new Mesh();
       	
		String propertyName;
		// START_OBJECT is null on start
        if (jacksonParser.getCurrentToken()==null) { jacksonParser.nextToken(); }
    
        // Any value that is not an object, such as a JSON null, is skipped with skipChildren, and
        // a Mesh with default members is returned; the result is never null.
        if (jacksonParser.getCurrentToken()!=JsonToken.START_OBJECT) { jacksonParser.skipChildren(); } 
        else {
            // Iterate over object fields:
            while (jacksonParser.nextToken()!= JsonToken.END_OBJECT) { 
                // The field name is read while the parser is still on FIELD_NAME. The following
                // nextToken moves onto the value, so every case below inspects the value token
                // rather than the name.
                propertyName = jacksonParser.getCurrentName();
                jacksonParser.nextToken(); // move to value, or START_OBJECT/START_ARRAY
                switch (propertyName) {
                	case "attributesCount":
                		// Primitive members use Jackson's typed getters, which throw if the value
                		// token is not of a matching type, including a JSON null. Only the
                		// reference members have null checks.
                		object.attributesCount=jacksonParser.getIntValue();                		
                		break;
            
                	case "attributesEnabled":
                		object.attributesEnabled=jacksonParser.getBooleanValue();                		
                		break;
                            
                	case "boundingBox":
                		// Nested members are parsed only when the value opens an object, and a
                		// JSON null leaves the member at its default.
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
			          		object.boundingBox=dimension3BindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "boundingSphereRadius":
                		object.boundingSphereRadius=jacksonParser.getFloatValue();                		
                		break;
                            
                	case "colors":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
			          		object.colors=colorBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "colorsEnabled":
                		object.colorsEnabled=jacksonParser.getBooleanValue();                		
                		break;
                            
                	case "drawMode":
                		// A JSON null leaves drawMode untouched, and an empty string sets it to
                		// null. Any other text must match a MeshDrawModeType constant name
                		// exactly, or valueOf throws IllegalArgumentException.
                		if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
                			String value=jacksonParser.getText();
			          		object.drawMode=StringUtils.hasText(value) ? MeshDrawModeType.valueOf(value) : null;
                		}               		
                		break;
            
                	case "indexes":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
			          		object.indexes=indexBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "indexesCount":
                		object.indexesCount=jacksonParser.getIntValue();                		
                		break;
            
                	case "indexesEnabled":
                		object.indexesEnabled=jacksonParser.getBooleanValue();                		
                		break;
                            
                	case "name":
                		// A JSON null leaves name unset. Any other scalar is taken as its text, so
                		// a number such as 7 sets name to "7".
                		if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
                			object.name=jacksonParser.getText();
                		}               		
                		break;
                            
                	case "normals":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
			          		object.normals=vertexBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "normalsEnabled":
                		object.normalsEnabled=jacksonParser.getBooleanValue();                		
                		break;
                            
                	case "textures":
                		// Each array element becomes one entry, and JSON nulls are kept as null
                		// entries so positions survive: [{...}, null] yields a two-entry array
                		// whose second entry is null. A JSON null for textures leaves the member
                		// unset.
                		if (jacksonParser.getCurrentToken()==JsonToken.START_ARRAY) {
					        List<TextureBuffer> collectionResult = new ArrayList<TextureBuffer>();
					        // Iterate over array elements
					        while (jacksonParser.nextToken() != JsonToken.END_ARRAY) {
					        	TextureBuffer item=null;
					        	if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
					        		item=textureBufferBindMap.parseOnJackson(jacksonParser);
					        	}
					        	collectionResult.add(item);
					        }
					
					        // The list is copied into an array of exactly its size, so [] produces
					        // a zero-length array rather than null.
					        object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
						}
            		
                		break;
            
                	case "texturesCount":
                		object.texturesCount=jacksonParser.getIntValue();                		
                		break;
            
                	case "texturesEnabled":
                		object.texturesEnabled=jacksonParser.getBooleanValue();                		
                		break;
                            
                	case "type":
                		// Same rules as drawMode, checked against MeshType constant names.
                		if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
                			String value=jacksonParser.getText();
			          		object.type=StringUtils.hasText(value) ? MeshType.valueOf(value) : null;
                		}               		
                		break;
            
                	case "vertexCount":
                		object.vertexCount=jacksonParser.getIntValue();                		
                		break;
            
                	case "vertices":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT) {
			          		object.vertices=vertexBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
                            
                	default:
                    	// For an unknown name, skipChildren steps over a whole nested object or
                    	// array and does nothing on a scalar, so either way the loop resumes at
                    	// the next field name.
                    	jacksonParser.skipChildren(); //for unknown properties and values
                }
            }
        }
        return object;
	}
	
	/**
	 * Mirrors parseOnJackson for documents where scalar values may arrive as JSON strings.
	 * Primitive members are read from the token text with PrimitiveUtils, given 0, false or 0f as
	 * the fallback. getText returns the text 12 for both "attributesCount":"12" and
	 * "attributesCount":12, so either form reaches readInteger the same way.
	 */
	@Override
	public Mesh parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		Mesh object = new Mesh();
       	
		String propertyName;
		// START_OBJECT is null on start
        if (jacksonParser.currentToken()==null) { jacksonParser.nextToken(); }
        

        if (jacksonParser.currentToken()!=JsonToken.START_OBJECT) { jacksonParser.skipChildren(); } 
        else {
            // Iterate over object fields:
            while (jacksonParser.nextToken()!= JsonToken.END_OBJECT) { 
                propertyName = jacksonParser.getCurrentName();
                jacksonParser.nextToken(); // move to value, or START_OBJECT/START_ARRAY
                switch (propertyName) {
                
                	case "attributesCount":
                		object.attributesCount=PrimitiveUtils.readInteger(jacksonParser.getText(),0);                		
                		break;
                              
                	case "attributesEnabled":
                		object.attributesEnabled=PrimitiveUtils.readBoolean(jacksonParser.getText(),false);                		
                		break;
                              
                	case "boundingBox":
                		// Nested members are accepted either as an object or as a string token,
                		// and both are passed to the child's parseOnJacksonAsString.
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
			          		object.boundingBox=dimension3BindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "boundingSphereRadius":
                		object.boundingSphereRadius=PrimitiveUtils.readFloat(jacksonParser.getText(),0f);                		
                		break;
                              
                	case "colors":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
			          		object.colors=colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "colorsEnabled":
                		object.colorsEnabled=PrimitiveUtils.readBoolean(jacksonParser.getText(),false);                		
                		break;
                              
                	case "drawMode":
                		if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
			          		String value=jacksonParser.getText();
			          		object.drawMode=StringUtils.hasText(value)? MeshDrawModeType.valueOf(value) : null;
                		}               		
                		break;
                              
                	case "indexes":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
			          		object.indexes=indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "indexesCount":
                		object.indexesCount=PrimitiveUtils.readInteger(jacksonParser.getText(),0);                		
                		break;
                              
                	case "indexesEnabled":
                		object.indexesEnabled=PrimitiveUtils.readBoolean(jacksonParser.getText(),false);                		
                		break;
                              
                	case "name":
                		if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
			          		object.name=jacksonParser.getText();
                		}               		
                		break;
                              
                	case "normals":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
			          		object.normals=vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "normalsEnabled":
                		object.normalsEnabled=PrimitiveUtils.readBoolean(jacksonParser.getText(),false);                		
                		break;
                              
                	case "textures":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_ARRAY) {
				        	List<TextureBuffer> collectionResult = new ArrayList<TextureBuffer>();			
	
					        while (jacksonParser.nextToken() != JsonToken.END_ARRAY) {
					        	TextureBuffer item = null;
					        	// Within the array, a string token whose text is null yields a
					        	// null entry, and anything else is handed to the texture bind map:
					        	// ["null", {...}] yields {null, t}.
					        	String parser_currentText=jacksonParser.getValueAsString();
					
					            if (jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING && "null".equals(parser_currentText)) {
					            } else {
					                item=textureBufferBindMap.parseOnJacksonAsString(jacksonParser);
					            }
								collectionResult.add(item);
					        }
						
					        object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
						} else if (jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING && !StringUtils.hasText(jacksonParser.getValueAsString())) {
				        	//readed empty array
					        List<TextureBuffer> collectionResult = new ArrayList<TextureBuffer>();
					
					        object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
	            		}
                		break;
                              
                	case "texturesCount":
                		object.texturesCount=PrimitiveUtils.readInteger(jacksonParser.getText(),0);                		
                		break;
                              
                	case "texturesEnabled":
                		object.texturesEnabled=PrimitiveUtils.readBoolean(jacksonParser.getText(),false);                		
                		break;
                              
                	case "type":
                		if (jacksonParser.getCurrentToken()!=JsonToken.VALUE_NULL) {
			          		String value=jacksonParser.getText();
			          		object.type=StringUtils.hasText(value)? MeshType.valueOf(value) : null;
                		}               		
                		break;
                              
                	case "vertexCount":
                		object.vertexCount=PrimitiveUtils.readInteger(jacksonParser.getText(),0);                		
                		break;
                              
                	case "vertices":
                		if (jacksonParser.getCurrentToken()==JsonToken.START_OBJECT || jacksonParser.getCurrentToken()==JsonToken.VALUE_STRING) {
			          		object.vertices=vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                            
                	default:
                    	jacksonParser.skipChildren(); //for unknown properties and values
                }
            }
        }      	
        return object;
	}
	
	/**
	 * detailLevel 0 means the parser is positioned before the root element, so one next() moves
	 * onto it. A non-zero level, as this class passes to its own children, means the parser
	 * already sits on the element's start tag.
	 */
	@Override
	public Mesh parseOnXml(XMLParser xmlParser, int detailLevel) throws Exception {
		String tagName=null;
		Mesh  object=new Mesh();
		
        if (detailLevel==0) { 
        	xmlParser.next(); 
        }
        // tagName holds the name of the element being parsed. The loop runs until the matching end
        // tag clears it.
        tagName=xmlParser.getName().toString();
              
        // moveNext decides whether the loop advances the parser or re-reads the current event. It
        // is reset to true on each pass, and only the textures case sets it to false, because that
        // case reads one tag past its last textures element.
        boolean moveNext=true;
        while (xmlParser.hasNext() && tagName!=null) {
        	// move to fields, or stay on the current event
        	int eventType;
        	if (moveNext) {
        		eventType = xmlParser.next();
        	} else {
        		eventType = xmlParser.getEventType();
        	}
        	
        	moveNext=true;

        	switch(eventType)
            { 
                case XmlPullParser.START_TAG: // start tag
                    switch (xmlParser.getName().toString()) {
                    
	                	case "attributesCount":
		              		// Integer.parseInt and Float.parseFloat throw NumberFormatException on
		              		// empty or non-numeric text. Boolean.parseBoolean gives false for any
		              		// text other than true in any letter case.
		              		object.attributesCount=Integer.parseInt(xmlParser.getElementText());
	                		break;             
                      
	                	case "attributesEnabled":
		              		object.attributesEnabled=Boolean.parseBoolean(xmlParser.getElementText());
	                		break;             
                      
	                	case "boundingBox":
	                		// eventType is START_TAG here, a non-zero value, so the child bind map
	                		// receives the parser on the boundingBox start tag with a non-zero
	                		// level.
	                		object.boundingBox=dimension3BindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "boundingSphereRadius":
		              		object.boundingSphereRadius=Float.parseFloat(xmlParser.getElementText());
	                		break;             
                      
	                	case "colors":
	                		object.colors=colorBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "colorsEnabled":
		              		object.colorsEnabled=Boolean.parseBoolean(xmlParser.getElementText());
	                		break;             
                      
	                	case "drawMode":
		              		// The element text is unescaped and must then match a MeshDrawModeType
		              		// constant name, or valueOf throws IllegalArgumentException. An empty
		              		// drawMode element also throws.
		              		object.drawMode=MeshDrawModeType.valueOf(StringEscapeUtils.unescapeXml(xmlParser.getElementText()));
	                		break;             
                      
	                	case "indexes":
	                		object.indexes=indexBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "indexesCount":
		              		object.indexesCount=Integer.parseInt(xmlParser.getElementText());
	                		break;             
                      
	                	case "indexesEnabled":
		              		object.indexesEnabled=Boolean.parseBoolean(xmlParser.getElementText());
	                		break;             
                      
	                	case "name":
		              		object.name=StringEscapeUtils.unescapeXml(xmlParser.getElementText());
	                		break;             
                      
	                	case "normals":
	                		object.normals=vertexBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "normalsEnabled":
		              		object.normalsEnabled=Boolean.parseBoolean(xmlParser.getElementText());
	                		break;             
                      
	                	// The first textures element is read here, and any directly following
	                	// textures siblings in the loop below. An empty first element means a
	                	// zero-length array when it carries emptyCollection="true" and a single
	                	// null entry otherwise, and a non-empty one is parsed by the texture bind
	                	// map. For example, an empty element followed by a full one gives {null,
	                	// t}.
	                	case "textures":
							List<TextureBuffer> collectionResult=new ArrayList<TextureBuffer>();
							
							// xml:nil or empty text
							if(xmlParser.isEmptyElement()) {
								if (!XmlAttributeUtils.getAttributeAsBoolean(xmlParser,"emptyCollection", false)) {
									collectionResult.add(null);
					            } 
					            //empty collection
	        					xmlParser.nextTag();
							} else {
								TextureBuffer item=textureBufferBindMap.parseOnXml(xmlParser, eventType);
								collectionResult.add(item);
							}
							
							// 3 is the end tag event
							while (xmlParser.nextTag()!=XmlPullParser.END_TAG && xmlParser.getName().toString().equals("textures")) {
								TextureBuffer item;
								if(xmlParser.isEmptyElement()) {
									//empty collection
									item=null;
		        					xmlParser.nextTag();
								} else {
									item=textureBufferBindMap.parseOnXml(xmlParser, eventType);
								}
								collectionResult.add(item);
							}
							
				        	object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
				        	moveNext=false;
	                		break;             
                      
	                	case "texturesCount":
		              		object.texturesCount=Integer.parseInt(xmlParser.getElementText());
	                		break;             
                      
	                	case "texturesEnabled":
		              		object.texturesEnabled=Boolean.parseBoolean(xmlParser.getElementText());
	                		break;             
                      
	                	case "type":
		              		// Same as drawMode: the unescaped text must name a MeshType constant,
		              		// or valueOf throws.
		              		object.type=MeshType.valueOf(StringEscapeUtils.unescapeXml(xmlParser.getElementText()));
	                		break;             
                      
	                	case "vertexCount":
		              		object.vertexCount=Integer.parseInt(xmlParser.getElementText());
	                		break;             
                      
	                	case "vertices":
	                		object.vertices=vertexBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                            
                    }
                    break;
                case XmlPullParser.END_TAG: // end tag
                    if (tagName.equals(xmlParser.getName())) {
                        // Clearing tagName ends the while loop, so the parser is left on the mesh
                        // end tag when the object is returned.
                        tagName = null;
                    }
                    break;
            }    
        }
        return object;
	}


}
