/*
 * Builds Shader objects: it reads both GLSL sources from raw resources, compiles each, links them
 * into a program, and then fills in the new shader's program id, options and locations. Every
 * failure goes through fail, which logs it as fatal and returns an ElioException for the caller to
 * throw.
 */
package org.fenrirex.argon.shader;

import android.opengl.GLES20;

import org.fenrirex.argon.ArgonContext;
import org.fenrirex.argon.ResourceIds.RawResources;
import org.fenrirex.elio.ElioException;
import org.fenrirex.elio.logger.ElioLogger;
import org.fenrirex.elio.resource.CacheFiles;

/**
 * Makes shaders from the GLSL sources in raw resources.
 */
public final class ShaderManager {

	/**
	 * One shared instance; the class keeps no other state.
	 */
	private static final ShaderManager instance = new ShaderManager();

	public static ShaderManager getInstance() {
		return instance;
	}

	/**
	 * Compiles the two raw sources, links them into a new shaderClass, which needs a no-argument
	 * constructor, and looks up its locations. A failed compile or link is logged and thrown as
	 * ElioException.
	 */
	public <T extends Shader> T createShader(int vertexRawId, int fragmentRawId, Class<T> shaderClass, ShaderOptions options) {
		T shader;
		int vertexShader;
		int fragmentShader;
		try {
			shader = shaderClass.newInstance();
			vertexShader = compile(GLES20.GL_VERTEX_SHADER, CacheFiles.readRawResource(ArgonContext.get(), vertexRawId));
			fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, CacheFiles.readRawResource(ArgonContext.get(), fragmentRawId));
		} catch (ElioException e) {
			// Already logged by fail, so it is passed on unchanged.
			throw e;
		} catch (Exception e) {
			// Other failures, such as a class without an accessible no-argument constructor, are
			// logged and wrapped with their message only.
			throw fail(e.getMessage());
		}

		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);
		int[] status = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		if (status[0] == 0) {
			String log = GLES20.glGetProgramInfoLog(program);
			// The failed program is deleted before the error is raised.
			GLES20.glDeleteProgram(program);
			throw fail("link of " + shaderClass.getSimpleName() + " failed: " + log);
		}

		shader.programId = program;
		// Options must be set before setupHandles, which sizes its texture arrays from them.
		shader.options = options;
		shader.setupHandles();
		return shader;
	}

	/**
	 * The engine's own shaders: ShaderColor.
	 */
	public <T extends Shader> T createBuiltInShader(Class<T> shaderClass) {
		if (shaderClass == ShaderColor.class) {
			return createShader(RawResources.shader_color_vertex, RawResources.shader_color_fragment, shaderClass, ShaderOptions.build());
		}
		// Any class other than ShaderColor has no built-in sources.
		throw fail("no built-in shader " + shaderClass.getName());
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) {
			String log = GLES20.glGetShaderInfoLog(shader);
			GLES20.glDeleteShader(shader);
			throw fail("compile failed: " + log);
		}
		return shader;
	}

	/**
	 * Returns rather than throws, so call sites read throw fail(...) and the compiler sees that
	 * branch end.
	 */
	private static ElioException fail(String message) {
		ElioLogger.fatal(message);
		return new ElioException(message);
	}
}
