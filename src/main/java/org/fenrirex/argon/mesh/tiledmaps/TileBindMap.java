package org.fenrirex.argon.mesh.tiledmaps;

import com.abubusoft.kripton.a_2;
import com.abubusoft.kripton.annotation.BindMap;
import com.abubusoft.kripton.common.f;
import com.abubusoft.kripton.common.g;
import com.abubusoft.kripton.xml.XMLParser;
import com.abubusoft.kripton.xml.a;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Maps Tile to three forms: JSON with typed values, JSON where every value is text, and XML. In
 * XML the four bounds highX, highY, lowX and lowY travel apart from the other thirteen fields.
 */
@BindMap(Tile.class)
public class TileBindMap extends a_2<Tile> {

    @Override
    public int serializeOnJackson(Tile beanIstance, JsonGenerator jacksonSerializer) throws Exception {
        // 17 is the number of Tile fields this binding maps: thirteen child fields plus the four
        // bounds.
        int count = 17;
        return count;
    }

    @Override
    public int serializeOnJacksonAsString(org.fenrirex.argon.mesh.tiledmaps.Tile beanIstance, JsonGenerator jacksonSerializer) throws Exception {
                                                      
    int count = 0;
f.a(beanIstance.atlasColumn);
f.a(beanIstance.atlasRow);
f.a(beanIstance.diagonalFlip);
f.a(beanIstance.drawOffsetX);
f.a(beanIstance.drawOffsetY);
f.a(beanIstance.gid);
f.a(beanIstance.height);
f.a(beanIstance.horizontalFlip);
f.a(beanIstance.layerColumn);
f.a(beanIstance.layerRow);
// textureSelector is a Byte and may be null. Byte.toString(byte) unboxes its argument, so a null
// would throw NullPointerException without this check.
if (beanIstance.textureSelector != null) {
Byte.toString(beanIstance.textureSelector);
}
f.a(beanIstance.verticalFlip);
f.a(beanIstance.width);
f.a(beanIstance.highX);
f.a(beanIstance.highY);
f.a(beanIstance.lowX);
f.a(beanIstance.lowY);
        return count;
    }

    @Override
    public void serializeOnXml(Tile beanIstance, a xmlSerializer, int nodeValue)
    throws Exception
    {

    // The "tile" wrapper is opened only when nodeValue is 0. Otherwise the caller supplies the
    // enclosing element and the fields are written straight into it.
    if (nodeValue==0) {
xmlSerializer.a("tile");
    }

            String value;

     // The four bounds go out as name-value pairs ahead of every child element. parseOnXml reads
     // these same four names in its first loop, so both lists must change together.
     value=f.a(beanIstance.highX);          xmlSerializer.a("highX", value);
     value=f.a(beanIstance.highY);          xmlSerializer.a("highY", value);
     value=f.a(beanIstance.lowX);          xmlSerializer.a("lowX", value);
     value=f.a(beanIstance.lowY);          xmlSerializer.a("lowY", value);
// Each remaining field is written as a name, a value and a closing call. The names must match the
// case labels in parseOnXml exactly, or the value is dropped on reading.
xmlSerializer.a("atlasColumn");
xmlSerializer.a(beanIstance.atlasColumn);
xmlSerializer.b();
xmlSerializer.a("atlasRow");
xmlSerializer.a(beanIstance.atlasRow);
xmlSerializer.b();
xmlSerializer.a("diagonalFlip");
xmlSerializer.a(beanIstance.diagonalFlip);
xmlSerializer.b();
xmlSerializer.a("drawOffsetX");
xmlSerializer.a(beanIstance.drawOffsetX);
xmlSerializer.b();
xmlSerializer.a("drawOffsetY");
xmlSerializer.a(beanIstance.drawOffsetY);
xmlSerializer.b();
xmlSerializer.a("gid");
xmlSerializer.a(beanIstance.gid);
xmlSerializer.b();
xmlSerializer.a("height");
xmlSerializer.a(beanIstance.height);
xmlSerializer.b();
xmlSerializer.a("horizontalFlip");
xmlSerializer.a(beanIstance.horizontalFlip);
xmlSerializer.b();
xmlSerializer.a("layerColumn");
xmlSerializer.a(beanIstance.layerColumn);
xmlSerializer.b();
xmlSerializer.a("layerRow");
xmlSerializer.a(beanIstance.layerRow);
xmlSerializer.b();
if (beanIstance.textureSelector != null) {
xmlSerializer.a("textureSelector");
xmlSerializer.a(beanIstance.textureSelector);
xmlSerializer.b();
}
xmlSerializer.a("verticalFlip");
xmlSerializer.a(beanIstance.verticalFlip);
xmlSerializer.b();
xmlSerializer.a("width");
xmlSerializer.a(beanIstance.width);
xmlSerializer.b();

      // Closes only the wrapper opened above under the same nodeValue condition, so the two checks
      // must stay paired.
      if (nodeValue==0) {
xmlSerializer.b();
      }
    }

    @Override
    public Tile parseOnJackson(JsonParser jacksonParser) throws Exception {
                       	// The result starts with Tile's own defaults. Keys missing from the input
                       	// keep them, and a repeated key overwrites the earlier value.
                       	Tile result=new Tile();
		
                 JsonToken token=null;
        String fieldName;

        if(jacksonParser.d()==null) {
                jacksonParser.a();
        }

        token=jacksonParser.d();

        // When the current token is not START_OBJECT, no field is read and a fresh Tile is
        // returned.
        if(token!= JsonToken.START_OBJECT) {
        jacksonParser.b();
        }
 else {
           
        // Keys may arrive in any order. Reading stops at the END_OBJECT that closes this Tile.
        while (jacksonParser.a()!= JsonToken.END_OBJECT) {
                                 fieldName=jacksonParser.f();
                jacksonParser.a();
                // A String switch is case-sensitive, so "GID" or "Width" falls to the default
                // branch.
                switch(fieldName) {
                                                                     case "highX":
                                                                                result.highX=jacksonParser.m();
                                                                        ;
                        break;
                             case "highY":
                                                                                result.highY=jacksonParser.m();
                                                                        ;
                        break;
                             case "lowX":
                                                                                result.lowX=jacksonParser.m();
                                                                        ;
                        break;
                             case "lowY":
                                                                                result.lowY=jacksonParser.m();
                                                                        ;
                        break;
                             case "atlasColumn":
                                                                                result.atlasColumn=jacksonParser.k();
                                                                        ;
                        break;
                             case "atlasRow":
                                                                                result.atlasRow=jacksonParser.k();
                                                                        ;
                        break;
                             case "diagonalFlip":
                                                                                result.diagonalFlip=jacksonParser.n();
                                                                        ;
                        break;
                             case "drawOffsetX":
                                                                                result.drawOffsetX=jacksonParser.k();
                                                                        ;
                        break;
                             case "drawOffsetY":
                                                                                result.drawOffsetY=jacksonParser.k();
                                                                        ;
                        break;
                             case "gid":
                                                                                result.gid=jacksonParser.k();
                                                                        ;
                        break;
                             case "height":
                                                                                result.height=jacksonParser.k();
                                                                        ;
                        break;
                             case "horizontalFlip":
                                                                                result.horizontalFlip=jacksonParser.n();
                                                                        ;
                        break;
                             case "layerColumn":
                                                                                result.layerColumn=jacksonParser.k();
                                                                        ;
                        break;
                             case "layerRow":
                                                                                result.layerRow=jacksonParser.k();
                                                                        ;
                        break;
                             case "textureSelector":
                                                                                result.textureSelector=jacksonParser.i();
                                                                        ;
                        break;
                             case "verticalFlip":
                                                                                result.verticalFlip=jacksonParser.n();
                                                                        ;
                        break;
                             case "width":
                                                                                result.width=jacksonParser.k();
                                                                        ;
                        break;
                        // Unrecognised keys are not stored in the result.
                        default:
                jacksonParser.b();
   									}
                                            }
        }

		return result;
	}

    @Override
    public Tile parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
                       	// Same loop as parseOnJackson, but every value is taken as text and then
                       	// converted.
                       	Tile result=new Tile();
		
                 JsonToken token=null;
        String fieldName;

        if(jacksonParser.e()==null) {
                jacksonParser.a();
        }

        token=jacksonParser.e();

        if(token!= JsonToken.START_OBJECT) {
        jacksonParser.b();
        }
 else {
           
        while (jacksonParser.a()!= JsonToken.END_OBJECT) {
                                 fieldName=jacksonParser.f();
                jacksonParser.a();
                switch(fieldName) {
                                                                     case "highX":
                                                                                // The second argument is typed like the target field
                                                                                // (0f for float, 0 for int, false for boolean). That
                                                                                // literal selects which overload is called.
                                                                                result.highX=f.a(jacksonParser.h(), 0f); 
                                                                        ;
                        break;
                             case "highY":
                                                                                result.highY=f.a(jacksonParser.h(), 0f); 
                                                                        ;
                        break;
                             case "lowX":
                                                                                result.lowX=f.a(jacksonParser.h(), 0f); 
                                                                        ;
                        break;
                             case "lowY":
                                                                                result.lowY=f.a(jacksonParser.h(), 0f); 
                                                                        ;
                        break;
                             case "atlasColumn":
                                                                                result.atlasColumn=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "atlasRow":
                                                                                result.atlasRow=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "diagonalFlip":
                                                                                result.diagonalFlip=f.a(jacksonParser.h(), false); 
                                                                        ;
                        break;
                             case "drawOffsetX":
                                                                                result.drawOffsetX=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "drawOffsetY":
                                                                                result.drawOffsetY=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "gid":
                                                                                result.gid=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "height":
                                                                                result.height=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "horizontalFlip":
                                                                                result.horizontalFlip=f.a(jacksonParser.h(), false); 
                                                                        ;
                        break;
                             case "layerColumn":
                                                                                result.layerColumn=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "layerRow":
                                                                                result.layerRow=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                             case "textureSelector":
                                                                                String unparsedTextureSelector=jacksonParser.h();;
                // Byte.valueOf accepts only decimal text from -128 to 127. "128" or "x" throws
                // NumberFormatException. When the test fails the field becomes 0, never null.
                if (g.a(unparsedTextureSelector)) {
            result.textureSelector=Byte.valueOf(unparsedTextureSelector);;
                }
                else {
                result.textureSelector=(byte)0;;
        }
                                                                               ;
                        break;
                             case "verticalFlip":
                                                                                result.verticalFlip=f.a(jacksonParser.h(), false); 
                                                                        ;
                        break;
                             case "width":
                                                                                result.width=f.a(jacksonParser.h(), 0); 
                                                                        ;
                        break;
                        default:
                jacksonParser.b();
   									}
                                            }
        }

		return result;
	}

    @Override
    public Tile parseOnXml(XMLParser xmlParser, int eventType)
    throws Exception
    {	
		Tile result=new Tile();
		if (eventType==0) {
			xmlParser.a();
			}
 else {
			eventType=xmlParser.a;
			}
		
    	// Remembers the name of the element this Tile started on. The loop below runs until a
    	// branch-3 event carries that same name.
    	String nodeName=xmlParser.b.toString();
    	int attributeCount=xmlParser.c;
    	int i;
        
    	// Only the four bounds are taken from this first loop. Any other name seen here is
    	// ignored.
    	for (i=0;i<attributeCount;i++) {
                		 switch(xmlParser.a(i)){
                                                                     case "highX":
                                                                                result.highX=f.a(xmlParser.b(i), 0f); 
                                           break;
                             case "highY":
                                                                                result.highY=f.a(xmlParser.b(i), 0f); 
                                           break;
                             case "lowX":
                                                                                result.lowX=f.a(xmlParser.b(i), 0f); 
                                           break;
                             case "lowY":
                                                                                result.lowY=f.a(xmlParser.b(i), 0f); 
                                           break;
    									}
                                            }
    
        // Stops when xmlParser.b() returns false, or once the closing event for nodeName has set
        // it to null.
        while (xmlParser.b()&&nodeName!=null) {
            switch(xmlParser.a()){
                 case 2:
                 
                        switch(xmlParser.b.toString()) {
                                                                     case "atlasColumn":
                                                                                                        // Integer.parseInt throws NumberFormatException on
                                                                                                        // empty or non-numeric text. Unlike the text JSON
                                                                                                        // path, there is no default here.
                                                                                                        result.atlasColumn=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "atlasRow":
                                                                                                        result.atlasRow=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "diagonalFlip":
                                                                                                        // Boolean.parseBoolean gives true only for "true",
                                                                                                        // ignoring case. "1", "yes" or an empty value all
                                                                                                        // give false.
                                                                                                        result.diagonalFlip=Boolean.parseBoolean(xmlParser.g()); 
                                                                        ;
                        break;
                             case "drawOffsetX":
                                                                                                        result.drawOffsetX=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "drawOffsetY":
                                                                                                        result.drawOffsetY=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "gid":
                                                                                                        result.gid=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "height":
                                                                                                        result.height=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "horizontalFlip":
                                                                                                        result.horizontalFlip=Boolean.parseBoolean(xmlParser.g()); 
                                                                        ;
                        break;
                             case "layerColumn":
                                                                                                        result.layerColumn=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "layerRow":
                                                                                                        result.layerRow=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "textureSelector":
                                                                                                        // The cast keeps only the low 8 bits, with no range
                                                                                                        // check: "200" gives -56 and "256" gives 0.
                                                                                                        result.textureSelector=(byte)Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                             case "verticalFlip":
                                                                                                        result.verticalFlip=Boolean.parseBoolean(xmlParser.g()); 
                                                                        ;
                        break;
                             case "width":
                                                                                                        result.width=Integer.parseInt(xmlParser.g()); 
                                                                        ;
                        break;
                        // Child elements with unknown names are skipped and leave the result
                        // unchanged.
                        default:  
        					}                 	
                 break;
                 case 3:
                 	// Setting nodeName to null ends the while loop, since its condition requires a
                 	// non-null nodeName.
                 	if (nodeName.equals(xmlParser.b)){
                        nodeName=null;
                    }
                 break;
             }
        }
        
			return result;
    }

}
