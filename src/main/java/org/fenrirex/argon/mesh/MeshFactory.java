package org.fenrirex.argon.mesh;

import android.graphics.Color;

import org.fenrirex.argon.mesh.modifiers.ColorModifier;
import org.fenrirex.argon.vbo.BufferManager;
import org.fenrirex.argon.vbo.BufferOptions;
import org.fenrirex.argon.vbo.TextureBuffer;
import org.fenrirex.elio.ElioException;
import org.fenrirex.elio.logger.ElioLogger;

public abstract class MeshFactory {

	/**
	 * Reflection call to create a mesh based on descriptor definition.
	 */
	public static Mesh createMesh(MeshDescriptor descriptor) {
		// meshClass needs an accessible no-argument constructor. Any failure, including a null
		// meshClass, is logged and rethrown as ElioException.
		try {
			return descriptor.meshClass.newInstance();
		} catch (Exception e) {
			ElioLogger.fatal(e.getMessage());
			e.printStackTrace();

			throw new ElioException(e.getMessage());
		}
	}

	/**
	 * A square of edge size, centred on the origin.
	 */
	public static MeshSprite createSquare(float size, MeshDescriptor descriptor) {
		return createSprite(size, size, descriptor);
	}

	/**
	 * A rectangle of width x height, centred on the origin.
	 */
	public static MeshSprite createRectangle(int width, int height, MeshDescriptor descriptor) {
		return createSprite(width, height, descriptor);
	}

	/**
	 * Four vertices drawn as a strip: top-left, bottom-left, top-right, bottom-right. UV (0,0) is
	 * the top-left corner of the texture, or its bottom-left when the descriptor is flipped. One UV
	 * set per descriptor.uvSetCount when vertexEnabled; white colours when colorsEnabled.
	 */
	private static MeshSprite createSprite(float width, float height, MeshDescriptor descriptor) {
		MeshSprite mesh = new MeshSprite();
		BufferManager manager = BufferManager.instance();
		float x = width * descriptor.scale.x / 2f;
		float y = height * descriptor.scale.y / 2f;

		mesh.drawMode = MeshDrawModeType.TRIANGLE_STRIP;
		mesh.vertexCount = 4;
		mesh.vertices = manager.createVertexBuffer(4, BufferOptions.instance().vertexAllocation);
		mesh.vertices.coords = new float[] { -x, y, 0, -x, -y, 0, x, y, 0, x, -y, 0 };
		mesh.vertices.update();
		mesh.boundingBox.set(2 * x, 2 * y, 0);
		mesh.boundingSphereRadius = (float) Math.sqrt(x * x + y * y);

		mesh.texturesEnabled = descriptor.vertexEnabled;
		if (descriptor.vertexEnabled) {
			float top = descriptor.flipped ? 1 : 0;
			mesh.texturesCount = descriptor.uvSetCount;
			mesh.textures = new TextureBuffer[descriptor.uvSetCount];
			for (int i = 0; i < mesh.textures.length; i++) {
				mesh.textures[i] = manager.createTextureBuffer(4, descriptor.bufferConfig.textureAllocation);
				mesh.textures[i].coords = new float[] { 0, top, 0, 1 - top, 1, top, 1, 1 - top };
				mesh.textures[i].update();
			}
		}

		mesh.colorsEnabled = descriptor.colorsEnabled;
		if (descriptor.colorsEnabled) {
			mesh.colors = manager.createColorBuffer(4, descriptor.bufferConfig.colorAllocation);
			ColorModifier.applyFlatColor(mesh, Color.WHITE, true);
			mesh.colors.update();
		}
		return mesh;
	}

}
