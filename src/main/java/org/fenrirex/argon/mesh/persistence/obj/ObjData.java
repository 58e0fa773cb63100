/*
 * Holds what ObjLoader reads from an OBJ file: vertex, normal and texture-coordinate lists, plus
 * triangles whose corners index into them. Indices are zero-based, and the loader stores -1 for a
 * missing texture or normal index.
 */
package org.fenrirex.argon.mesh.persistence.obj;

import java.util.ArrayList;

/*
 * Clase que agrupa la información básica de una malla
 * descrita por un formato .OBJ
 */

public final class ObjData 
{
	public static final class TexCoord
	{
		public float u;
		public float v;
		
		public TexCoord()
		{
			
		}
	}
	public static final class Vertex
	{
		public float x;
		public float y;
		public float z;
		
		public Vertex()
		{
			
		}
	}
	public static final class Face
	{
		/**
		 * Each array has one slot per triangle corner.
		 */
		public int[] vertexIndices;
		public int[] texIndices;
		public int[] normalIndices;
		public int[] extraIndices;
		
		public Face()
		{
			vertexIndices = new int[3];
			texIndices = new int[3];
			normalIndices = new int[3];
			extraIndices = new int[3];
		}
	}
	public static final class FaceVertex
	{
		public int index;
		public Vertex vertex;
		public Vertex normal;
		public TexCoord texCoord;
	}
	public String name;
	public ArrayList<Vertex> vertices;
	public ArrayList<Vertex> normals;
	public ArrayList<TexCoord> texCoords;
	public ArrayList<Face> faces;
}
