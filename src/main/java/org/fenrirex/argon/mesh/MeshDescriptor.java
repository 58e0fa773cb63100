package org.fenrirex.argon.mesh;

import org.fenrirex.argon.texture.TextureAspectRatioType;
import org.fenrirex.argon.vbo.AttributeBuffer;
import org.fenrirex.argon.vbo.BufferConfig;

/**
 * Descrive come creare una mesh, è utilizzato nella factory {@link MeshFactory}
 * 
 *
 */
public final class MeshDescriptor {
	
	public boolean colorsEnabled;
	
	/**
	 * indica se la mesh è flippata.
	 */
	public boolean flipped;
	
	/**
	 * indica il numero di coordinate texture.
	 */
	public int uvSetCount;
	
	public boolean texturesEnabled;
	
	public int texturesCount;
	
	public boolean indexesEnabled;

	public boolean normalsEnabled;
	
	/**
	 * indica se è un oggetto da renderizzare
	 */
	public boolean enabled;
	
	public AttributeBuffer.AttributeDimensionType dimensionType;
	
	/**
	 * scala dell'oggetto rispetto alla mesh definita in una singola unità sull'asse origine.
	 */
	public MeshScale scale;
	
	/**
	 * indica il numero di attributi definiti tramite vertex array attribute
	 */
	public int attributesCount;
	
	/**
	 * indica se i vertici della mesh devono essere salvati
	 */
	public boolean vertexEnabled;
	
	/**
	 * tipo di mesh
	 */
	public Class<? extends Mesh> meshClass;
	
	public BufferConfig bufferConfig;
	
	/**
	 * Defaults are the plain Mesh class, vertices on, one UV set, a scale of 1, not flipped and
	 * enabled. Indexes, normals, colors and textures are off. texturesCount and attributesCount
	 * stay 0 and dimensionType stays null. bufferConfig comes from BufferConfig.create().
	 */
	public static MeshDescriptor createDefault() {
		MeshDescriptor result = new MeshDescriptor();
		
		result.meshClass=Mesh.class;
		result.vertexEnabled = true;
		result.vertexEnabled = true;
		result.uvSetCount=1;
		
		float scale=(float)(1.0 / (TextureAspectRatioType.RATIO1_1.aspectXY));
		result.scale=new MeshScale(scale);			
		result.flipped=false;
		result.scale=new MeshScale(1.0F);
		result.indexesEnabled=false;
		result.normalsEnabled=false;
		result.enabled=true;
		result.colorsEnabled=false;
		result.texturesEnabled=false;
	
		result.bufferConfig=BufferConfig.create();
		
		return result;
	}
}
