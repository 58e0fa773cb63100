/*
 * Reads a Wavefront OBJ text resource line by line into ObjData. A "# object" comment sets the
 * name. v, vn, vt and f records fill four lists, which are attached to the result once the stream
 * is exhausted. Faces keep their first three corners, with one-based indices converted to
 * zero-based. load opens the raw resource and hands the stream to parse, which returns the filled
 * data.
 */
package org.fenrirex.argon.mesh.persistence.obj;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.fenrirex.elio.ElioException;
import org.fenrirex.elio.logger.ElioLogger;

/*
 * Clase que implementa el parser para archivos
 * de texto del formato .OBJ, de Wavefront utilizado
 * comúnmente para mallas tridimensionales 
 */

public final class ObjLoader 
{
	
	private static ObjData parse( InputStream in)
	{
	
		
		ObjData data = new ObjData();
		
		ArrayList<ObjData.Vertex> vertices = new ArrayList<ObjData.Vertex>();
		ArrayList<ObjData.Vertex> normals = new ArrayList<ObjData.Vertex>();
		ArrayList<ObjData.TexCoord> texCoords = new ArrayList<ObjData.TexCoord>();
		ArrayList<ObjData.Face> faces = new ArrayList<ObjData.Face>();

		// Closing the reader also closes the stream passed in, on every path.
		try( BufferedReader reader = new BufferedReader(new InputStreamReader( in ) ) )
		{ 
			String line = reader.readLine();
			while( line != null )
			{
				// Trimming and splitting on runs of whitespace tolerates indentation and repeated
				// spaces between fields; the "# object" test below uses the untrimmed line.
				final String[] cmdParts = line.trim().split("\\s+");
				if( line.startsWith("# object") )
				{
					data.name = line.replace( "# object" , "" )
									.trim();
				}
				else if( cmdParts.length > 1 )
				{
					String cmd = cmdParts[0];
					
					if( cmd.equals("v"))
					{
						ObjData.Vertex nVec =
								new ObjData.Vertex();
						nVec.x = Float.valueOf( cmdParts[1] );
						nVec.y = Float.valueOf( cmdParts[2] );
						nVec.z = Float.valueOf( cmdParts[3] );
						vertices.add( nVec );
						
					}
					else if( cmd.equals("vn"))
					{
						ObjData.Vertex nVec =
								new ObjData.Vertex();
						nVec.x = Float.valueOf( cmdParts[1] );
						nVec.y = Float.valueOf( cmdParts[2] );
						nVec.z = Float.valueOf( cmdParts[3] );
						normals.add( nVec );
					}
					else if( cmd.equals("vt"))
					{
						ObjData.TexCoord nCoord =
								new ObjData.TexCoord();
						nCoord.u = Float.valueOf( cmdParts[1] );
						nCoord.v = Float.valueOf( cmdParts[2] ); 
						texCoords.add( nCoord );
					}
					else if( cmd.equals("f"))
					{
						ObjData.Face face = new ObjData.Face();
						// Only the first three corners are read, so any further corners of a
						// larger polygon are dropped.
						for( int i=0; i<3; i++)
						{
							// A corner 5/2/7 gives vertex 4, texture 1 and normal 6. A corner 5//7
							// has an empty middle part, so the texture index stays -1 and the
							// normal is 6. A corner 5/2 leaves the normal at -1.
							String[] faceparts = cmdParts[i+1].split("/");
							face.vertexIndices[i] = 
									Integer.valueOf( faceparts[0] ) - 1 ;
							face.texIndices[i] =  -1;
							face.normalIndices[i] = -1;
							if( faceparts.length > 1 
									&& faceparts[1].length() > 0 )
								face.texIndices[i] = 
									Integer.valueOf( faceparts[1] ) - 1 ;
							if( faceparts.length > 2 )
								face.normalIndices[i] =
									Integer.valueOf( faceparts[2] ) - 1 ;
						}
						faces.add( face );	
					}
				}
				line = reader.readLine();
			}
			
			int faceCount = faces.size();
			
			// The lists are attached only after the whole stream has been read without error.
			data.vertices = vertices;
			data.texCoords = texCoords;
			data.normals = normals;
			data.faces = faces;
		} 
		catch ( IOException e ) 
		{  
			ElioLogger.fatal( e.getMessage() );
			e.printStackTrace();
			throw new ElioException( e );
		} 
		return data;
	}
	
	/**
	 * Any failure opening or parsing the raw resource, including a malformed number, is logged and
	 * rethrown as ElioException.
	 */
	public static ObjData load( Context context , int resource )
	{
		try
		{
			InputStream in = context.getResources().openRawResource( resource );
			return parse( in );
		}
		catch( Exception e )
		{
			ElioLogger.fatal( e.getMessage() );
			e.printStackTrace();
			throw new ElioException( e );
		}

	}
	
	

}
