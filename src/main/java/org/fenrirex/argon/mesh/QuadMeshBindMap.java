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
 * Binds QuadMesh to JSON through Jackson and to XML, handling fields in alphabetical order. Nested
 * values are delegated to the bind maps of their own types.
 */
@BindMap(QuadMesh.class)
public class QuadMeshBindMap extends a_2<QuadMesh> {


    /**
     * Each nested type's bind map is fetched once per instance and reused. vertexBufferBindMap
     * serves both normals and vertices.
     */
    private Dimension3BindMap dimension3BindMap = (Dimension3BindMap) com.abubusoft.kripton.a.a.a(Dimension3.class);
    private ColorBufferBindMap colorBufferBindMap = (ColorBufferBindMap) com.abubusoft.kripton.a.a.a(ColorBuffer.class);
    private IndexBufferBindMap indexBufferBindMap = (IndexBufferBindMap) com.abubusoft.kripton.a.a.a(IndexBuffer.class);
    private VertexBufferBindMap vertexBufferBindMap = (VertexBufferBindMap) com.abubusoft.kripton.a.a.a(VertexBuffer.class);
    private TextureBufferBindMap textureBufferBindMap = (TextureBufferBindMap) com.abubusoft.kripton.a.a.a(TextureBuffer.class);

    @Override
    public int serializeOnJackson(QuadMesh object, JsonGenerator jacksonSerializer) throws Exception {
        // The returned count starts at 2. It rises once per non-null object field, plus fixed
        // steps after some fields. With every object field null it is 10; with all nine set it is
        // 19.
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
            continueIndex++;
        }
        // object field

        if (object.normals != null) {
            continueIndex++;
            vertexBufferBindMap.serializeOnJackson(object.normals, jacksonSerializer);
        }
        continueIndex++;

        // object field

        if (object.textures != null) {
            continueIndex++;
            int length = object.textures.length;
            for (int i = 0; i < length; i++) {
                TextureBuffer item = object.textures[i];
                // Null entries produce no JSON output here, unlike the XML form, which keeps one
                // element per entry.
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

        return continueIndex;
    }

    @Override
    public int serializeOnJacksonAsString(QuadMesh object, JsonGenerator jacksonSerializer) throws Exception {
        // Only the nine object fields move the count: 0 when all are null, 9 when all are set. The
        // primitive fields passed to f.a never change it.
        int continueIndex = 0;
        f.a(object.attributesCount);
        f.a(object.attributesEnabled);

        // object field
        if (object.boundingBox != null) {
            continueIndex++;
            dimension3BindMap.serializeOnJacksonAsString(object.boundingBox, jacksonSerializer);
        }
        f.a(object.boundingSphereRadius);
        // object field
        if (object.colors != null) {
            continueIndex++;
            colorBufferBindMap.serializeOnJacksonAsString(object.colors, jacksonSerializer);
        }
        f.a(object.colorsEnabled);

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
        f.a(object.indexesCount);
        f.a(object.indexesEnabled);

        // object field
        if (object.name != null) {
            continueIndex++;
        }
        // object field
        if (object.normals != null) {
            continueIndex++;
            vertexBufferBindMap.serializeOnJacksonAsString(object.normals, jacksonSerializer);
        }
        f.a(object.normalsEnabled);

        // object field
        if (object.textures != null) {
            continueIndex++;
            int length = object.textures.length;
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    TextureBuffer item = object.textures[i];
                    if (item != null) {
                        textureBufferBindMap.serializeOnJacksonAsString(item, jacksonSerializer);
                    }
                }
            }
        }
        f.a(object.texturesCount);
        f.a(object.texturesEnabled);

        // object field
        if (object.type != null) {
            continueIndex++;
            object.type.toString();
        }
        f.a(object.vertexCount);

        // object field
        if (object.vertices != null) {
            continueIndex++;
            vertexBufferBindMap.serializeOnJacksonAsString(object.vertices, jacksonSerializer);
        }

        return continueIndex;
    }

    /**
     * At indent 0 the whole mesh is wrapped in a quadMesh element. Nested bind maps get indent 2,
     * so the field element opened here encloses their output. Primitives are always written, but
     * object fields only when non-null; absent ones keep their QuadMesh defaults on parse.
     */
    @Override
    public void serializeOnXml(QuadMesh object, com.abubusoft.kripton.xml.a serializer, int indent) throws Exception {
        if (indent == 0) serializer.a("quadMesh");

        serializer.a("attributesCount");
        serializer.a(object.attributesCount);
        serializer.b();

        serializer.a("attributesEnabled");
        serializer.a(object.attributesEnabled);
        serializer.b();

        if (object.boundingBox != null) {
            serializer.a("boundingBox");
            dimension3BindMap.serializeOnXml(object.boundingBox, serializer, 2);
            serializer.b();
        }
        serializer.a("boundingSphereRadius");
        serializer.a(object.boundingSphereRadius);
        serializer.b();

        if (object.colors != null) {
            serializer.a("colors");
            colorBufferBindMap.serializeOnXml(object.colors, serializer, 2);
            serializer.b();
        }
        serializer.a("colorsEnabled");
        serializer.a(object.colorsEnabled);
        serializer.b();

        if (object.drawMode != null) {
            serializer.a("drawMode");
            // The value is written through toString and read back with MeshDrawModeType.valueOf,
            // so toString must yield the constant name for a round trip.
            serializer.b(com.abubusoft.kripton.escape.a.a(object.drawMode.toString()));
            serializer.b();
        }
        if (object.indexes != null) {
            serializer.a("indexes");
            indexBufferBindMap.serializeOnXml(object.indexes, serializer, 2);
            serializer.b();
        }
        serializer.a("indexesCount");
        serializer.a(object.indexesCount);
        serializer.b();

        serializer.a("indexesEnabled");
        serializer.a(object.indexesEnabled);
        serializer.b();

        if (object.name != null) {
            serializer.a("name");
            serializer.b(com.abubusoft.kripton.escape.a.a(object.name));
            serializer.b();
        }
        if (object.normals != null) {
            serializer.a("normals");
            vertexBufferBindMap.serializeOnXml(object.normals, serializer, 2);
            serializer.b();
        }
        serializer.a("normalsEnabled");
        serializer.a(object.normalsEnabled);
        serializer.b();

        // Each item becomes its own textures element in array order, and a null item still gets
        // one (via serializer.c) so positions survive. Example: [A, null] gives two elements.
        if (object.textures != null) {
            int length = object.textures.length;
            for (int i = 0; i < length; i++) {
                TextureBuffer item = object.textures[i];
                if (item == null) {
                    serializer.c("textures");
                } else {
                    serializer.a("textures");
                    textureBufferBindMap.serializeOnXml(item, serializer, 2);
                    serializer.b();
                }
            }
            // An empty array is written as one textures element flagged emptyCollection=true.
            // parseOnXml turns that back into an empty array rather than one null item. A null
            // array writes no textures element at all.
            if (length == 0) {
                serializer.a("textures");
                serializer.a("emptyCollection", "true");
                serializer.b();
            }
        }
        serializer.a("texturesCount");
        serializer.a(object.texturesCount);
        serializer.b();

        serializer.a("texturesEnabled");
        serializer.a(object.texturesEnabled);
        serializer.b();

        if (object.type != null) {
            serializer.a("type");
            // The same toString/valueOf round-trip rule applies to MeshType.
            serializer.b(com.abubusoft.kripton.escape.a.a(object.type.toString()));
            serializer.b();
        }
        serializer.a("vertexCount");
        serializer.a(object.vertexCount);
        serializer.b();

        if (object.vertices != null) {
            serializer.a("vertices");
            vertexBufferBindMap.serializeOnXml(object.vertices, serializer, 2);
            serializer.b();
        }
        if (indent == 0) serializer.b();
    }

    /**
     * Input that is not a JSON object leaves every field at its QuadMesh default. Fields may
     * arrive in any order, and unknown names go to the default branch.
     */
    @Override
    public QuadMesh parseOnJackson(JsonParser jacksonParser) throws Exception {
        QuadMesh instance = new QuadMesh();
        // With no current token the parser is advanced once. This lets the method start either
        // before or on the opening START_OBJECT.
        if (jacksonParser.d() == null) {
            jacksonParser.a();
        }
        if (jacksonParser.d() != JsonToken.START_OBJECT) {
            jacksonParser.b();
        } else {
            while (jacksonParser.a() != JsonToken.END_OBJECT) {
                String fieldName = jacksonParser.f();
                // Moves from the field name onto its value, so each case below starts on the value
                // token.
                jacksonParser.a();
                switch (fieldName) {
                    case "attributesCount":
                        instance.attributesCount = jacksonParser.k();
                        break;
                    case "attributesEnabled":
                        instance.attributesEnabled = jacksonParser.n();
                        break;
                    case "boundingBox":
                        // Only an object value is parsed; null or any other token leaves the field
                        // unchanged. The same holds for the other nested buffers.
                        if (jacksonParser.d() == JsonToken.START_OBJECT) {
                            instance.boundingBox = dimension3BindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "boundingSphereRadius":
                        instance.boundingSphereRadius = jacksonParser.m();
                        break;
                    case "colors":
                        if (jacksonParser.d() == JsonToken.START_OBJECT) {
                            instance.colors = colorBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "colorsEnabled":
                        instance.colorsEnabled = jacksonParser.n();
                        break;
                    case "drawMode":
                        // A JSON null leaves drawMode unchanged, and a name that g.a rejects gives
                        // null. A name that is not a MeshDrawModeType constant makes valueOf throw
                        // IllegalArgumentException.
                        if (jacksonParser.d() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.h();
                            instance.drawMode = g.a(stringInstanceForEnum) ? MeshDrawModeType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "indexes":
                        if (jacksonParser.d() == JsonToken.START_OBJECT) {
                            instance.indexes = indexBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "indexesCount":
                        instance.indexesCount = jacksonParser.k();
                        break;
                    case "indexesEnabled":
                        instance.indexesEnabled = jacksonParser.n();
                        break;
                    case "name":
                        if (jacksonParser.d() != JsonToken.VALUE_NULL) {
                            instance.name = jacksonParser.h();
                        }
                        break;
                    case "normals":
                        if (jacksonParser.d() == JsonToken.START_OBJECT) {
                            instance.normals = vertexBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    case "normalsEnabled":
                        instance.normalsEnabled = jacksonParser.n();
                        break;
                    case "textures":
                        // A JSON null element becomes a null entry, so positions are kept. The
                        // array has exactly one slot per element; for example [{...}, null] gives
                        // length 2.
                        if (jacksonParser.d() == JsonToken.START_ARRAY) {
                            ArrayList<TextureBuffer> collection3 = new ArrayList<>();
                            while (jacksonParser.a() != JsonToken.END_ARRAY) {
                                TextureBuffer item3;
                                if (jacksonParser.d() == JsonToken.VALUE_NULL) {
                                    item3 = null;
                                } else {
                                    item3 = textureBufferBindMap.parseOnJackson(jacksonParser);
                                }
                                collection3.add(item3);
                            }
                            TextureBuffer[] array = new TextureBuffer[collection3.size()];
                            instance.textures = collection3.toArray(array);
                        }
                        break;
                    case "texturesCount":
                        instance.texturesCount = jacksonParser.k();
                        break;
                    case "texturesEnabled":
                        instance.texturesEnabled = jacksonParser.n();
                        break;
                    case "type":
                        if (jacksonParser.d() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.h();
                            instance.type = g.a(stringInstanceForEnum) ? MeshType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "vertexCount":
                        instance.vertexCount = jacksonParser.k();
                        break;
                    case "vertices":
                        if (jacksonParser.d() == JsonToken.START_OBJECT) {
                            instance.vertices = vertexBufferBindMap.parseOnJackson(jacksonParser);
                        }
                        break;
                    default:
                        jacksonParser.b();
                }
            }
        }
        return instance;
    }

    @Override
    public QuadMesh parseOnJacksonAsString(JsonParser jacksonParser) throws Exception {
        QuadMesh instance = new QuadMesh();
        if (jacksonParser.e() == null) {
            jacksonParser.a();
        }
        if (jacksonParser.e() != JsonToken.START_OBJECT) {
            jacksonParser.b();
        } else {
            while (jacksonParser.a() != JsonToken.END_OBJECT) {
                String fieldName = jacksonParser.f();
                jacksonParser.a();
                switch (fieldName) {
                    case "attributesCount":
                        instance.attributesCount = f.a(jacksonParser.h(), Integer.valueOf(0));
                        break;
                    case "attributesEnabled":
                        instance.attributesEnabled = f.a(jacksonParser.h(), false);
                        break;
                    case "boundingBox":
                        // Both an object and a string value are accepted; any other token leaves
                        // the field unchanged.
                        if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
                            instance.boundingBox = dimension3BindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "boundingSphereRadius":
                        instance.boundingSphereRadius = f.a(jacksonParser.h(), Float.valueOf(0));
                        break;
                    case "colors":
                        if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
                            instance.colors = colorBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "colorsEnabled":
                        instance.colorsEnabled = f.a(jacksonParser.h(), false);
                        break;
                    case "drawMode":
                        if (jacksonParser.d() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.h();
                            instance.drawMode = g.a(stringInstanceForEnum) ? MeshDrawModeType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "indexes":
                        if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
                            instance.indexes = indexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "indexesCount":
                        instance.indexesCount = f.a(jacksonParser.h(), Integer.valueOf(0));
                        break;
                    case "indexesEnabled":
                        instance.indexesEnabled = f.a(jacksonParser.h(), false);
                        break;
                    case "name":
                        if (jacksonParser.d() != JsonToken.VALUE_NULL) {
                            instance.name = jacksonParser.h();
                        }
                        break;
                    case "normals":
                        if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
                            instance.normals = vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    case "normalsEnabled":
                        instance.normalsEnabled = f.a(jacksonParser.h(), false);
                        break;
                    case "textures":
                        if (jacksonParser.d() == JsonToken.START_ARRAY) {
                            ArrayList<TextureBuffer> collection3 = new ArrayList<>();
                            while (jacksonParser.a() != JsonToken.END_ARRAY) {
                                TextureBuffer item3;
                                String itemValue = jacksonParser.o();
                                // Only the string "null" marks a null entry. Every other item, a
                                // real JSON null included, goes to the texture bind map.
                                if (jacksonParser.d() == JsonToken.VALUE_STRING && "null".equals(itemValue)) {
                                    item3 = null;
                                } else {
                                    item3 = textureBufferBindMap.parseOnJacksonAsString(jacksonParser);
                                }
                                collection3.add(item3);
                            }
                            TextureBuffer[] array3 = new TextureBuffer[collection3.size()];
                            instance.textures = collection3.toArray(array3);
                        } else if (jacksonParser.d() == JsonToken.VALUE_STRING) {
                            if (!g.a(jacksonParser.o())) {
                                ArrayList<TextureBuffer> collection3Instance = new ArrayList<>();
                                TextureBuffer[] array3Instance1 = new TextureBuffer[collection3Instance.size()];
                                instance.textures = collection3Instance.toArray(array3Instance1);
                            }
                        }
                        break;
                    case "texturesCount":
                        instance.texturesCount = f.a(jacksonParser.h(), Integer.valueOf(0));
                        break;
                    case "texturesEnabled":
                        instance.texturesEnabled = f.a(jacksonParser.h(), false);
                        break;
                    case "type":
                        if (jacksonParser.d() != JsonToken.VALUE_NULL) {
                            String stringInstanceForEnum = jacksonParser.h();
                            instance.type = g.a(stringInstanceForEnum) ? MeshType.valueOf(stringInstanceForEnum) : null;
                        }
                        break;
                    case "vertexCount":
                        instance.vertexCount = f.a(jacksonParser.h(), Integer.valueOf(0));
                        break;
                    case "vertices":
                        if (jacksonParser.d() == JsonToken.START_OBJECT || jacksonParser.d() == JsonToken.VALUE_STRING) {
                            instance.vertices = vertexBufferBindMap.parseOnJacksonAsString(jacksonParser);
                        }
                        break;
                    default:
                        jacksonParser.b();
                }
            }
        }
        return instance;
    }

    /**
     * An eventType of 0 means no event has been read yet, so one is read first; otherwise the
     * parser's current event is used. Parsing ends at the end tag that matches the element current
     * on entry.
     */
    @Override
    public QuadMesh parseOnXml(XMLParser xmlParser, int eventType) throws Exception {
        QuadMesh instance = new QuadMesh();
        if (eventType == 0) {
            eventType = xmlParser.a();
        } else {
            eventType = xmlParser.a;
        }
        String elementName = xmlParser.b.toString();
        // skipRead true means a fresh event is read at the top of each turn. False reuses the
        // current event: the textures loop has already advanced past its last element, and reading
        // again would skip whatever follows it.
        boolean skipRead = true;
        while (xmlParser.b() && elementName != null) {
            if (skipRead) {
                eventType = xmlParser.a();
            } else {
                eventType = xmlParser.a;
            }
            switch (eventType) {
                case 3:
                    // Only the end tag of the starting element ends the loop; end tags of nested
                    // elements just continue it.
                    if (elementName.equals(xmlParser.b)) {
                        elementName = null;
                    }
                    skipRead = true;
                    break;
                case 2:
                    switch (xmlParser.b.toString()) {
                        case "attributesCount":
                            // Integer.parseInt throws NumberFormatException on empty or
                            // non-numeric text, and so does Float.parseFloat for the radius.
                            Integer attributesCountinternalParseResult9 = Integer.parseInt(xmlParser.g());
                            instance.attributesCount = attributesCountinternalParseResult9 == null ? 0 : attributesCountinternalParseResult9;
                            skipRead = true;
                            break;
                        case "attributesEnabled":
                            // Boolean.parseBoolean gives true only for "true" in any letter case;
                            // any other text gives false.
                            Boolean attributesEnabledinternalParseResult10 = Boolean.parseBoolean(xmlParser.g());
                            instance.attributesEnabled = attributesEnabledinternalParseResult10 == null ? false : attributesEnabledinternalParseResult10;
                            skipRead = true;
                            break;
                        case "boundingBox":
                            instance.boundingBox = dimension3BindMap.parseOnXml(xmlParser, eventType);
                            skipRead = true;
                            break;
                        case "boundingSphereRadius":
                            Float boundingSphereRadiusinternalParseResult12 = Float.parseFloat(xmlParser.g());
                            instance.boundingSphereRadius = boundingSphereRadiusinternalParseResult12 == null ? 0 : boundingSphereRadiusinternalParseResult12;
                            skipRead = true;
                            break;
                        case "colors":
                            instance.colors = colorBufferBindMap.parseOnXml(xmlParser, eventType);
                            skipRead = true;
                            break;
                        case "colorsEnabled":
                            Boolean colorsEnabledinternalParseResult14 = Boolean.parseBoolean(xmlParser.g());
                            instance.colorsEnabled = colorsEnabledinternalParseResult14 == null ? false : colorsEnabledinternalParseResult14;
                            skipRead = true;
                            break;
                        case "drawMode":
                            // Text that is not a constant name makes valueOf throw
                            // IllegalArgumentException; here no null fallback applies.
                            instance.drawMode = MeshDrawModeType.valueOf(com.abubusoft.kripton.escape.a.b(xmlParser.g()));
                            skipRead = true;
                            break;
                        case "indexes":
                            instance.indexes = indexBufferBindMap.parseOnXml(xmlParser, eventType);
                            skipRead = true;
                            break;
                        case "indexesCount":
                            Integer indexesCountinternalParseResult17 = Integer.parseInt(xmlParser.g());
                            instance.indexesCount = indexesCountinternalParseResult17 == null ? 0 : indexesCountinternalParseResult17;
                            skipRead = true;
                            break;
                        case "indexesEnabled":
                            Boolean indexesEnabledinternalParseResult18 = Boolean.parseBoolean(xmlParser.g());
                            instance.indexesEnabled = indexesEnabledinternalParseResult18 == null ? false : indexesEnabledinternalParseResult18;
                            skipRead = true;
                            break;
                        case "name":
                            instance.name = com.abubusoft.kripton.escape.a.b(xmlParser.g());
                            skipRead = true;
                            break;
                        case "normals":
                            instance.normals = vertexBufferBindMap.parseOnXml(xmlParser, eventType);
                            skipRead = true;
                            break;
                        case "normalsEnabled":
                            Boolean normalsEnabledinternalParseResult21 = Boolean.parseBoolean(xmlParser.g());
                            instance.normalsEnabled = normalsEnabledinternalParseResult21 == null ? false : normalsEnabledinternalParseResult21;
                            skipRead = true;
                            break;
                        case "textures":
                            // Repeated sibling textures elements form one array in document order.
                            // The first is handled here, where the emptyCollection attribute tells
                            // an empty array apart from a single null entry.
                            ArrayList<TextureBuffer> collection3 = new ArrayList<>();
                            if (xmlParser.h()) {
                                if (!com.abubusoft.kripton.xml.b.a(xmlParser, "emptyCollection")) {
                                    collection3.add(null);
                                }
                                xmlParser.f();
                            } else {
                                collection3.add(textureBufferBindMap.parseOnXml(xmlParser, eventType));
                            }
                            // 3 is the end tag event
                            while (xmlParser.f() != 3 && xmlParser.b.toString().equals("textures")) {
                                // Each further textures sibling adds one entry, with the h()
                                // branch recorded as null. Example: three elements with the middle
                                // one in that form give [A, null, C].
                                TextureBuffer item3;
                                if (xmlParser.h()) {
                                    xmlParser.f();
                                    item3 = null;
                                } else {
                                    item3 = textureBufferBindMap.parseOnXml(xmlParser, eventType);
                                }
                                collection3.add(item3);
                            }
                            TextureBuffer[] array3 = new TextureBuffer[collection3.size()];
                            instance.textures = collection3.toArray(array3);
                            // The textures loop stopped on an event that has not been handled yet,
                            // so the outer loop must process it rather than read past it.
                            skipRead = false;
                            break;
                        case "texturesCount":
                            Integer texturesCountinternalParseResult15 = Integer.parseInt(xmlParser.g());
                            instance.texturesCount = texturesCountinternalParseResult15 == null ? 0 : texturesCountinternalParseResult15;
                            skipRead = true;
                            break;
                        case "texturesEnabled":
                            Boolean texturesEnabledinternalParseResult16 = Boolean.parseBoolean(xmlParser.g());
                            instance.texturesEnabled = texturesEnabledinternalParseResult16 == null ? false : texturesEnabledinternalParseResult16;
                            skipRead = true;
                            break;
                        case "type":
                            instance.type = MeshType.valueOf(com.abubusoft.kripton.escape.a.b(xmlParser.g()));
                            skipRead = true;
                            break;
                        case "vertexCount":
                            Integer vertexCountinternalParseResult20 = Integer.parseInt(xmlParser.g());
                            instance.vertexCount = vertexCountinternalParseResult20 == null ? 0 : vertexCountinternalParseResult20;
                            skipRead = true;
                            break;
                        case "vertices":
                            instance.vertices = vertexBufferBindMap.parseOnXml(xmlParser, eventType);
                            skipRead = true;
                            break;
                        default:
                            skipRead = true;
                            break;
                    }
                    break;
                default:
                    skipRead = true;
                    break;
            }
        }
        return instance;
    }
}
