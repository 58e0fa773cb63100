/*
 * Converts QuadMesh objects to and from JSON and XML for the Kripton binder. Four serialize
 * methods and three parse methods each walk the same set of QuadMesh fields, and hand the bounding
 * box and the buffers to nested mappers that are obtained once in field initializers. The XML
 * writer gives every primitive field and each non-null object field its own element, and writes
 * textures as a run of sibling elements. parseOnXml matches elements by name, so order matters
 * only within the textures run. Every parse method starts from a new QuadMesh, fills only the
 * fields it finds and passes over names it does not know.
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

/**
 * The BindMap annotation ties this mapper to QuadMesh. Every method reads or writes QuadMesh's
 * public fields directly, and every parse builds a new QuadMesh rather than filling one passed in.
 */
@BindMap(QuadMesh.class)
public class QuadMeshBindMap extends AbstractMapper<QuadMesh> {


    /**
     * Nested mappers are fetched once, when this mapper is constructed, and reused on every call.
     * vertexBufferBindMap serves both normals and vertices, because both fields are VertexBuffer.
     */
    private Dimension3BindMap dimension3BindMap = BinderUtils.mapperFor(Dimension3.class);
    private ColorBufferBindMap colorBufferBindMap = BinderUtils.mapperFor(ColorBuffer.class);
    private IndexBufferBindMap indexBufferBindMap = BinderUtils.mapperFor(IndexBuffer.class);
    private VertexBufferBindMap vertexBufferBindMap = BinderUtils.mapperFor(VertexBuffer.class);
    private TextureBufferBindMap textureBufferBindMap = BinderUtils.mapperFor(TextureBuffer.class);

    /**
     * Output reaches the generator only through the nested mappers. They are called for
     * boundingBox, colors, indexes, normals, each non-null textures item and vertices, in that
     * order. No field names or primitive values are written in this method itself.
     */
    @Override
    public int serializeOnJackson(QuadMesh object, JsonGenerator jacksonSerializer) throws Exception {
        // Counting starts at 2, and eight unconditional increments follow, plus one for each of
        // the nine object fields that is non-null. All nine null gives 2 + 8 = 10, and all nine
        // set gives 19.
        int continueIndex = 2;
        // object field

        if (object.boundingBox != null) {
            continueIndex++;
            dimension3BindMap.serializeOnJackson(object.boundingBox, jacksonSerializer);
        }
        continueIndex++;

        // object field

        if (object.colors != null) {
            continueIndex++;
            colorBufferBindMap.serializeOnJackson(object.colors, jacksonSerializer);
        }
        continueIndex++;

        // object field

        if (object.drawMode != null) {
            continueIndex++;
            object.drawMode.toString();
        }
        // object field

        if (object.indexes != null) {
            continueIndex++;
            indexBufferBindMap.serializeOnJackson(object.indexes, jacksonSerializer);
        }
        continueIndex++;
        continueIndex++;

        // object field

        if (object.name != null) {
            // A non-null name raises the count but is not passed to any writer here.
            continueIndex++;
        }
        // object field

        if (object.normals != null) {
            continueIndex++;
            // normals goes through the same mapper that vertices uses later, so the two buffers
            // are written in the same way.
            vertexBufferBindMap.serializeOnJackson(object.normals, jacksonSerializer);
        }
        continueIndex++;

        // object field

        if (object.textures != null) {
            continueIndex++;
            // Null entries are skipped, so [A, null, C] passes only A and C to the texture mapper.
            // Nothing here records where the null stood.
            int length = object.textures.length;
            for (int i = 0; i < length; i++) {
                TextureBuffer item = object.textures[i];
                if (item != null) {
                    textureBufferBindMap.serializeOnJackson(item, jacksonSerializer);
                }
            }
        }
        continueIndex++;
        continueIndex++;

        // object field

        if (object.type != null) {
            continueIndex++;
            object.type.toString();
        }
        continueIndex++;

        // object field

        if (object.vertices != null) {
            continueIndex++;
            vertexBufferBindMap.serializeOnJackson(object.vertices, jacksonSerializer);
        }

        // The value returned is the count built above, not a count of tokens written.
        return continueIndex;
    }

    /**
     * Fields are visited in alphabetical order. Each primitive goes to a PrimitiveUtils write
     * call, and each non-null object field goes to the AsString variant of its nested mapper with
     * the same generator.
     */
    @Override
    public int serializeOnJacksonAsString(QuadMesh object, JsonGenerator jacksonSerializer) throws Exception {
        // Only the nine object fields move the count: 0 when all are null, 9 when all are set. The
        // primitive fields passed to PrimitiveUtils never change it.
        int continueIndex = 0;
        PrimitiveUtils.writeInteger(object.attributesCount);
        PrimitiveUtils.writeBoolean(object.attributesEnabled);

        // object field
        if (object.boundingBox != null) {
            continueIndex++;
            // The nested mappers get the same generator here as well, so nested values also go
            // through their AsString path.
            dimension3BindMap.serializeOnJacksonAsString(object.boundingBox, jacksonSerializer);
        }
        PrimitiveUtils.writeFloat(object.boundingSphereRadius);
        // object field
        if (object.colors != null) {
            continueIndex++;
            colorBufferBindMap.serializeOnJacksonAsString(object.colors, jacksonSerializer);
        }
        PrimitiveUtils.writeBoolean(object.colorsEnabled);

        // object field
        if (object.drawMode != null) {
            continueIndex++;
            object.drawMode.toString();
        }
        // object field
        if (object.indexes != null) {
            continueIndex++;
            indexBufferBindMap.serializeOnJacksonAsString(object.indexes, jacksonSerializer);
        }
        PrimitiveUtils.writeInteger(object.indexesCount);
        PrimitiveUtils.writeBoolean(object.indexesEnabled);

        // object field
        if (object.name != null) {
            continueIndex++;
        }
        // object field
        if (object.normals != null) {
            continueIndex++;
            vertexBufferBindMap.serializeOnJacksonAsString(object.normals, jacksonSerializer);
        }
        PrimitiveUtils.writeBoolean(object.normalsEnabled);

        // object field
        if (object.textures != null) {
            continueIndex++;
            int length = object.textures.length;
            // The length check only decides whether the loop runs. An empty but non-null array
            // still adds one to the count at the line above.
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    TextureBuffer item = object.textures[i];
                    if (item != null) {
                        textureBufferBindMap.serializeOnJacksonAsString(item, jacksonSerializer);
                    }
                }
            }
        }
        PrimitiveUtils.writeInteger(object.texturesCount);
        PrimitiveUtils.writeBoolean(object.texturesEnabled);

        // object field
        if (object.type != null) {
            continueIndex++;
            object.type.toString();
        }
        PrimitiveUtils.writeInteger(object.vertexCount);

        // object field
        if (object.vertices != null) {
            continueIndex++;
            vertexBufferBindMap.serializeOnJacksonAsString(object.vertices, jacksonSerializer);
        }

        return continueIndex;
    }

    /**
     * An indent of 0 marks this mesh as the root, so the method opens and closes its own quadMesh
     * element. A nonzero indent means the caller has already opened an element named after the
     * field, which is what this method does itself before calling each nested mapper with 2.
     */
    @Override
    public void serializeOnXml(QuadMesh object, XMLSerializer serializer, int indent) throws Exception {
        if (indent == 0) serializer.writeStartElement("quadMesh");

        // Primitive fields are written every time, even when they hold 0 or false, so parseOnXml
        // always finds them. Object fields are written only when non-null.
        serializer.writeStartElement("attributesCount");
        serializer.writeInt(object.attributesCount);
        serializer.writeEndElement();

        serializer.writeStartElement("attributesEnabled");
        serializer.writeBoolean(object.attributesEnabled);
        serializer.writeEndElement();

        // A null boundingBox writes no element at all. On reading, the field then keeps whatever
        // the new QuadMesh was created with.
        if (object.boundingBox != null) {
            serializer.writeStartElement("boundingBox");
            dimension3BindMap.serializeOnXml(object.boundingBox, serializer, 2);
            serializer.writeEndElement();
        }
        serializer.writeStartElement("boundingSphereRadius");
        serializer.writeFloat(object.boundingSphereRadius);
        serializer.writeEndElement();

        if (object.colors != null) {
            serializer.writeStartElement("colors");
            colorBufferBindMap.serializeOnXml(object.colors, serializer, 2);
            serializer.writeEndElement();
        }
        serializer.writeStartElement("colorsEnabled");
        serializer.writeBoolean(object.colorsEnabled);
        serializer.writeEndElement();

        // The enum is written as its toString text, escaped for XML 1.0. parseOnXml passes the
        // unescaped text to valueOf, so it reads back only while toString returns the constant's
        // name.
        if (object.drawMode != null) {
            serializer.writeStartElement("drawMode");
            serializer.writeCharacters(StringEscapeUtils.escapeXml10(object.drawMode.toString()));
            serializer.writeEndElement();
        }
        if (object.indexes != null) {
            serializer.writeStartElement("indexes");
            indexBufferBindMap.serializeOnXml(object.indexes, serializer, 2);
            serializer.writeEndElement();
        }
        serializer.writeStartElement("indexesCount");
        serializer.writeInt(object.indexesCount);
        serializer.writeEndElement();

        serializer.writeStartElement("indexesEnabled");
        serializer.writeBoolean(object.indexesEnabled);
        serializer.writeEndElement();

        // The name is escaped for XML 1.0 here, and parseOnXml unescapes it with unescapeXml on
        // the way back.
        if (object.name != null) {
            serializer.writeStartElement("name");
            serializer.writeCharacters(StringEscapeUtils.escapeXml10(object.name));
            serializer.writeEndElement();
        }
        if (object.normals != null) {
            serializer.writeStartElement("normals");
            vertexBufferBindMap.serializeOnXml(object.normals, serializer, 2);
            serializer.writeEndElement();
        }
        serializer.writeStartElement("normalsEnabled");
        serializer.writeBoolean(object.normalsEnabled);
        serializer.writeEndElement();

        // Each item becomes its own textures element in array order, and a null item still gets
        // one (via writeEmptyElement) so positions survive. Example: [A, null] gives two elements.
        if (object.textures != null) {
            int length = object.textures.length;
            for (int i = 0; i < length; i++) {
                TextureBuffer item = object.textures[i];
                if (item == null) {
                    serializer.writeEmptyElement("textures");
                } else {
                    serializer.writeStartElement("textures");
                    textureBufferBindMap.serializeOnXml(item, serializer, 2);
                    serializer.writeEndElement();
                }
            }
            // A zero-length array becomes one textures element with emptyCollection set to true.
            // parseOnXml turns that into an empty array rather than [null]. A null array writes
            // nothing, so null and empty stay distinct.
            if (length == 0) {
                serializer.writeStartElement("textures");
                serializer.writeAttribute("emptyCollection", "true");
                serializer.writeEndElement();
            }
        }
        serializer.writeStartElement("texturesCount");
        serializer.writeInt(object.texturesCount);
        serializer.writeEndElement();

        serializer.writeStartElement("texturesEnabled");
        serializer.writeBoolean(object.texturesEnabled);
        serializer.writeEndElement();

        if (object.type != null) {
            serializer.writeStartElement("type");
            serializer.writeCharacters(StringEscapeUtils.escapeXml10(object.type.toString()));
            serializer.writeEndElement();
        }
        serializer.writeStartElement("vertexCount");
        serializer.writeInt(object.vertexCount);
        serializer.writeEndElement();

        // vertices comes last, matching the alphabetical order used for every field in this
        // method.
        if (object.vertices != null) {
            serializer.writeStartElement("vertices");
            vertexBufferBindMap.serializeOnXml(object.vertices, serializer, 2);
            serializer.writeEndElement();
        }
        if (indent == 0) serializer.writeEndElement();
    }

    /**
     * A null current token means nothing has been read yet, so one token is consumed first. If the
     * value is not an object, it is skipped with all of its children and a QuadMesh with its
     * initial values is returned.
     */
    @Override
    public QuadMesh parseOnJackson(JsonParser jacksonParser) throws Exception {
        QuadMesh instance = new QuadMesh();
        if (jacksonParser.getCurrentToken() == null) {
            jacksonParser.nextToken();
        }
        if (jacksonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jacksonParser.skipChildren();
        } else {
            // Each turn reads a FIELD_NAME and then advances to its value, so every case below
            // sees the value token as current. Example: for {"vertexCount":4}, the name is
            // vertexCount and the next token is the number 4.
            while (jacksonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jacksonParser.getCurrentName();
                jacksonParser.nextToken();
                switch (fieldName) {
                    case "attributesCount":
                        // getIntValue needs a numeric token. A quoted value such as "4" makes
                        // Jackson throw rather than convert it.
                        instance.attributesCount = jacksonParser.getIntValue();
                        break;
                    case "attributesEnabled":
                        instance.attributesEnabled = jacksonParser.getBooleanValue();
                        break;
                    case "boundingBox":
                        // An object field is parsed only when its value is a JSON object. A JSON
                        // null leaves the field as the new QuadMesh had it.
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                            instance.boundingBox = dimension3BindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "boundingSphereRadius":
                        instance.boundingSphereRadius = jacksonParser.getFloatValue();
                        break;
                    case "colors":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                            instance.colors = colorBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "colorsEnabled":
                        instance.colorsEnabled = jacksonParser.getBooleanValue();
                        break;
                    case "drawMode":
                        // A JSON null leaves drawMode unchanged, and a name that hasText rejects gives
                        // null. A name that is not a MeshDrawModeType constant makes valueOf throw
                        // IllegalArgumentException.
                        if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.getText();
                            instance.drawMode = StringUtils.hasText(stringInstanceForEnum) ? MeshDrawModeType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "indexes":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                            instance.indexes = indexBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "indexesCount":
                        instance.indexesCount = jacksonParser.getIntValue();
                        break;
                    case "indexesEnabled":
                        instance.indexesEnabled = jacksonParser.getBooleanValue();
                        break;
                    case "name":
                        // getText takes the text of any non-null scalar, so a number value such as
                        // 5 is stored as the string "5".
                        if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            instance.name = jacksonParser.getText();
                        }
                        break;
                    case "normals":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                            instance.normals = vertexBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "normalsEnabled":
                        instance.normalsEnabled = jacksonParser.getBooleanValue();
                        break;
                    case "textures":
                        // Only an array value is read. Each element is either a JSON null, kept as
                        // a null slot, or an object parsed by the texture mapper, and slots keep
                        // their order. Example: [ {...}, null ] gives a two-slot array whose
                        // second slot is null.
                        if (jacksonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                            ArrayList<TextureBuffer> collection3 = new ArrayList<>();
                            while (jacksonParser.nextToken() != JsonToken.END_ARRAY) {
                                TextureBuffer item3;
                                if (jacksonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                                    item3 = null;
                                } else {
                                    item3 = textureBufferBindMap.parseOnJackson(jacksonParser);
                                }
                                collection3.add(item3);
                            }
                            // The array is sized from the list, so it holds exactly the elements
                            // read, nulls included.
                            TextureBuffer[] array = new TextureBuffer[collection3.size()];
                            instance.textures = collection3.toArray(array);
                        }
                        break;
                    case "texturesCount":
                        instance.texturesCount = jacksonParser.getIntValue();
                        break;
                    case "texturesEnabled":
                        instance.texturesEnabled = jacksonParser.getBooleanValue();
                        break;
                    case "type":
                        if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.getText();
                            instance.type = StringUtils.hasText(stringInstanceForEnum) ? MeshType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "vertexCount":
                        instance.vertexCount = jacksonParser.getIntValue();
                        break;
                    case "vertices":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                            instance.vertices = vertexBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    default:
                        // skipChildren jumps over the whole object or array value of an unknown
                        // field. For a scalar it does nothing, and the next loop turn moves on to
                        // the following name.
                        jacksonParser.skipChildren();
                }
            }
        }
        return instance;
    }

    /**
     * This follows the same walk as parseOnJackson, except that every scalar is taken from getText
     * and passed to a PrimitiveUtils read. The second argument of each read, 0, 0f or false, is
     * the fallback value it is given.
     */
    @Override
    public QuadMesh parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
        QuadMesh instance = new QuadMesh();
        if (jacksonParser.currentToken() == null) {
            jacksonParser.nextToken();
        }
        if (jacksonParser.currentToken() != JsonToken.START_OBJECT) {
            jacksonParser.skipChildren();
        } else {
            while (jacksonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jacksonParser.getCurrentName();
                jacksonParser.nextToken();
                switch (fieldName) {
                    case "attributesCount":
                        instance.attributesCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
                        break;
                    case "attributesEnabled":
                        instance.attributesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
                        break;
                    case "boundingBox":
                        // A nested object is accepted either as a JSON object or as a string
                        // value. Both token kinds go to the AsString parse of the matching mapper.
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
                            instance.boundingBox = dimension3BindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "boundingSphereRadius":
                        instance.boundingSphereRadius = PrimitiveUtils.readFloat(jacksonParser.getText(), 0f);
                        break;
                    case "colors":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
                            instance.colors = colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "colorsEnabled":
                        instance.colorsEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
                        break;
                    case "drawMode":
                        if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.getText();
                            instance.drawMode = StringUtils.hasText(stringInstanceForEnum) ? MeshDrawModeType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "indexes":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
                            instance.indexes = indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "indexesCount":
                        instance.indexesCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
                        break;
                    case "indexesEnabled":
                        instance.indexesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
                        break;
                    case "name":
                        if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            instance.name = jacksonParser.getText();
                        }
                        break;
                    case "normals":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
                            instance.normals = vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "normalsEnabled":
                        instance.normalsEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
                        break;
                    case "textures":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                            ArrayList<TextureBuffer> collection3 = new ArrayList<>();
                            while (jacksonParser.nextToken() != JsonToken.END_ARRAY) {
                                TextureBuffer item3;
                                // A slot becomes null only when its token is a string whose text
                                // is exactly null. A JSON null token does not match this test and
                                // goes to the texture mapper.
                                String itemValue = jacksonParser.getValueAsString();
                                if (jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING && "null".equals(itemValue)) {
                                    item3 = null;
                                } else {
                                    item3 = textureBufferBindMap.parseOnJacksonAsString(jacksonParser);
                                }
                                collection3.add(item3);
                            }
                            TextureBuffer[] array3 = new TextureBuffer[collection3.size()];
                            instance.textures = collection3.toArray(array3);
                        } else if (jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
                            if (!StringUtils.hasText(jacksonParser.getValueAsString())) {
                                ArrayList<TextureBuffer> collection3Instance = new ArrayList<>();
                                TextureBuffer[] array3Instance1 = new TextureBuffer[collection3Instance.size()];
                                instance.textures = collection3Instance.toArray(array3Instance1);
                            }
                        }
                        break;
                    case "texturesCount":
                        instance.texturesCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
                        break;
                    case "texturesEnabled":
                        instance.texturesEnabled = PrimitiveUtils.readBoolean(jacksonParser.getText(), false);
                        break;
                    case "type":
                        if (jacksonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.getText();
                            instance.type = StringUtils.hasText(stringInstanceForEnum) ? MeshType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "vertexCount":
                        instance.vertexCount = PrimitiveUtils.readInteger(jacksonParser.getText(), 0);
                        break;
                    case "vertices":
                        if (jacksonParser.getCurrentToken() == JsonToken.START_OBJECT || jacksonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
                            instance.vertices = vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    default:
                        jacksonParser.skipChildren();
                }
            }
        }
        return instance;
    }

    /**
     * When eventType is 0, the parser advances one event before the element name is read. Any
     * other value means the caller already stands on this mesh's start tag, so its current event
     * is used. The name read below is the element whose end tag stops the loop.
     */
    @Override
    public QuadMesh parseOnXml(XMLParser xmlParser, int eventType) throws Exception {
        QuadMesh instance = new QuadMesh();
        if (eventType == 0) {
            eventType = xmlParser.next();
        } else {
            eventType = xmlParser.getEventType();
        }
        String elementName = xmlParser.getName().toString();
        // moveNext true means a fresh event is read at the top of each turn. False reuses the
        // current event: the textures loop has already advanced past its last element, and reading
        // again would skip whatever follows it.
        boolean moveNext = true;
        while (xmlParser.hasNext() && elementName != null) {
            if (moveNext) {
                eventType = xmlParser.next();
            } else {
                eventType = xmlParser.getEventType();
            }
            switch (eventType) {
                case XmlPullParser.END_TAG:
                    // The loop ends only at an end tag whose name matches the opening element. The
                    // end tags of field elements are consumed by getElementText or by the nested
                    // parses.
                    if (elementName.equals(xmlParser.getName())) {
                        elementName = null;
                    }
                    moveNext = true;
                    break;
                case XmlPullParser.START_TAG:
                    switch (xmlParser.getName().toString()) {
                        case "attributesCount":
                            // Integer.parseInt throws NumberFormatException on empty or
                            // non-numeric text, so an element such as <attributesCount/> stops the
                            // whole parse with that exception.
                            Integer attributesCountinternalParseResult9 = Integer.parseInt(xmlParser.getElementText());
                            instance.attributesCount = attributesCountinternalParseResult9 == null ? 0 : attributesCountinternalParseResult9;
                            moveNext = true;
                            break;
                        case "attributesEnabled":
                            // Boolean.parseBoolean gives true only for text equal to "true",
                            // ignoring case. Anything else, empty text included, gives false.
                            Boolean attributesEnabledinternalParseResult10 = Boolean.parseBoolean(xmlParser.getElementText());
                            instance.attributesEnabled = attributesEnabledinternalParseResult10 == null ? false : attributesEnabledinternalParseResult10;
                            moveNext = true;
                            break;
                        case "boundingBox":
                            // The nested mapper is passed the current START_TAG event, which is
                            // nonzero. By the same rule as at the top of this method, it then
                            // starts from this boundingBox tag instead of reading past it.
                            instance.boundingBox = dimension3BindMap.parseOnXml(xmlParser, eventType);
                            moveNext = true;
                            break;
                        case "boundingSphereRadius":
                            // Float.parseFloat accepts forms such as 1.5 or 1e3 and throws
                            // NumberFormatException on empty or malformed text.
                            Float boundingSphereRadiusinternalParseResult12 = Float.parseFloat(xmlParser.getElementText());
                            instance.boundingSphereRadius = boundingSphereRadiusinternalParseResult12 == null ? 0 : boundingSphereRadiusinternalParseResult12;
                            moveNext = true;
                            break;
                        case "colors":
                            instance.colors = colorBufferBindMap.parseOnXml(xmlParser, eventType);
                            moveNext = true;
                            break;
                        case "colorsEnabled":
                            Boolean colorsEnabledinternalParseResult14 = Boolean.parseBoolean(xmlParser.getElementText());
                            instance.colorsEnabled = colorsEnabledinternalParseResult14 == null ? false : colorsEnabledinternalParseResult14;
                            moveNext = true;
                            break;
                        case "drawMode":
                            // valueOf needs the exact constant name. There is no hasText guard
                            // here, unlike the JSON parsers, so an empty drawMode element throws
                            // IllegalArgumentException.
                            instance.drawMode = MeshDrawModeType.valueOf(StringEscapeUtils.unescapeXml(xmlParser.getElementText()));
                            moveNext = true;
                            break;
                        case "indexes":
                            instance.indexes = indexBufferBindMap.parseOnXml(xmlParser, eventType);
                            moveNext = true;
                            break;
                        case "indexesCount":
                            Integer indexesCountinternalParseResult17 = Integer.parseInt(xmlParser.getElementText());
                            instance.indexesCount = indexesCountinternalParseResult17 == null ? 0 : indexesCountinternalParseResult17;
                            moveNext = true;
                            break;
                        case "indexesEnabled":
                            Boolean indexesEnabledinternalParseResult18 = Boolean.parseBoolean(xmlParser.getElementText());
                            instance.indexesEnabled = indexesEnabledinternalParseResult18 == null ? false : indexesEnabledinternalParseResult18;
                            moveNext = true;
                            break;
                        case "name":
                            // The text is unescaped, matching escapeXml10 in serializeOnXml. An
                            // empty name element gives an empty string, not null.
                            instance.name = StringEscapeUtils.unescapeXml(xmlParser.getElementText());
                            moveNext = true;
                            break;
                        case "normals":
                            instance.normals = vertexBufferBindMap.parseOnXml(xmlParser, eventType);
                            moveNext = true;
                            break;
                        case "normalsEnabled":
                            Boolean normalsEnabledinternalParseResult21 = Boolean.parseBoolean(xmlParser.getElementText());
                            instance.normalsEnabled = normalsEnabledinternalParseResult21 == null ? false : normalsEnabledinternalParseResult21;
                            moveNext = true;
                            break;
                        case "textures":
                            // This case handles the first textures element. An empty one stands
                            // for a null slot unless it carries emptyCollection=true, the form
                            // serializeOnXml writes for a zero-length array. nextTag then moves
                            // onto its end tag.
                            ArrayList<TextureBuffer> collection3 = new ArrayList<>();
                            if (xmlParser.isEmptyElement()) {
                                if (!XmlAttributeUtils.getAttributeAsBoolean(xmlParser, "emptyCollection", false)) {
                                    collection3.add(null);
                                }
                                xmlParser.nextTag();
                            } else {
                                collection3.add(textureBufferBindMap.parseOnXml(xmlParser, eventType));
                            }
                            // 3 is the end tag event
                            while (xmlParser.nextTag() != XmlPullParser.END_TAG && xmlParser.getName().toString().equals("textures")) {
                                // Each further textures sibling adds one entry, with the isEmptyElement()
                                // branch recorded as null. Example: three elements with the middle
                                // one in that form give [A, null, C].
                                TextureBuffer item3;
                                if (xmlParser.isEmptyElement()) {
                                    // nextTag steps onto the empty element's end tag, so the next
                                    // loop test reads the following sibling.
                                    xmlParser.nextTag();
                                    item3 = null;
                                } else {
                                    item3 = textureBufferBindMap.parseOnXml(xmlParser, eventType);
                                }
                                collection3.add(item3);
                            }
                            // The list, null slots included, becomes an array of exactly its size.
                            // A single empty textures element without the attribute gives [null],
                            // and one with emptyCollection=true gives an empty array.
                            TextureBuffer[] array3 = new TextureBuffer[collection3.size()];
                            instance.textures = collection3.toArray(array3);
                            moveNext = false;
                            break;
                        case "texturesCount":
                            Integer texturesCountinternalParseResult15 = Integer.parseInt(xmlParser.getElementText());
                            instance.texturesCount = texturesCountinternalParseResult15 == null ? 0 : texturesCountinternalParseResult15;
                            moveNext = true;
                            break;
                        case "texturesEnabled":
                            Boolean texturesEnabledinternalParseResult16 = Boolean.parseBoolean(xmlParser.getElementText());
                            instance.texturesEnabled = texturesEnabledinternalParseResult16 == null ? false : texturesEnabledinternalParseResult16;
                            moveNext = true;
                            break;
                        case "type":
                            // As with drawMode, the unescaped text must be an exact MeshType
                            // constant name, or valueOf throws IllegalArgumentException.
                            instance.type = MeshType.valueOf(StringEscapeUtils.unescapeXml(xmlParser.getElementText()));
                            moveNext = true;
                            break;
                        case "vertexCount":
                            Integer vertexCountinternalParseResult20 = Integer.parseInt(xmlParser.getElementText());
                            instance.vertexCount = vertexCountinternalParseResult20 == null ? 0 : vertexCountinternalParseResult20;
                            moveNext = true;
                            break;
                        case "vertices":
                            instance.vertices = vertexBufferBindMap.parseOnXml(xmlParser, eventType);
                            moveNext = true;
                            break;
                        // An unrecognised start tag is passed over, and reading continues with the
                        // next event.
                        default:
                            moveNext = true;
                            break;
                    }
                    break;
                default:
                    moveNext = true;
                    break;
            }
        }
        // Fields whose elements never appeared keep the values the new QuadMesh was created with.
        return instance;
    }
}
