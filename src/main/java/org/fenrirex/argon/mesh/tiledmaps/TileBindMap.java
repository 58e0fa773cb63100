/*
 * Converts Tile objects to and from XML and JSON for the Kripton binding library; the @BindMap
 * annotation ties this mapper to Tile. serializeOnXml writes the four coordinates highX, highY,
 * lowX and lowY as attributes and every other field as its own child element. parseOnXml reads
 * them back from the same places. parseOnJackson reads typed JSON values, while
 * parseOnJacksonAsString reads each value as text and converts it. Each parser starts from a new
 * Tile and sets only the fields whose names it finds.
 */
package org.fenrirex.argon.mesh.tiledmaps;

import com.abubusoft.kripton.AbstractMapper;
import com.abubusoft.kripton.annotation.BindMap;
import com.abubusoft.kripton.common.PrimitiveUtils;
import com.abubusoft.kripton.common.StringUtils;
import com.abubusoft.kripton.xml.XMLParser;
import com.abubusoft.kripton.xml.XMLSerializer;
import com.abubusoft.kripton.xml.XmlPullParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

@BindMap(Tile.class)
public class TileBindMap extends AbstractMapper<Tile> {

    @Override
    public int serializeOnJackson(Tile beanIstance, JsonGenerator jacksonSerializer) throws Exception {
        int count = 17;
        return count;
    }

    @Override
    public int serializeOnJacksonAsString(org.fenrirex.argon.mesh.tiledmaps.Tile beanIstance, JsonGenerator jacksonSerializer) throws Exception {
                                                      
    int count = 0;
PrimitiveUtils.writeInteger(beanIstance.atlasColumn);
PrimitiveUtils.writeInteger(beanIstance.atlasRow);
PrimitiveUtils.writeBoolean(beanIstance.diagonalFlip);
PrimitiveUtils.writeInteger(beanIstance.drawOffsetX);
PrimitiveUtils.writeInteger(beanIstance.drawOffsetY);
PrimitiveUtils.writeInteger(beanIstance.gid);
PrimitiveUtils.writeInteger(beanIstance.height);
PrimitiveUtils.writeBoolean(beanIstance.horizontalFlip);
PrimitiveUtils.writeInteger(beanIstance.layerColumn);
PrimitiveUtils.writeInteger(beanIstance.layerRow);
if (beanIstance.textureSelector != null) {
Byte.toString(beanIstance.textureSelector);
}
PrimitiveUtils.writeBoolean(beanIstance.verticalFlip);
PrimitiveUtils.writeInteger(beanIstance.width);
PrimitiveUtils.writeFloat(beanIstance.highX);
PrimitiveUtils.writeFloat(beanIstance.highY);
PrimitiveUtils.writeFloat(beanIstance.lowX);
PrimitiveUtils.writeFloat(beanIstance.lowY);
        return count;
    }

    /**
     * A nodeValue of 0 makes this method open and close its own tile element. Any other value
     * writes the attributes and children into whatever element the caller already has open.
     */
    @Override
    public void serializeOnXml(Tile beanIstance, XMLSerializer xmlSerializer, int nodeValue)
    throws Exception
    {

    if (nodeValue==0) {
xmlSerializer.writeStartElement("tile");
    }

            // Attributes belong to the start tag, so the four coordinates must be written before
            // any child element opens. Moving them below the first writeStartElement would try to
            // add them after that tag is finished.
            String value;

     // PrimitiveUtils.writeFloat turns each float into attribute text. parseOnXml looks for these
     // four names only in the attribute list, never among child elements.
     value=PrimitiveUtils.writeFloat(beanIstance.highX);          xmlSerializer.writeAttribute("highX", value);
     value=PrimitiveUtils.writeFloat(beanIstance.highY);          xmlSerializer.writeAttribute("highY", value);
     value=PrimitiveUtils.writeFloat(beanIstance.lowX);          xmlSerializer.writeAttribute("lowX", value);
     value=PrimitiveUtils.writeFloat(beanIstance.lowY);          xmlSerializer.writeAttribute("lowY", value);
// Each remaining field becomes a child element holding only its value, e.g. a gid of 42 is written
// as <gid>42</gid>. The names must match the case labels in parseOnXml, because an unknown child
// is ignored on reading.
xmlSerializer.writeStartElement("atlasColumn");
xmlSerializer.writeInt(beanIstance.atlasColumn);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("atlasRow");
xmlSerializer.writeInt(beanIstance.atlasRow);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("diagonalFlip");
xmlSerializer.writeBoolean(beanIstance.diagonalFlip);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("drawOffsetX");
xmlSerializer.writeInt(beanIstance.drawOffsetX);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("drawOffsetY");
xmlSerializer.writeInt(beanIstance.drawOffsetY);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("gid");
xmlSerializer.writeInt(beanIstance.gid);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("height");
xmlSerializer.writeInt(beanIstance.height);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("horizontalFlip");
xmlSerializer.writeBoolean(beanIstance.horizontalFlip);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("layerColumn");
xmlSerializer.writeInt(beanIstance.layerColumn);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("layerRow");
xmlSerializer.writeInt(beanIstance.layerRow);
xmlSerializer.writeEndElement();
// textureSelector can be null, and then no element is written at all. A round trip through
// parseOnXml then leaves the field as a new Tile holds it. A set value is passed to writeInt
// widened to int, e.g. 5 becomes <textureSelector>5</textureSelector>.
if (beanIstance.textureSelector != null) {
xmlSerializer.writeStartElement("textureSelector");
xmlSerializer.writeInt(beanIstance.textureSelector);
xmlSerializer.writeEndElement();
}
xmlSerializer.writeStartElement("verticalFlip");
xmlSerializer.writeBoolean(beanIstance.verticalFlip);
xmlSerializer.writeEndElement();
xmlSerializer.writeStartElement("width");
xmlSerializer.writeInt(beanIstance.width);
xmlSerializer.writeEndElement();

      // Closes the tile element under the same nodeValue test that opened it, so the start and end
      // tags stay paired.
      if (nodeValue==0) {
xmlSerializer.writeEndElement();
      }
    }

    /**
     * Reads one JSON object with the parser's typed accessors, so values must arrive as JSON
     * numbers and booleans rather than quoted text. On a normal return the parser sits on the
     * END_OBJECT that closes this Tile.
     */
    @Override
    public Tile parseOnJackson(JsonParser jacksonParser) throws Exception {
                       	Tile result=new Tile();
		
                 JsonToken token=null;
        String fieldName;

        // A parser that has read nothing yet has no current token, so one token is pulled to reach
        // the first one. A parser a caller has already positioned is left where it is.
        if(jacksonParser.getCurrentToken()==null) {
                jacksonParser.nextToken();
        }

        token=jacksonParser.getCurrentToken();

        // A value that is not an object, such as an array or null, is skipped whole and an empty
        // Tile is returned. skipChildren passes the matching end of an array and does nothing on a
        // scalar.
        if(token!= JsonToken.START_OBJECT) {
        jacksonParser.skipChildren();
        }
 else {
           
        // Each pass takes the field name and then steps onto its value, so inside the switch the
        // current token is the value. Fields may come in any order, and a repeated name overwrites
        // the earlier value.
        while (jacksonParser.nextToken()!= JsonToken.END_OBJECT) {
                                 fieldName=jacksonParser.getCurrentName();
                jacksonParser.nextToken();
                // Names are matched exactly and case-sensitively, so "GID" or "Gid" falls to the
                // default case and is skipped.
                switch(fieldName) {
                                                                     case "highX":
                                                                                // getFloatValue accepts either kind of JSON number
                                                                                // token, so "highX": 2 gives 2.0f.
                                                                                result.highX=jacksonParser.getFloatValue();
                                                                        ;
                        break;
                             case "highY":
                                                                                result.highY=jacksonParser.getFloatValue();
                                                                        ;
                        break;
                             case "lowX":
                                                                                result.lowX=jacksonParser.getFloatValue();
                                                                        ;
                        break;
                             case "lowY":
                                                                                result.lowY=jacksonParser.getFloatValue();
                                                                        ;
                        break;
                             case "atlasColumn":
                                                                                result.atlasColumn=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "atlasRow":
                                                                                result.atlasRow=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "diagonalFlip":
                                                                                // getBooleanValue accepts only the JSON literals
                                                                                // true and false; a quoted "true" or a number makes
                                                                                // it throw.
                                                                                result.diagonalFlip=jacksonParser.getBooleanValue();
                                                                        ;
                        break;
                             case "drawOffsetX":
                                                                                result.drawOffsetX=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "drawOffsetY":
                                                                                result.drawOffsetY=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "gid":
                                                                                result.gid=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "height":
                                                                                result.height=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "horizontalFlip":
                                                                                result.horizontalFlip=jacksonParser.getBooleanValue();
                                                                        ;
                        break;
                             case "layerColumn":
                                                                                result.layerColumn=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "layerRow":
                                                                                result.layerRow=jacksonParser.getIntValue();
                                                                        ;
                        break;
                             case "textureSelector":
                                                                                // getByteValue returns a primitive byte, which is
                                                                                // boxed on assignment, so a present textureSelector
                                                                                // key never leaves the field null on this path.
                                                                                result.textureSelector=jacksonParser.getByteValue();
                                                                        ;
                        break;
                             case "verticalFlip":
                                                                                result.verticalFlip=jacksonParser.getBooleanValue();
                                                                        ;
                        break;
                             case "width":
                                                                                result.width=jacksonParser.getIntValue();
                                                                        ;
                        break;
                        // An unknown field is ignored. skipChildren jumps past a nested object or
                        // array value so the next pass starts at the following field name, and it
                        // does nothing for a scalar value.
                        default:
                jacksonParser.skipChildren();
   									}
                                            }
        }

		return result;
	}

    /**
     * Walks the object the same way as parseOnJackson. Each value is taken as text with getText
     * and handed to a PrimitiveUtils reader together with a typed default, instead of a typed
     * accessor.
     */
    @Override
    public Tile parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
                       	Tile result=new Tile();
		
                 JsonToken token=null;
        String fieldName;

        // currentToken() is Jackson's newer name for the getCurrentToken() used in parseOnJackson;
        // both return null before anything has been read.
        if(jacksonParser.currentToken()==null) {
                jacksonParser.nextToken();
        }

        token=jacksonParser.currentToken();

        if(token!= JsonToken.START_OBJECT) {
        jacksonParser.skipChildren();
        }
 else {
           
        // The loop ends on the END_OBJECT that closes this Tile.
        while (jacksonParser.nextToken()!= JsonToken.END_OBJECT) {
                                 fieldName=jacksonParser.getCurrentName();
                jacksonParser.nextToken();
                switch(fieldName) {
                                                                     case "highX":
                                                                                // The second argument is typed like the target field
                                                                                // (0f for float, 0 for int, false for boolean). That
                                                                                // literal is the default for empty text.
                                                                                result.highX=PrimitiveUtils.readFloat(jacksonParser.getText(), 0f); 
                                                                        ;
                        break;
                             case "highY":
                                                                                result.highY=PrimitiveUtils.readFloat(jacksonParser.getText(), 0f); 
                                                                        ;
                        break;
                             case "lowX":
                                                                                result.lowX=PrimitiveUtils.readFloat(jacksonParser.getText(), 0f); 
                                                                        ;
                        break;
                             case "lowY":
                                                                                result.lowY=PrimitiveUtils.readFloat(jacksonParser.getText(), 0f); 
                                                                        ;
                        break;
                             case "atlasColumn":
                                                                                // getText on a number token returns its source text,
                                                                                // e.g. 42 gives "42", so a bare 42 and a quoted "42"
                                                                                // reach the same reader.
                                                                                result.atlasColumn=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "atlasRow":
                                                                                result.atlasRow=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "diagonalFlip":
                                                                                result.diagonalFlip=PrimitiveUtils.readBoolean(jacksonParser.getText(), false); 
                                                                        ;
                        break;
                             case "drawOffsetX":
                                                                                result.drawOffsetX=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "drawOffsetY":
                                                                                result.drawOffsetY=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "gid":
                                                                                result.gid=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "height":
                                                                                result.height=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "horizontalFlip":
                                                                                result.horizontalFlip=PrimitiveUtils.readBoolean(jacksonParser.getText(), false); 
                                                                        ;
                        break;
                             case "layerColumn":
                                                                                result.layerColumn=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             case "layerRow":
                                                                                result.layerRow=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                             // This field is converted by hand rather than through PrimitiveUtils.
                             // Text with content goes to Byte.valueOf, which accepts only -128 to
                             // 127 and throws NumberFormatException for text such as "200". Text
                             // with no content stores 0, not null.
                             case "textureSelector":
                                                                                String unparsedTextureSelector=jacksonParser.getText();
                if (StringUtils.hasText(unparsedTextureSelector)) {
            result.textureSelector=Byte.valueOf(unparsedTextureSelector);;
                }
                else {
                result.textureSelector=(byte)0;;
        }
                                                                               ;
                        break;
                             case "verticalFlip":
                                                                                result.verticalFlip=PrimitiveUtils.readBoolean(jacksonParser.getText(), false); 
                                                                        ;
                        break;
                             case "width":
                                                                                result.width=PrimitiveUtils.readInteger(jacksonParser.getText(), 0); 
                                                                        ;
                        break;
                        default:
                jacksonParser.skipChildren();
   									}
                                            }
        }

		return result;
	}

    /**
     * An eventType of 0 moves the parser forward one event, which should be this Tile's start tag.
     * Any other value means the caller already stands on that tag, and the parser's own event type
     * replaces the argument.
     */
    @Override
    public Tile parseOnXml(XMLParser xmlParser, int eventType)
    throws Exception
    {	
		Tile result=new Tile();
		if (eventType==0) {
			xmlParser.next();
			}
 else {
			eventType=xmlParser.getEventType();
			}
		
    	// Remembers the name of the element this Tile started on. The loop below runs until a
    	// closing END_TAG event carries that same name.
    	String nodeName=xmlParser.getName().toString();
    	// Attributes are read while the parser is still on the start tag. Only highX, highY, lowX
    	// and lowY are looked for; any other attribute is ignored, and a missing one leaves its
    	// field untouched.
    	int attributeCount=xmlParser.getAttributeCount();
    	int i;
        
    	for (i=0;i<attributeCount;i++) {
                		 switch(xmlParser.getAttributeName(i)){
                                                                     case "highX":
                                                                                result.highX=PrimitiveUtils.readFloat(xmlParser.getAttributeValue(i), 0f); 
                                           break;
                             case "highY":
                                                                                result.highY=PrimitiveUtils.readFloat(xmlParser.getAttributeValue(i), 0f); 
                                           break;
                             case "lowX":
                                                                                result.lowX=PrimitiveUtils.readFloat(xmlParser.getAttributeValue(i), 0f); 
                                           break;
                             case "lowY":
                                                                                result.lowY=PrimitiveUtils.readFloat(xmlParser.getAttributeValue(i), 0f); 
                                           break;
    									}
                                            }
    
        // Stops when xmlParser.hasNext() returns false, or once the closing event for nodeName has set
        // it to null.
        while (xmlParser.hasNext()&&nodeName!=null) {
            // Each event is pulled in turn. Start tags are matched by name, end tags are checked
            // against nodeName, and all other events are passed over.
            switch(xmlParser.next()){
                 case XmlPullParser.START_TAG:
                 
                        // Child names are matched exactly and case-sensitively against the names
                        // serializeOnXml writes.
                        switch(xmlParser.getName().toString()) {
                                                                     case "atlasColumn":
                                                                                                        // Integer.parseInt throws NumberFormatException on
                                                                                                        // empty or non-numeric text, e.g. <gid></gid>. The
                                                                                                        // attribute readers above fall back to a default
                                                                                                        // instead.
                                                                                                        result.atlasColumn=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "atlasRow":
                                                                                                        result.atlasRow=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "diagonalFlip":
                                                                                                        // Boolean.parseBoolean never throws. Only "true", in
                                                                                                        // any letter case, gives true; any other text, such
                                                                                                        // as "1" or "yes", gives false.
                                                                                                        result.diagonalFlip=Boolean.parseBoolean(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "drawOffsetX":
                                                                                                        result.drawOffsetX=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "drawOffsetY":
                                                                                                        result.drawOffsetY=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "gid":
                                                                                                        result.gid=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "height":
                                                                                                        result.height=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "horizontalFlip":
                                                                                                        result.horizontalFlip=Boolean.parseBoolean(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "layerColumn":
                                                                                                        result.layerColumn=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "layerRow":
                                                                                                        result.layerRow=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "textureSelector":
                                                                                                        // The text is parsed as an int and cast to byte,
                                                                                                        // which keeps only the low 8 bits: 5 stays 5, 200
                                                                                                        // becomes -56 and 256 becomes 0. serializeOnXml
                                                                                                        // writes the byte widened to int, so values it wrote
                                                                                                        // read back unchanged.
                                                                                                        result.textureSelector=(byte)Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "verticalFlip":
                                                                                                        result.verticalFlip=Boolean.parseBoolean(xmlParser.getElementText()); 
                                                                        ;
                        break;
                             case "width":
                                                                                                        result.width=Integer.parseInt(xmlParser.getElementText()); 
                                                                        ;
                        break;
                        // A child with any other name is ignored, and nothing is read from it
                        // here.
                        default:  
        					}                 	
                 break;
                 // Clearing nodeName on the Tile's own closing tag leaves the parser on that end
                 // tag, so the caller can continue from there.
                 case XmlPullParser.END_TAG:
                 	if (nodeName.equals(xmlParser.getName())){
                        nodeName=null;
                    }
                 break;
             }
        }
        
			// Any child element that never appeared, and any coordinate attribute that was absent,
			// keeps the value a new Tile starts with.
			return result;
    }

}
