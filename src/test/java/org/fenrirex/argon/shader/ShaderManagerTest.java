/*
 * Loads shaders through ShaderManager with GLES20 replaced by RecordingGLES20, a Robolectric
 * shadow. The shadow records the GLSL sources, the uniform names looked up, the float values set
 * and the draw calls, and can make compiles fail. The wave test checks every uniform looked up is
 * declared in the sources, that setPercentage and setInitialValue reach their locations, and that
 * a square sprite is drawn as a four-vertex strip. The other tests load the built-in colour shader
 * and force a failed compile. The shadow's state is static, so reset clears the sources, uniform
 * names and failure flag before each test.
 */
package org.fenrirex.argon.shader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenrirex.argon.math.Matrix4x4;
import org.fenrirex.argon.mesh.MeshDescriptor;
import org.fenrirex.argon.mesh.MeshFactory;
import org.fenrirex.argon.mesh.MeshSprite;
import org.fenrirex.argon.shader.drawers.DefaultDrawer;
import org.fenrirex.elio.ElioException;
import org.fenrirex.waves.resources.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** Shaders from raw GLSL: uniforms found in the sources and set, a failed compile, a draw. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShaderManagerTest.RecordingGLES20.class)
public class ShaderManagerTest {

	/** The host's no-op GL, recording sources, uniform lookups and values, and draws. */
	@Implements(GLES20.class)
	public static class RecordingGLES20 extends ShadowGLES20 {
		static final StringBuilder sources = new StringBuilder();
		static final List<String> uniforms = new ArrayList<String>();
		static final Map<Integer, Float> values = new HashMap<Integer, Float>();
		static final List<String> draws = new ArrayList<String>();
		static boolean compileFails;

		@Implementation
		protected static void glShaderSource(int shader, String source) {
			sources.append(source);
		}

		@Implementation
		protected static int glGetUniformLocation(int program, String name) {
			uniforms.add(name);
			// The location is the 1-based position of the name in uniforms, so a uniform's
			// location is its indexOf + 1.
			return uniforms.size();
		}

		@Implementation
		protected static void glUniform1f(int location, float value) {
			// Values are keyed by location, so a later set of the same uniform replaces the
			// earlier value.
			values.put(location, value);
		}

		@Implementation
		protected static void glDrawArrays(int mode, int first, int count) {
			draws.add(mode + ":" + first + ":" + count);
		}

		@Implementation
		protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
			// Every status query returns 1, or 0 when compileFails is set, and that 0 is what
			// makes ShaderManager report a failed compile.
			params[offset] = compileFails ? 0 : 1;
		}
	}

	@Before
	public void reset() {
		RecordingGLES20.sources.setLength(0);
		RecordingGLES20.uniforms.clear();
		RecordingGLES20.compileFails = false;
	}

	@Test
	public void waveShaderGetsItsUniformsAndDraws() {
		Shader shader = ShaderManager.getInstance().createShader(R.raw.wave_vertex, R.raw.wave_fragment, Shader.class, ShaderOptions.build());
		for (String name : RecordingGLES20.uniforms) {
			// (?s) lets .* cross line breaks, so each name needs a declaration of the form uniform
			// type name; somewhere in the loaded sources.
			assertTrue(name, RecordingGLES20.sources.toString().matches("(?s).*uniform \\w+ " + name + ";.*"));
		}
		shader.setPercentage(0.25f);
		shader.setInitialValue(0.4f);
		// indexOf + 1 turns the lookup order back into the location that glGetUniformLocation
		// returned.
		assertEquals(0.25f, RecordingGLES20.values.get(RecordingGLES20.uniforms.indexOf("u_percentage") + 1), 0);
		assertEquals(0.4f, RecordingGLES20.values.get(RecordingGLES20.uniforms.indexOf("u_initialValue") + 1), 0);

		MeshSprite square = MeshFactory.createSquare(10, MeshDescriptor.createDefault());
		shader.setVertexCoordinatesArray(square.vertices);
		shader.setTextureCoordinatesArray(0, square.textures[0]);
		Matrix4x4 mvp = new Matrix4x4();
		mvp.setIdentity();
		DefaultDrawer.draw(shader, square, mvp);
		// The last draw is the square: a strip starting at vertex 0 and drawing four vertices.
		assertEquals(GLES20.GL_TRIANGLE_STRIP + ":0:4", RecordingGLES20.draws.get(RecordingGLES20.draws.size() - 1));
	}

	@Test
	public void builtInColorShaderReadsItsRaws() {
		ShaderColor shader = ShaderManager.getInstance().createBuiltInShader(ShaderColor.class);
		// The built-in shader's sources are read from raws and passed to glShaderSource, where the
		// colour attribute shows up.
		assertTrue(RecordingGLES20.sources.toString().contains("attribute vec4 a_color;"));
		assertTrue(shader.programId > 0);
	}

	@Test
	public void failedCompileIsReported() {
		// Set after reset has run, so only this test's compiles fail.
		RecordingGLES20.compileFails = true;
		try {
			ShaderManager.getInstance().createBuiltInShader(ShaderColor.class);
			// Reached only if createBuiltInShader returns instead of throwing ElioException.
			fail();
		} catch (ElioException expected) {
			assertTrue(expected.getMessage().startsWith("compile failed"));
		}
	}
}
