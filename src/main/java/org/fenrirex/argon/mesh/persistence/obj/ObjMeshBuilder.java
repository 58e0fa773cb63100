/*
 * Turns ObjData into a Mesh drawn as plain triangles. Each face writes three vertices of its own
 * in face order, and no index buffer is used. populate fills the position buffer while tracking
 * per-axis minimum and maximum, then sets the bounding box and sphere radius. It then fills
 * texture, normal and colour buffers, but only when the descriptor enables them and, for textures
 * and normals, the data has them. update is called on each buffer after it is written.
 * BufferLayout derives, with BitUtils.bitsRequired, the bit widths for the vertex and
 * texture-coordinate counts.
 */
package org.fenrirex.argon.mesh.persistence.obj;

import org.fenrirex.argon.math.BitUtils;
import org.fenrirex.argon.mesh.Mesh;
import org.fenrirex.argon.mesh.MeshDescriptor;
import org.fenrirex.argon.mesh.MeshDrawModeType;
import org.fenrirex.argon.mesh.modifiers.ColorModifier;
import org.fenrirex.argon.vbo.BufferManager;
import org.fenrirex.argon.vbo.BufferOptions;
import org.fenrirex.argon.vbo.TextureBuffer;

public abstract class ObjMeshBuilder 
{
	public static final class BufferLayout
	{
		public int vertexIndexBits;
		public int textureIndexBits;
		public int hasTextures;
		public int hasNormals;
		
		public BufferLayout( final ObjData data , final MeshDescriptor descriptor )
		{
			final int vertex_count = data.vertices.size();
			// Texture coordinates are counted only when descriptor.vertexEnabled is set, otherwise
			// a count of 1 is used; hasTextures follows the same flag.
			final int texcoord_count = descriptor.vertexEnabled ? data.texCoords.size() : 1;
			
			hasNormals = descriptor.normalsEnabled ? 1 : 0;
			hasTextures = descriptor.vertexEnabled ? 1 : 0;
			
			vertexIndexBits = BitUtils.bitsRequired( vertex_count );
			textureIndexBits = BitUtils.bitsRequired( texcoord_count );
		}
	}
	
	
	public static void populate( final ObjData data , final Mesh mesh , final MeshDescriptor descriptor )
	{
		final int faceCount = data.faces.size();
		
		// Vertices are not shared between faces, so a 100-face mesh gets 300 vertices.
		mesh.vertexCount = faceCount * 3;
		mesh.vertices = BufferManager.instance().createVertexBuffer( mesh.vertexCount , BufferOptions.instance().vertexAllocation );
	
		mesh.name = data.name;
		
		// Both bounds start at zero, so the tracked range always includes the origin: x values
		// from 2 to 5 give a width of 5.
		float[] vMin = new float[]{
				0,0,0
			};
		float[] vMax = new float[]{
			0,0,0
		};
		
		for( int index = 0; index < faceCount ; index++ )
		{
			final ObjData.Face face = data.faces.get( index );
			
			for( int vertC = 0; vertC < 3 ; vertC++ )
			{
				int faceIndex = face.vertexIndices[vertC];
				ObjData.Vertex currentVertex = data.vertices.get( faceIndex );
				
				// Three floats per corner and three corners per face, so face 2, corner 1 starts
				// at 3*(1+3*2) = 21.
				int vec3i = 0 + 3 * ( vertC + 3 * index );
				
				mesh.vertices.coords[vec3i + 0] = currentVertex.x;
				mesh.vertices.coords[vec3i + 1] = currentVertex.y;
				mesh.vertices.coords[vec3i + 2] = currentVertex.z;
				
				if( vMin[0] > currentVertex.x )
					vMin[0] = currentVertex.x; 
				if( vMin[1] > currentVertex.y )
					vMin[1] = currentVertex.y;
				if( vMin[2] > currentVertex.z )
					vMin[2] = currentVertex.z;
				
				if( vMax[0] < currentVertex.x )
					vMax[0] = currentVertex.x; 
				if( vMax[1] < currentVertex.y )
					vMax[1] = currentVertex.y;
				if( vMax[2] < currentVertex.z )
					vMax[2] = currentVertex.z;
			
			}
		}
		mesh.vertices.update();
		
		// The box extents are the absolute max-minus-min spans. The radius set next is sqrt(3)/2
		// times the width alone, so a width of 2 gives about 1.732 whatever the height and depth.
		mesh.boundingBox.set( Math.abs( vMax[0] - vMin[0] ) , Math.abs( vMax[1] - vMin[1] ) , Math.abs( vMax[2] - vMin[2] ) );
		
		//TODO: revisar diagonal utilera
		mesh.boundingSphereRadius = (float) ( Math.sqrt( 3 )  / 2 * mesh.boundingBox.width );
		
		// Textures are written only when descriptor.vertexEnabled is set and the file had vt
		// lines; all uvSetCount buffers receive identical coordinates.
		if( descriptor.vertexEnabled && data.texCoords.size() > 0 )
		{
			mesh.texturesEnabled = true;
			mesh.texturesCount = descriptor.uvSetCount;
			mesh.textures = new TextureBuffer[descriptor.uvSetCount]; 
			
			for( int i=0; i < mesh.textures.length; i++)
				mesh.textures[i] = BufferManager.instance().createTextureBuffer( mesh.vertexCount, descriptor.bufferConfig.textureAllocation );
			
			for( int index = 0; index < faceCount ; index++ )
			{
				final ObjData.Face face = data.faces.get( index );
				
				for( int vertC = 0; vertC < 3 ; vertC++ )
				{
					int coordIndex = face.texIndices[vertC];
					ObjData.TexCoord currentCoord = data.texCoords.get( coordIndex );
							
					// Two floats per corner, so face 2, corner 1 starts at 1*2 + 2*6 = 14.
					int vec2i =  vertC * 2 + index * 3 * 2;
					
					for( int i=0; i < mesh.textures.length; i++)
					{
						mesh.textures[i].coords[vec2i + 0] = currentCoord.u;
						// 1 - v porque el origen es arriba-izquierda y se requiere abajo izquierda
						mesh.textures[i].coords[vec2i + 1] = 1 - currentCoord.v;
					}	
				}
			}
			for( int i=0; i < mesh.textures.length; i++)
			{
				mesh.textures[i].update();
			}
		}
		else
			mesh.texturesEnabled = false;
		
		// Normals use the same per-corner layout as positions and are taken through the face's
		// normal indices.
		if( descriptor.normalsEnabled && data.normals.size() > 0 )
		{
			mesh.normalsEnabled = true;
			mesh.normals = BufferManager.instance().createVertexBuffer( mesh.vertexCount, descriptor.bufferConfig.normalAllocation );
			
			for( int index = 0; index < faceCount ; index++ )
			{
				final ObjData.Face face = data.faces.get( index );
							
				for( int vertC = 0; vertC < 3 ; vertC++ )
				{
					int normallIndex = face.normalIndices[vertC];
					ObjData.Vertex currentNormal = data.normals.get( normallIndex );
							
					int vec3i =  vertC * 3 + index * 3 * 3;
					
					mesh.normals.coords[vec3i + 0] = currentNormal.x;
					mesh.normals.coords[vec3i + 1] = currentNormal.y;
					mesh.normals.coords[vec3i + 2] = currentNormal.z;
				}
			}
			mesh.normals.update();
		}
		else
			mesh.normalsEnabled = false;
		
		if( descriptor.colorsEnabled )
		{
			mesh.colorsEnabled = true;
			mesh.colors = BufferManager.instance().createColorBuffer( mesh.vertexCount, descriptor.bufferConfig.colorAllocation );
			ColorModifier.applyFlatColor( mesh , -1 , true );
			mesh.colors.update();
		}
		else
			mesh.colorsEnabled = false;
				
		// With indexing off, the mesh is drawn straight from vertex order, three vertices per
		// triangle.
		mesh.indexesCount = 0;
		mesh.indexesEnabled = false; 
		
		mesh.drawMode = MeshDrawModeType.TRIANGLES;
	}
}
