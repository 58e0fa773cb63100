/*
 * Reads a 3DS binary model from an Android raw resource and turns it into a MeshPart. Chunk
 * headers (a 2-byte id and a 4-byte length, little-endian) are read one after another in a flat
 * loop. Container chunks are stepped into by not skipping them, and chunks that are not needed are
 * skipped by their length. Object, vertex, face and texture-coordinate chunks append per-object
 * entries to shared list fields, indexed by currentObject. Faces are read against the vertices
 * already stored for that object, so vertices must come first. After the stream ends, buildMeshes
 * flattens every object into per-corner arrays, and load returns the first one.
 */
package org.fenrirex.argon.mesh.persistence.max3d;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.fenrirex.argon.math.Vector3;
import org.fenrirex.elio.ElioException;
import org.fenrirex.elio.logger.ElioLogger;

public final class Max3DSLoader extends BinaryReader
{
    /**
     * Maps the 16-bit chunk ids found in 3DS headers; load switches only on the ids listed here
     * and skips every other chunk by its stored length.
     */
    public enum ChunkType
    {
        IDENTIFIER_3DS      ( 0x4D4D ),
        MESH_BLOCK          ( 0x3D3D ),
        OBJECT_BLOCK        ( 0x4000 ),
        TRIMESH             ( 0x4100 ),
        VERTICES            ( 0x4110 ),
        FACES               ( 0x4120 ),
        TEXCOORD            ( 0x4140 ),
        TEX_MAP             ( 0xA200 ),
        TRI_MATERIAL        ( 0x4130 ),
        TEX_NAME            ( 0xA000 ),
        TEX_FILENAME        ( 0xA300 ),
        MATERIAL            ( 0xB000 );

        public final int value;

        private ChunkType( int value )
        {
            this.value = value;
        }
        /**
         * Scans the constants in order and returns null for an unlisted id. That includes the -1
         * that readChunkHeader produces at end of stream, which load treats as a chunk to skip.
         */
        public static ChunkType parseValue( int value )
        {
            for( ChunkType type : ChunkType.values() )
            {
                if( value == type.value )
                    return type;
            }
            return null;
        }                
    }


    public static MeshPart load( Context context , int resource )
    {
        try( InputStream in = context.getResources().openRawResource( resource ) )
        {
            // All parse state lives in loader fields, so a fresh instance for each call keeps
            // separate loads apart.
            Max3DSLoader loader = new Max3DSLoader();
            loader.meshes = new ArrayList<MeshPart>();
            loader.readChunkHeader( in );

            // The first header must carry 0x4D4D (bytes 4D 4D); any other value makes load return
            // null without reading further.
            if( loader.chunkId != ChunkType.IDENTIFIER_3DS.value )
                return null;

            ChunkType type;

            // Chunks are visited in file order. finished is set either by a negative header id or
            // by reaching the end of the stream inside skipChunk.
            while( !loader.finished )
            {
               loader.readChunkHeader( in );
                // Determinar el tipo de chunk
               type =  ChunkType.parseValue( loader.chunkId );

                // After the header read sets finished, this path still runs once more, and
                // skipChunk returns at once because it checks finished first.
                if( type == null )
                {
                    loader.skipChunk( in );
                    continue;
                }

                switch( type )
                {
                    // MESH_BLOCK, TRIMESH, TEX_MAP and MATERIAL hold sub-chunks with no leading
                    // data, so breaking here makes the next header read their first sub-chunk.
                    case MESH_BLOCK:
                        break;
                    case TRIMESH:
                        break;
                    case OBJECT_BLOCK:
                        // currentObject starts at -1, so the first object block becomes object 0,
                        // and readFaces uses this index to find that object's vertices. The name
                        // is a zero-terminated string that precedes the object's sub-chunks.
                        loader.currentObject++;
                        String name = readString( in );
                        loader.objectNames.add( name );
                        break;
                    case FACES:
                        loader.readFaces( in );
                        break;
                    case VERTICES:
                        loader.readVertices( in );
                        break;
                    case TEXCOORD:
                        loader.readTexCoords( in );
                        break;
                    case TEX_NAME:
                        loader.skipChunk( in );
                        break;
                    case TEX_FILENAME:
                        String texName = readString( in );
                        break;
                    case TEX_MAP:
                        break;
                    case MATERIAL:
                        break;
                    case TRI_MATERIAL:
                        loader.skipChunk( in );
                        break;

                    default:
                        loader.skipChunk( in );

                }
            }
            // Runs only once the whole stream has been read, when every object's positions,
            // indices and normals are in place.
            loader.buildMeshes();

            // Every object is built, but only the first part is returned; if no part was built,
            // ArrayList.get(0) throws IndexOutOfBoundsException.
            return loader.meshes.get(0);
        }
        catch( IOException e )
        {
            // I/O failures are logged and rethrown unchecked as ElioException, and the
            // try-with-resources still closes the resource stream.
            ElioLogger.fatal( e.getMessage() );
            e.printStackTrace();
            throw new ElioException( e );
        }

    }

    /**
     * Expands each object's indexed triangles into flat per-corner arrays. Output corner k copies
     * the position, texture coordinate and normal of vertex objIndices[k], and the index array
     * becomes simply 0..n-1. Objects are matched across the list fields by list position. Example:
     * indices [2,0,1] give the positions of vertices 2, 0 and 1, with indices [0,1,2].
     */
    private void buildMeshes()
    {
        final  int objectCount = positions.size();

        for( int objectIndex = 0; objectIndex < objectCount ; objectIndex++)
        {
            ArrayList<Integer> objIndices = faceIndices.get( objectIndex );
            ArrayList<Vector3> objPositions = positions.get( objectIndex );
            ArrayList<Vector3> objTextures = null;

            // The size check covers the case where no TEXCOORD chunk appeared at all; the texture
            // array then stays all zeros.
            if( texCoords.size() > 0)
            {
                objTextures = texCoords.get( objectIndex );
            }

            //TODO: validar indices

            ArrayList<Vector3> vertexNormals = this.vertexNormals.get(objectIndex);


            int indicesCount = objIndices.size();

            // Three floats per corner for positions and normals and two for texture coordinates,
            // so 4 triangles (12 indices) give 36, 36 and 24 entries.
            float[] vertPositions = new float[indicesCount * 3];
            float[] vertNormals = new float[indicesCount *3];
            float[] vertTexCoords = new float[indicesCount *2];
            int[] vertIndices = new int[indicesCount];

            int faceIndex, vertIndex, normalIndex, indexIndex, texIndex, valueIndex;
            normalIndex = indexIndex = texIndex = faceIndex = 0;
            Vector3 nVec;

            // Steps one triangle at a time. normalIndex is the running cursor into vertPositions,
            // texIndex into vertTexCoords and faceIndex into vertNormals.
            for( int i =0; i< indicesCount ; i+= 3)
            {
                vertIndex = objIndices.get(i);

                nVec =  objPositions.get( vertIndex );

                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.x;
                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.y;
                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.z;
                // The array slot is chosen before the post-increment runs, so vertIndices[k] is
                // set to k.
                vertIndices[indexIndex] = indexIndex++;

                vertIndex = objIndices.get(i + 1);

                nVec = objPositions.get( vertIndex );

                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.x;
                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.y;
                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.z;
                vertIndices[indexIndex] = indexIndex++;

                vertIndex = objIndices.get(i + 2);

                nVec = objPositions.get( vertIndex );

                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.x;
                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.y;
                valueIndex = normalIndex++;
                vertPositions[ valueIndex ] = nVec.z;
                vertIndices[indexIndex] = indexIndex++;

                //texturas
                if( objTextures != null && objTextures.size() > 0 )
                {

                    // Texture coordinates are looked up by the same vertex index as positions,
                    // since each vertex carries one coordinate.
                    nVec =  objTextures.get( objIndices.get(i) );
                    valueIndex = texIndex++;
                    vertTexCoords[ valueIndex] = nVec.x;
                    valueIndex = texIndex++;
                    vertTexCoords[ valueIndex ] = nVec.y;

                    nVec =  objTextures.get( objIndices.get(i+1) );
                    valueIndex = texIndex++;
                    vertTexCoords[ valueIndex ] = nVec.x;
                    valueIndex = texIndex++;
                    vertTexCoords[ valueIndex ] = nVec.y;

                    nVec =  objTextures.get( objIndices.get(i+2) );
                    valueIndex = texIndex++;
                    vertTexCoords[ valueIndex ] = nVec.x;
                    valueIndex = texIndex++;
                    vertTexCoords[ valueIndex ] = nVec.y;

                }

                //TODO:verificar indexada y coordenadas de origen
                nVec = vertexNormals.get( objIndices.get(i) );
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.x;
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.y;
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.z;

                nVec = vertexNormals.get( objIndices.get( i + 1 ) );
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.x;
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.y;
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.z;

                nVec = vertexNormals.get( objIndices.get( i+2) );
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.x;
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.y;
                valueIndex = faceIndex++;
                vertNormals[ valueIndex ] = nVec.z;
            }

            // Names are matched by object order, and positions.size() decides how many parts are
            // built.
            MeshPart part = new MeshPart( objectNames.get(objectIndex) );
            part.positions = vertPositions;
            part.normals = vertNormals;
            part.texCoords = vertTexCoords;
            part.indices = vertIndices;
            meshes.add( part );

        }
    }

    /**
     * Id and total length of the last chunk header read; the length counts the 6 header bytes as
     * well.
     */
    private int chunkId;
    private int chunkLength;
    private ArrayList<MeshPart> meshes;
    /**
     * Each list field gets one entry per matching chunk, in file order, and is read back by object
     * number.
     */
    private ArrayList<ArrayList<Vector3>> positions =
        new ArrayList<ArrayList<Vector3>>();
    private ArrayList<Vector3[]> faceNormals =
        new ArrayList<Vector3[]>();
    private ArrayList<ArrayList<Vector3>> vertexNormals
        = new ArrayList<ArrayList<Vector3>>();
    private ArrayList<ArrayList<Vector3>> texCoords
        = new ArrayList<ArrayList<Vector3>>();
    private ArrayList<ArrayList<Integer>> faceIndices =
        new ArrayList<ArrayList<Integer>>();
    private ArrayList<String> objectNames = new ArrayList<String>();

    /**
     * Set once the stream runs out, which ends the loop in load.
     */
    private boolean finished = false;
    /**
     * Index of the object whose sub-chunks are being read.
     */
    private int currentObject = -1;

    /**
     * Discards the rest of the current chunk byte by byte. Because chunkLength includes the
     * header, a length of 20 discards 14 bytes. Stops early and sets finished when the stream
     * ends.
     */
    private void skipChunk( InputStream in ) throws IOException
    {
        final int chunkBytes = this.chunkLength - 6; //sub. header
        int b = -1;

        for( int i=0; i < chunkBytes ; i++)
        {
            if( finished )
                break;
            b = in.read();
            finished = b < 0;
        }
    }
    /**
     * Reads an unsigned 16-bit count, then three little-endian floats (12 bytes) per vertex, and
     * appends them as one list.
     */
    private void readVertices( InputStream in ) throws IOException
    {
        final int vertexCount = readShort( in );

        ArrayList<Vector3> nVerts =
            new ArrayList<Vector3>();

        for(int vertC=0; vertC < vertexCount ; vertC++)
        {
            nVerts.add( new Vector3(
                    readFloat( in )
                    ,readFloat( in )
                    ,readFloat( in )
                            )
                );
        }

        positions.add( nVerts );
    }
    /**
     * Same layout as the vertex chunk but with two floats per entry; z is fixed at zero so the
     * pair fits a Vector3.
     */
    private void readTexCoords( InputStream in ) throws IOException
    {
        final int vertexCount = readShort( in );

        ArrayList<Vector3> nTexCoords =
            new ArrayList<Vector3>();

        for(int vertC=0; vertC < vertexCount ; vertC++)
        {
            nTexCoords.add( new Vector3(
                    readFloat( in )
                    ,1.0f - readFloat( in ) //1 - v porq el origen del tex es invertido
                    ,0.0f
                            )
                );
        }


        texCoords.add( nTexCoords );
    }

    /**
     * Stores the triangle indices, then builds per-vertex normals by summing the unit normals of
     * every face that uses a vertex and normalising the sum. Example: a vertex on two faces with
     * normals (0,0,1) and (1,0,0) sums to (1,0,1), which normalises to about (0.707,0,0.707).
     */
    private void readFaces( InputStream in ) throws IOException
    {
        final int faceCount = readShort( in );
        final Vector3[] nFaceNormals = new Vector3[faceCount];

        ArrayList<Integer> nIndices =
            new ArrayList<Integer>();

        ArrayList<Vector3> currentVertices;
        // This local shadows the field of the same name, which is why the field is reached through
        // this further down.
        final int[] faceIndices = new int[3];

        boolean hasVertex;

        for(int faceC=0; faceC < faceCount ; faceC++)
        {
            //leer indices
            faceIndices[0] = readShort( in );
            faceIndices[1] = readShort( in );
            faceIndices[2] = readShort( in );

            //flags mat?
            readShort( in );

            //vertices de la malla ya deben estar parseados
            currentVertices = positions.get( currentObject );

            nIndices.add( faceIndices[0] );
            nIndices.add( faceIndices[1] );
            nIndices.add( faceIndices[2] );

            //producto cruz
            //( c - a ) x ( b - a )
            // c = currentVertices[i+2]
            // a = currentVertices[i]
            // b = currentVertices[i+1]

            Vector3 v = currentVertices.get( faceIndices[0] );
            Vector3 w = currentVertices.get( faceIndices[2] );
            Vector3 u = currentVertices.get( faceIndices[1] );
            Vector3 f = Vector3.crossProduct(
                            Vector3.subtract( w , v ) ,
                            Vector3.subtract( u , v )
                        );
            // Normalising here makes every face count equally in the per-vertex sums, whatever its
            // area.
            f.normalize();

            nFaceNormals[faceC] = f;
        }

        faceNormals.add( new Vector3[ faceCount ] );
        this.faceIndices.add( nIndices );

        final int pointsCount = positions.get( currentObject ).size();
        final int indicesCount = nIndices.size(); // faceCount * 3

        ArrayList<Vector3> nNormals =
            new ArrayList<Vector3>();
        Vector3 nVertex;

        //normal por vertice
        for(int i = 0; i < pointsCount ; i++ )
        {
            // Each vertex scans the whole index list, so the cost grows with vertex count times
            // face count.
            nVertex = new Vector3();

            //verificar si es cara de algun triangulo
            for( int j =0; j < indicesCount ; j+= 3)
            {
                faceIndices[0] = nIndices.get(j);
                faceIndices[1] = nIndices.get(j + 1);
                faceIndices[2] = nIndices.get(j + 2);

                hasVertex =  false;
                for( int k =0; k < 3 ; k++)
                    hasVertex = hasVertex || faceIndices[k] == i;

                if( hasVertex )
                    nVertex.add( nFaceNormals[ j / 3 ] );
            }

            nVertex.normalize();

            nNormals.add( nVertex );
        }

        this.vertexNormals.add( nNormals );
    }
    /**
     * At end of stream readShort returns -1, and that negative id is what marks finished.
     */
    private void readChunkHeader( InputStream in ) throws IOException
    {
        chunkId = readShort( in );
        chunkLength = readInt( in );

        finished = chunkId < 0;
    }


    /**
     * Reads bytes up to a zero byte or the end of the stream, and each byte becomes one char.
     */
    private static String readString( InputStream in )  throws IOException
    {
        String nString = new String();
        char c;

        while( true )
        {
            int b = in.read();
            // The cast through byte sign-extends, so a byte 0xE9 becomes char U+FFE9 rather than
            // U+00E9. A zero byte ends the string, and so does -1 at end of stream.
            c = (char)(byte)b;

            if( b <= 0 )
                break;

            nString+= c;

        }
        return nString;
    }

    @Override
    protected final int readInt(InputStream is) throws IOException {
        // Little-endian, lowest byte first, so bytes 10 00 00 00 give 16. If the stream has
        // already ended, the four -1 reads combine to -1.
        return is.read() |
               (is.read() << 8) |
               (is.read() << 16) |
               (is.read() << 24);
    }

    @Override
    protected final int readShort(InputStream is) throws IOException {
        // Low byte first, giving 0 to 65535 when both bytes are present; bytes 4D 4D give 0x4D4D.
        return is.read() | (is.read() << 8);
    }

    @Override
    protected final float readFloat(InputStream is) throws IOException {
        // Reinterprets the little-endian 32-bit pattern as an IEEE 754 float, so bytes 00 00 80 3F
        // read as 1.0.
        return Float.intBitsToFloat( readInt( is ) );
    }
}
