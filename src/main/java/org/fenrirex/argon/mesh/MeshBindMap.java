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
 * BindMap for {@link Mesh}
 */
@BindMap(Mesh.class)
public class MeshBindMap extends a_2<Mesh> {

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
	 * Each nested bind map is looked up once per instance and reused for every call. The casts
	 * throw ClassCastException if a lookup returns a different bind map type. One
	 * VertexBufferBindMap serves both normals and vertices.
	 */
	public MeshBindMap() {
		dimension3BindMap=(Dimension3BindMap) com.abubusoft.kripton.a.a.a(Dimension3.class);
		colorBufferBindMap=(ColorBufferBindMap) com.abubusoft.kripton.a.a.a(ColorBuffer.class);
		indexBufferBindMap=(IndexBufferBindMap) com.abubusoft.kripton.a.a.a(IndexBuffer.class);
		vertexBufferBindMap=(VertexBufferBindMap) com.abubusoft.kripton.a.a.a(VertexBuffer.class);
		textureBufferBindMap=(TextureBufferBindMap) com.abubusoft.kripton.a.a.a(TextureBuffer.class);
	}

	/**
	 * The return value is ten unconditional counts plus one for each non-null reference field.
	 * Example: with every reference null it returns 10; with all nine references set it returns
	 * 19.
	 */
	@Override
	public int serializeOnJackson(Mesh object, JsonGenerator jacksonSerializer) throws Exception {
    	
		int calculatedFieldCounter=0;
		
		// The two fields counted before boundingBox are always counted, so the count starts at 2.
		calculatedFieldCounter=2;
				
		if (object.boundingBox!=null) {
			// This assigns 3 instead of incrementing, which only holds while boundingBox is the
			// first conditional field. Moving another counted field ahead of it would lose counts.
			calculatedFieldCounter=3;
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
			// Null elements are skipped with no placeholder, so the positions of later textures
			// are not kept.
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
     * This counter counts only non-null reference fields, so it ranges from 0 to 9.
     * serializeOnJackson returns 10 to 19 for the same mesh.
     */
    @Override
    public int serializeOnJacksonAsString(Mesh object, JsonGenerator jacksonSerializer) throws Exception {
    	int calculatedFieldCounter=0;
		
				
		f.a(object.attributesCount);
    			
		f.a(object.attributesEnabled);
		
    			
		if (object.boundingBox!=null) {
			calculatedFieldCounter++;
			dimension3BindMap.serializeOnJacksonAsString(object.boundingBox, jacksonSerializer);
		}
		
    			
		f.a(object.boundingSphereRadius);
    			
		if (object.colors!=null) {
			calculatedFieldCounter++;
			colorBufferBindMap.serializeOnJacksonAsString(object.colors, jacksonSerializer);
		}
		
    			
		f.a(object.colorsEnabled);
		
    			
		if (object.drawMode!=null) {
			calculatedFieldCounter++;
			object.drawMode.toString();
		}
		
    			
		if (object.indexes!=null) {
			calculatedFieldCounter++;
			indexBufferBindMap.serializeOnJacksonAsString(object.indexes, jacksonSerializer);
		}
		
    			
		f.a(object.indexesCount);
    			
		f.a(object.indexesEnabled);
		
    			
		if (object.name!=null) {
			calculatedFieldCounter++;
		}
		
    			
		if (object.normals!=null) {
			calculatedFieldCounter++;
			vertexBufferBindMap.serializeOnJacksonAsString(object.normals, jacksonSerializer);
		}
		
    			
		f.a(object.normalsEnabled);
		
    			
		// An empty array is still counted but makes no nested calls. Null elements are dropped, as
		// in serializeOnJackson.
		if (object.textures!=null) {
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
		
    			
		f.a(object.texturesCount);
    			
		f.a(object.texturesEnabled);
		
    			
		if (object.type!=null) {
			calculatedFieldCounter++;
			object.type.toString();
		}
		
    			
		f.a(object.vertexCount);
    			
		if (object.vertices!=null) {
			calculatedFieldCounter++;
			vertexBufferBindMap.serializeOnJacksonAsString(object.vertices, jacksonSerializer);
		}
		
    	return calculatedFieldCounter;
    }

	/**
	 * Only level 0 opens and closes the "mesh" wrapper. Nested objects are written at level 2,
	 * inside the element opened just before each call. Null references are omitted entirely.
	 */
	@Override
	public void serializeOnXml(Mesh object, com.abubusoft.kripton.xml.a xmlSerializer, int level) throws Exception {
		if (level==0) {
			xmlSerializer.a("mesh");
		}
				
		xmlSerializer.a("attributesCount"); xmlSerializer.a(object.attributesCount); xmlSerializer.b();
				
		xmlSerializer.a("attributesEnabled"); xmlSerializer.a(object.attributesEnabled); xmlSerializer.b();
				
		if (object.boundingBox!=null) {
			xmlSerializer.a("boundingBox");
			dimension3BindMap.serializeOnXml(object.boundingBox, xmlSerializer, 2);
			xmlSerializer.b();			
		}
		
				
		xmlSerializer.a("boundingSphereRadius"); xmlSerializer.a(object.boundingSphereRadius); xmlSerializer.b();
				
		if (object.colors!=null) {
			xmlSerializer.a("colors");
			colorBufferBindMap.serializeOnXml(object.colors, xmlSerializer, 2);
			xmlSerializer.b();			
		}
		
				
		xmlSerializer.a("colorsEnabled"); xmlSerializer.a(object.colorsEnabled); xmlSerializer.b();
				
		if (object.drawMode!=null) {
			xmlSerializer.a("drawMode");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.drawMode.toString()));
			xmlSerializer.b();
				
		}
		
				
		if (object.indexes!=null) {
			xmlSerializer.a("indexes");
			indexBufferBindMap.serializeOnXml(object.indexes, xmlSerializer, 2);
			xmlSerializer.b();			
		}
		
				
		xmlSerializer.a("indexesCount"); xmlSerializer.a(object.indexesCount); xmlSerializer.b();
				
		xmlSerializer.a("indexesEnabled"); xmlSerializer.a(object.indexesEnabled); xmlSerializer.b();
				
		if (object.name!=null) {
			xmlSerializer.a("name");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.name));
			xmlSerializer.b();
				
		}
		
				
		if (object.normals!=null) {
			xmlSerializer.a("normals");
			vertexBufferBindMap.serializeOnXml(object.normals, xmlSerializer, 2);
			xmlSerializer.b();			
		}
		
				
		xmlSerializer.a("normalsEnabled"); xmlSerializer.a(object.normalsEnabled); xmlSerializer.b();
				
		
		// Three cases stay distinct for parseOnXml. A null array writes nothing, so the field
		// stays null. An empty array writes one marked entry. A non-empty array writes one
		// "textures" entry per element.
		if (object.textures!=null) {

			int length=object.textures.length;

			for (int i=0; i<length; i++) {
				TextureBuffer item=object.textures[i];
				if (item!=null) {
					xmlSerializer.a("textures");
					textureBufferBindMap.serializeOnXml(item, xmlSerializer, 2);
					xmlSerializer.b();
				} else {
					// Null elements are not dropped here, unlike the JSON writers. They go through
					// a separate call under the same name, so the array length is kept.
					xmlSerializer.c("textures");
				}
			}

			// manage for empty array
			if (length==0) {
				// The "emptyCollection" attribute lets parseOnXml build a zero-length array
				// instead of an array holding one null.
				xmlSerializer.a("textures");
				xmlSerializer.a("emptyCollection", "true");
				xmlSerializer.b();
			}
		}
				
		xmlSerializer.a("texturesCount"); xmlSerializer.a(object.texturesCount); xmlSerializer.b();
				
		xmlSerializer.a("texturesEnabled"); xmlSerializer.a(object.texturesEnabled); xmlSerializer.b();
				
		if (object.type!=null) {
			xmlSerializer.a("type");
			xmlSerializer.b(com.abubusoft.kripton.escape.a.a(object.type.toString()));
			xmlSerializer.b();
				
		}
		
				
		xmlSerializer.a("vertexCount"); xmlSerializer.a(object.vertexCount); xmlSerializer.b();
				
		if (object.vertices!=null) {
			xmlSerializer.a("vertices");
			vertexBufferBindMap.serializeOnXml(object.vertices, xmlSerializer, 2);
			xmlSerializer.b();			
		}
		
				
		// This closes the wrapper opened at level 0. Both checks must use the same condition.
		if (level==0) {
			xmlSerializer.b();
		}
	}

	
	/**
	 * If the current token is not START_OBJECT, the value is skipped and a Mesh with default field
	 * values is returned.
	 */
	@Override
	public Mesh parseOnJackson(JsonParser jacksonParser) throws Exception {
		Mesh object = new Mesh();
       	
		String propertyName;
		// START_OBJECT is null on start
        if (jacksonParser.d()==null) { jacksonParser.a(); }
    
        if (jacksonParser.d()!=JsonToken.START_OBJECT) { jacksonParser.b(); } 
        else {
            // Iterate over object fields:
            while (jacksonParser.a()!= JsonToken.END_OBJECT) { 
                propertyName = jacksonParser.f();
                jacksonParser.a(); // move to value, or START_OBJECT/START_ARRAY
                switch (propertyName) {
                	case "attributesCount":
                		object.attributesCount=jacksonParser.k();                		
                		break;
            
                	case "attributesEnabled":
                		object.attributesEnabled=jacksonParser.n();                		
                		break;
                            
                	case "boundingBox":
                		// JSON null, or any other non-object value, leaves the field null.
                		if (jacksonParser.d()==JsonToken.START_OBJECT) {
			          		object.boundingBox=dimension3BindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "boundingSphereRadius":
                		object.boundingSphereRadius=jacksonParser.m();                		
                		break;
                            
                	case "colors":
                		if (jacksonParser.d()==JsonToken.START_OBJECT) {
			          		object.colors=colorBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "colorsEnabled":
                		object.colorsEnabled=jacksonParser.n();                		
                		break;
                            
                	case "drawMode":
                		// Enum.valueOf throws IllegalArgumentException for a name that matches no
                		// MeshDrawModeType constant. Text rejected by the check becomes null.
                		if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
                			String value=jacksonParser.h();
			          		object.drawMode=g.a(value) ? MeshDrawModeType.valueOf(value) : null;;
                		}               		
                		break;
            
                	case "indexes":
                		if (jacksonParser.d()==JsonToken.START_OBJECT) {
			          		object.indexes=indexBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "indexesCount":
                		object.indexesCount=jacksonParser.k();                		
                		break;
            
                	case "indexesEnabled":
                		object.indexesEnabled=jacksonParser.n();                		
                		break;
                            
                	case "name":
                		if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
                			object.name=jacksonParser.h();;
                		}               		
                		break;
                            
                	case "normals":
                		if (jacksonParser.d()==JsonToken.START_OBJECT) {
			          		object.normals=vertexBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
            
                	case "normalsEnabled":
                		object.normalsEnabled=jacksonParser.n();                		
                		break;
                            
                	case "textures":
                		// Null array entries are kept as null elements, so the result has the same
                		// length as the JSON array. A non-array value leaves textures null.
                		if (jacksonParser.d()==JsonToken.START_ARRAY) {
					        List<TextureBuffer> collectionResult = new ArrayList<TextureBuffer>();
					        // Iterate over array elements
					        while (jacksonParser.a() != JsonToken.END_ARRAY) {
					        	TextureBuffer item=null;
					        	if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
					        		item=textureBufferBindMap.parseOnJackson(jacksonParser);
					        	}
					        	collectionResult.add(item);
					        }
					
					        object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
						}
            		
                		break;
            
                	case "texturesCount":
                		object.texturesCount=jacksonParser.k();                		
                		break;
            
                	case "texturesEnabled":
                		object.texturesEnabled=jacksonParser.n();                		
                		break;
                            
                	case "type":
                		if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
                			String value=jacksonParser.h();
			          		object.type=g.a(value) ? MeshType.valueOf(value) : null;;
                		}               		
                		break;
            
                	case "vertexCount":
                		object.vertexCount=jacksonParser.k();                		
                		break;
            
                	case "vertices":
                		if (jacksonParser.d()==JsonToken.START_OBJECT) {
			          		object.vertices=vertexBufferBindMap.parseOnJackson(jacksonParser);
                		}               		
                		break;
                            
                	default:
                    	jacksonParser.b(); //for unknown properties and values
                }
            }
        }
        return object;
	}
	
	/**
	 * Nested objects are accepted either as JSON objects or as string values. Any other token
	 * leaves the field null.
	 */
	@Override
	public Mesh parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
		Mesh object = new Mesh();
       	
		String propertyName;
		// START_OBJECT is null on start
        if (jacksonParser.e()==null) { jacksonParser.a(); }
        

        if (jacksonParser.e()!=JsonToken.START_OBJECT) { jacksonParser.b(); } 
        else {
            // Iterate over object fields:
            while (jacksonParser.a()!= JsonToken.END_OBJECT) { 
                propertyName = jacksonParser.f();
                jacksonParser.a(); // move to value, or START_OBJECT/START_ARRAY
                switch (propertyName) {
                
                	case "attributesCount":
                		object.attributesCount=f.a(jacksonParser.h(),0);                		
                		break;
                              
                	case "attributesEnabled":
                		object.attributesEnabled=f.a(jacksonParser.h(),false);                		
                		break;
                              
                	case "boundingBox":
                		if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
			          		object.boundingBox=dimension3BindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "boundingSphereRadius":
                		object.boundingSphereRadius=f.a(jacksonParser.h(),0f);                		
                		break;
                              
                	case "colors":
                		if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
			          		object.colors=colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "colorsEnabled":
                		object.colorsEnabled=f.a(jacksonParser.h(),false);                		
                		break;
                              
                	case "drawMode":
                		if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
			          		String value=jacksonParser.h();
			          		object.drawMode=g.a(value)? MeshDrawModeType.valueOf(value) : null;;;
                		}               		
                		break;
                              
                	case "indexes":
                		if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
			          		object.indexes=indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "indexesCount":
                		object.indexesCount=f.a(jacksonParser.h(),0);                		
                		break;
                              
                	case "indexesEnabled":
                		object.indexesEnabled=f.a(jacksonParser.h(),false);                		
                		break;
                              
                	case "name":
                		if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
			          		object.name=jacksonParser.h();;
                		}               		
                		break;
                              
                	case "normals":
                		if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
			          		object.normals=vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                              
                	case "normalsEnabled":
                		object.normalsEnabled=f.a(jacksonParser.h(),false);                		
                		break;
                              
                	case "textures":
                		if (jacksonParser.d()==JsonToken.START_ARRAY) {
				        	List<TextureBuffer> collectionResult = new ArrayList<TextureBuffer>();			
	
					        while (jacksonParser.a() != JsonToken.END_ARRAY) {
					        	TextureBuffer item = null;
					        	// This text is read before the branch so that a string entry can
					        	// be told apart from an object entry.
					        	String parser_currentText=jacksonParser.o();
					
					            // An entry that is the string "null" becomes a null element
					            // instead of being handed to the nested parser. This keeps the
					            // positions of later entries.
					            if (jacksonParser.d() == JsonToken.VALUE_STRING && "null".equals(parser_currentText)) {
					            } else {
					                item=textureBufferBindMap.parseOnJacksonAsString(jacksonParser);
					            }
								collectionResult.add(item);
					        }
						
					        object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
						} else if (jacksonParser.d()==JsonToken.VALUE_STRING && !g.a(jacksonParser.o())) {
				        	//readed empty array
					        List<TextureBuffer> collectionResult = new ArrayList<TextureBuffer>();
					
					        // A plain string in place of the array, when the check on its text
					        // fails, yields an empty array rather than null.
					        object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
	            		}
                		break;
                              
                	case "texturesCount":
                		object.texturesCount=f.a(jacksonParser.h(),0);                		
                		break;
                              
                	case "texturesEnabled":
                		object.texturesEnabled=f.a(jacksonParser.h(),false);                		
                		break;
                              
                	case "type":
                		if (jacksonParser.d()!=JsonToken.VALUE_NULL) {
			          		String value=jacksonParser.h();
			          		object.type=g.a(value)? MeshType.valueOf(value) : null;;;
                		}               		
                		break;
                              
                	case "vertexCount":
                		object.vertexCount=f.a(jacksonParser.h(),0);                		
                		break;
                              
                	case "vertices":
                		if (jacksonParser.d()==JsonToken.START_OBJECT || jacksonParser.d()==JsonToken.VALUE_STRING) {
			          		object.vertices=vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                		}               		
                		break;
                            
                	default:
                    	jacksonParser.b(); //for unknown properties and values
                }
            }
        }      	
        return object;
	}
	
	/**
	 * Unknown start tags match no case and are passed over. Scanning continues until the end tag
	 * named like the element the scan began on.
	 */
	@Override
	public Mesh parseOnXml(XMLParser xmlParser, int detailLevel) throws Exception {
		String tagName=null;
		Mesh  object=new Mesh();
		
        // Only detailLevel 0 advances before reading the element name. Nested calls with a
        // non-zero level begin on the start tag already current.
        if (detailLevel==0) { 
        	xmlParser.a(); 
        }
        // This captures the name of the enclosing element. tagName becomes null on its end tag,
        // and that ends the loop.
        tagName=xmlParser.b.toString();
              
        boolean moveNext=true;
        while (xmlParser.b() && tagName!=null) {
        	// move to fields, or stay on the current event
        	int eventType;
        	// When moveNext is false, the event already current is processed again instead of
        	// reading a new one.
        	if (moveNext) {
        		eventType = xmlParser.a();
        	} else {
        		eventType = xmlParser.a;
        	}
        	
        	moveNext=true;

        	switch(eventType)
            { 
                case 2: // start tag
                    switch (xmlParser.b.toString()) {
                    
	                	case "attributesCount":
		              		// Integer.parseInt throws NumberFormatException for empty or
		              		// non-numeric text.
		              		object.attributesCount=Integer.parseInt(xmlParser.g());
	                		break;             
                      
	                	case "attributesEnabled":
		              		// Boolean.parseBoolean yields true only for "true", ignoring case. Any
		              		// other text gives false.
		              		object.attributesEnabled=Boolean.parseBoolean(xmlParser.g());
	                		break;             
                      
	                	case "boundingBox":
	                		// eventType is always 2 at this point, so the nested parser receives a
	                		// non-zero level.
	                		object.boundingBox=dimension3BindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "boundingSphereRadius":
		              		object.boundingSphereRadius=Float.parseFloat(xmlParser.g());
	                		break;             
                      
	                	case "colors":
	                		object.colors=colorBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "colorsEnabled":
		              		object.colorsEnabled=Boolean.parseBoolean(xmlParser.g());
	                		break;             
                      
	                	case "drawMode":
		              		// MeshDrawModeType.valueOf throws IllegalArgumentException for unknown
		              		// names and NullPointerException for null.
		              		object.drawMode=MeshDrawModeType.valueOf(com.abubusoft.kripton.escape.a.b(xmlParser.g()));
	                		break;             
                      
	                	case "indexes":
	                		object.indexes=indexBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "indexesCount":
		              		object.indexesCount=Integer.parseInt(xmlParser.g());
	                		break;             
                      
	                	case "indexesEnabled":
		              		object.indexesEnabled=Boolean.parseBoolean(xmlParser.g());
	                		break;             
                      
	                	case "name":
		              		object.name=com.abubusoft.kripton.escape.a.b(xmlParser.g());
	                		break;             
                      
	                	case "normals":
	                		object.normals=vertexBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                      
	                	case "normalsEnabled":
		              		object.normalsEnabled=Boolean.parseBoolean(xmlParser.g());
	                		break;             
                      
	                	case "textures":
							List<TextureBuffer> collectionResult=new ArrayList<TextureBuffer>();
							
							// xml:nil or empty text
							if(xmlParser.h()) {
								// The attribute separates an empty array from an array with one
								// null element, matching what serializeOnXml writes.
								if (!com.abubusoft.kripton.xml.b.a(xmlParser,"emptyCollection")) {
									collectionResult.add(null);
					            } 
					            //empty collection
	        					xmlParser.f();
							} else {
								TextureBuffer item=textureBufferBindMap.parseOnXml(xmlParser, eventType);
								collectionResult.add(item);
							}
							
							// 3 is the end tag event
							while (xmlParser.f()!=3 && xmlParser.b.toString().equals("textures")) {
								TextureBuffer item;
								if(xmlParser.h()) {
									//empty collection
									item=null;
		        					xmlParser.f();
								} else {
									item=textureBufferBindMap.parseOnXml(xmlParser, eventType);
								}
								collectionResult.add(item);
							}
							
				        	object.textures= (TextureBuffer[]) collectionResult.toArray(new TextureBuffer[collectionResult.size()]);
				        	// The loop above has already moved past the last textures element onto
				        	// the following event. The outer loop must handle that event instead
				        	// of skipping it.
				        	moveNext=false;
	                		break;             
                      
	                	case "texturesCount":
		              		object.texturesCount=Integer.parseInt(xmlParser.g());
	                		break;             
                      
	                	case "texturesEnabled":
		              		object.texturesEnabled=Boolean.parseBoolean(xmlParser.g());
	                		break;             
                      
	                	case "type":
		              		object.type=MeshType.valueOf(com.abubusoft.kripton.escape.a.b(xmlParser.g()));
	                		break;             
                      
	                	case "vertexCount":
		              		object.vertexCount=Integer.parseInt(xmlParser.g());
	                		break;             
                      
	                	case "vertices":
	                		object.vertices=vertexBufferBindMap.parseOnXml(xmlParser, eventType);
	                		break;             
                            
                    }
                    break;
                case 3: // end tag
                    if (tagName.equals(xmlParser.b)) {
                        tagName = null;
                    }
                    break;
            }    
        }
        return object;
	}


}
