/*
 * Turns ConfigOptions into an EGL attribute list for eglChooseConfig, then picks one config from
 * the candidates and can dump a config's attributes as text. Because EGL treats size attributes as
 * lower bounds, the driver may return configs with more bits than were asked for. chooseConfig
 * therefore re-reads each candidate through getConfigAttrib and keeps only exact colour matches,
 * preferring multisampled or coverage-sampled ones when multisampling is enabled.
 */
package org.fenrirex.argon.android.surfaceview16;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import android.opengl.EGL14;

import org.fenrirex.argon.android.surfaceview.ConfigOptions;

/**
 * Provides EGL configuration management
 */
public abstract class EglConfigHelper {
	
	/**
	 * One-element output buffer shared by every getConfigAttrib call, so each result must be read
	 * before the next query overwrites it.
	 */
	private static int[] attribValue = new int[1];
	
	/**
	 * Get attribute value of given configuration
	 * 
	 * @param egl Current EGL context
	 * @param display Current display
	 * @param config Configuration object to examine
	 * @param attribName Attribute id enum
	 * @return Attribute value of given configuration
	 * @see EGL10#eglGetConfigAttrib(EGLDisplay, EGLConfig, int, int[])
	 */	
	private static int getConfigAttrib(EGL10 egl, EGLDisplay display,
			EGLConfig config, int attribName) {

		// A failed query returns 0, so an attribute the driver cannot report counts as zero bits;
		// in chooseConfig this rejects the config whenever the requested depth or stencil value is
		// above 0.
		boolean success = egl.eglGetConfigAttrib(display, config, attribName,
				attribValue);
		if (success) {
			return attribValue[0];
		}
		return 0;
	}

	/**
	 * Build EGL configuration specification by given options.
	 * 
	 * @param options Context configuration options
	 * @return EGL configuration specification
	 * @see EGL10#eglChooseConfig(EGLDisplay, int[], EGLConfig[], int, int[])
	 */
	public static int[] buildConfigSpec(ConfigOptions options) {

		ExtendedConfigOptions extOptions = ExtendedConfigOptions.DONT_CARE;

		// Kept as a flat list of attribute/value pairs, which EGL reads two ints at a time up to
		// EGL_NONE.
		List<Integer> configSpec = new ArrayList<Integer>();

		// RGB_565 asks for 5/6/5 colour bits without an alpha entry, and RGBA_8888 asks for 8 bits
		// per channel; any other format adds no colour entries.
		switch (options.displayFormat) {
			case RGB_565:
				configSpec.add(EGL10.EGL_RED_SIZE);
				configSpec.add(5);
				configSpec.add(EGL10.EGL_GREEN_SIZE);
				configSpec.add(6);
				configSpec.add(EGL10.EGL_BLUE_SIZE);
				configSpec.add(5);
				break;
			case RGBA_8888:
				configSpec.add(EGL10.EGL_ALPHA_SIZE);
				configSpec.add(8);
				configSpec.add(EGL10.EGL_RED_SIZE);
				configSpec.add(8);
				configSpec.add(EGL10.EGL_GREEN_SIZE);
				configSpec.add(8);
				configSpec.add(EGL10.EGL_BLUE_SIZE);
				configSpec.add(8);
				break;
			default:
				break;
		}

		// NONE writes an explicit depth of 0 rather than omitting the pair; an unlisted value adds
		// nothing.
		switch (options.depthSize) {
			case NONE:
				configSpec.add(EGL10.EGL_DEPTH_SIZE);
				configSpec.add(0);
				break;
			case DEPTH_SIZE_16:
				configSpec.add(EGL10.EGL_DEPTH_SIZE);
				configSpec.add(16);
				break;
			case DEPTH_SIZE_24:
				configSpec.add(EGL10.EGL_DEPTH_SIZE);
				configSpec.add(24);
				break;
			default:
		}

		// This switch has no default, so a stencilSize value not named here adds no entry.
		switch (options.stencilSize) {
			case NONE:
				configSpec.add(EGL10.EGL_STENCIL_SIZE);
				configSpec.add(0);
				break;
			case STENCIL_SIZE_8:
				configSpec.add(EGL10.EGL_STENCIL_SIZE);
				configSpec.add(8);
				break;
		}

		// Only the three listed versions restrict EGL_RENDERABLE_TYPE; OPENGL_ES_3 and
		// OPENGL_ES_3_1 share one case and request the same mask.
		switch (options.clientVersion) {
			case OPENGL_ES_2:
				configSpec.add(EGL10.EGL_RENDERABLE_TYPE);
				configSpec.add(EGL14.EGL_OPENGL_ES2_BIT);
				break;
			case OPENGL_ES_3:
			case OPENGL_ES_3_1:
				configSpec.add(EGL10.EGL_RENDERABLE_TYPE);
				// EGL_OPENGL_ES_BIT | EGL_OPENGL_ES2_BIT
				configSpec.add(5);
				break;
			default:
		}

		if (extOptions == ExtendedConfigOptions.MULTISAMPLE_NVIDIA) {
			// EGL_COVERAGE_BUFFERS_NV
			configSpec.add(12512);
			configSpec.add(1);
			// EGL_COVERAGE_SAMPLES_NV
			configSpec.add(12513);
			configSpec.add(2);
		} else {
			switch (options.multiSample) {
				case ENABLED:
					configSpec.add(EGL10.EGL_SAMPLE_BUFFERS);
					configSpec.add(1);
					configSpec.add(EGL10.EGL_SAMPLES);
					configSpec.add(2);
					break;
				case NONE:
					configSpec.add(EGL10.EGL_SAMPLE_BUFFERS);
					configSpec.add(0);
					configSpec.add(EGL10.EGL_SAMPLES);
					configSpec.add(0);
					break;
			}
		}

		// The EGL_NONE terminator is required, since eglChooseConfig reads pairs until it finds
		// one.
		configSpec.add(EGL10.EGL_NONE);

		// Example: RGB_565, DEPTH_SIZE_16, stencil NONE, OPENGL_ES_2 and multisample NONE give 8
		// pairs (3 colour, depth, stencil, renderable type, 2 sample), which is 16 ints plus the
		// terminator, 17 in all.
		int[] cSpec = new int[configSpec.size()];
		Iterator<Integer> iter = configSpec.iterator();
		int i = 0;
		while (iter.hasNext()) {
			cSpec[i] = iter.next().intValue();
			i++;
		}
		return cSpec;
	}

	/**
	 * Collect all defined parameters of given configuration into a text dump.
	 * @param egl Current EGL context 
	 * @param display EGLDisplay
	 * @param config Configuration to dump
	 */
	public static void printConfig(EGL10 egl, EGLDisplay display,
			EGLConfig config) {

		// 0xFFFF entries mark a line break between attribute groups
		int[] attributes = { EGL10.EGL_CONFIG_ID, 0xFFFF,
				EGL10.EGL_BUFFER_SIZE, 0xFFFF,
				EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE,
				EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE, 0xFFFF,
				EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE, 0xFFFF,
				EGL10.EGL_CONFIG_CAVEAT, 0xFFFF,
				EGL10.EGL_LEVEL,
				EGL10.EGL_MAX_PBUFFER_HEIGHT, EGL10.EGL_MAX_PBUFFER_PIXELS,
				EGL10.EGL_MAX_PBUFFER_WIDTH, EGL10.EGL_NATIVE_RENDERABLE,
				EGL10.EGL_NATIVE_VISUAL_ID, EGL10.EGL_NATIVE_VISUAL_TYPE, 0xFFFF,
				EGL10.EGL_SAMPLES, EGL10.EGL_SAMPLE_BUFFERS,
				EGL10.EGL_SURFACE_TYPE, 0xFFFF,
				EGL10.EGL_TRANSPARENT_TYPE,
				EGL10.EGL_TRANSPARENT_RED_VALUE,
				EGL10.EGL_TRANSPARENT_GREEN_VALUE,
				EGL10.EGL_TRANSPARENT_BLUE_VALUE, 0xFFFF,
				EGL10.EGL_LUMINANCE_SIZE,
				EGL10.EGL_ALPHA_MASK_SIZE, EGL10.EGL_COLOR_BUFFER_TYPE,
				EGL10.EGL_RENDERABLE_TYPE, 0xFFFF,
				12512, 12513, 0xFFFF };

		// Must stay index-aligned with attributes, with an empty name at each 0xFFFF entry,
		// because the loop reads both arrays by the same index.
		String[] attributeNames = { "EGL_CONFIG_ID", "",
				"EGL_BUFFER_SIZE", "",
				"EGL_RED_SIZE", "EGL_GREEN_SIZE",
				"EGL_BLUE_SIZE", "EGL_ALPHA_SIZE", "",
				"EGL_DEPTH_SIZE", "EGL_STENCIL_SIZE", "",
				"EGL_CONFIG_CAVEAT", "",
				"EGL_LEVEL", "EGL_MAX_PBUFFER_HEIGHT",
				"EGL_MAX_PBUFFER_PIXELS", "EGL_MAX_PBUFFER_WIDTH",
				"EGL_NATIVE_RENDERABLE", "EGL_NATIVE_VISUAL_ID",
				"EGL_NATIVE_VISUAL_TYPE", "", "EGL_SAMPLES", "EGL_SAMPLE_BUFFERS",
				"EGL_SURFACE_TYPE", "", "EGL_TRANSPARENT_TYPE",
				"EGL_TRANSPARENT_RED_VALUE", "EGL_TRANSPARENT_GREEN_VALUE",
				"EGL_TRANSPARENT_BLUE_VALUE", "", "EGL_LUMINANCE_SIZE",
				"EGL_ALPHA_MASK_SIZE", "EGL_COLOR_BUFFER_TYPE",
				"EGL_RENDERABLE_TYPE", "", "EGL_COVERAGE_BUFFERS_NV",
				"EGL_COVERAGE_SAMPLES_NV", "" };

		int[] value = new int[1];

		StringBuffer configSpecOut = new StringBuffer();
		configSpecOut.append("================================" + "\n");

		for (int i = 0; i < attributes.length; i++) {
			int attr = attributes[i];
			String name = attributeNames[i];
			if (attr == 0xFFFF) {
				configSpecOut.append("\n");
				continue;
			}
			if (egl.eglGetConfigAttrib(display, config, attr, value)) {
				configSpecOut.append(String.format("  %s: %d", name, value[0]));
			} else {
				configSpecOut.append(String.format("  %s: [NOT DEFINED]", name));
				// Reading the error clears EGL's pending error, so a failed query does not leave
				// it set for later EGL calls.
				egl.eglGetError();
			}
		}

	}

	
	/**
	 * Choose best fit configuration by given options
	 * 
	 * @param egl Current EGL context
	 * @param display Current display
	 * @param configs Available configurations
	 * @param options Config options
	 * @return Best fit configuration
	 */
	public static EGLConfig chooseConfig(EGL10 egl, EGLDisplay display,
			EGLConfig[] configs, ConfigOptions options) {

		// The three candidates are returned in this priority: the first colour-exact config with a
		// sample or coverage buffer when multisampling is ENABLED, then the first colour-exact
		// config, then the first 5/6/5 no-alpha config.
		EGLConfig choosenConfig = null;
		EGLConfig highFidelityFallbackConfig = null;
		EGLConfig exactMatchConfig = null;
		
		for (EGLConfig config : configs) {
			int dSize = getConfigAttrib(egl, display, config,
					EGL10.EGL_DEPTH_SIZE);
			int sSize = getConfigAttrib(egl, display, config,
					EGL10.EGL_STENCIL_SIZE);

			// Extra depth or stencil bits are accepted; fewer skip the config before it can become
			// any candidate.
			if ((dSize < options.depthSize.value) || (sSize < options.stencilSize.value)) {
				continue;
			}

			int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
			int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
			int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
			int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
			
			//remember first RGB565 configuration as fallback
			if(highFidelityFallbackConfig == null &&
					r == 5 && g == 6 && b == 5 && a == 0) {
				highFidelityFallbackConfig = config;
			}
			
			if (exactMatchConfig == null &&
					(r == options.displayFormat.r) && 
					(g == options.displayFormat.g) && 
					(b == options.displayFormat.b) && 
					(a == options.displayFormat.a)) 
			{
				// With NONE, the first exact match ends the loop and is returned. Otherwise the
				// search goes on for a multisampled match, and this config is kept as the answer
				// if none is found.
				if(options.multiSample == ConfigOptions.MultiSampleType.NONE) {
					//no need to look for best matching configuration 
					exactMatchConfig = config;
					break;
				}				
				else {
					//if multisampling required, look for closest configuration
					exactMatchConfig = config;	
				}			
			}

			int sampleBuffers =
					getConfigAttrib(egl, display, config,
							EGL10.EGL_SAMPLE_BUFFERS);
			int samples =
					getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES);
			
			// Example: the format is 5,6,5,0 with ENABLED, and the candidates are A (no sample
			// buffer) then B (one sample buffer), both 5/6/5/0. A becomes the fallback and
			// exactMatchConfig, then B passes this test and is returned.
			if ((choosenConfig == null) &&
					(sampleBuffers == 1) && 
					(options.multiSample == ConfigOptions.MultiSampleType.ENABLED) && 
					(r == options.displayFormat.r) &&
					(g == options.displayFormat.g) && 
					(b == options.displayFormat.b) && 
					(a == options.displayFormat.a)) {
				choosenConfig = config;
				continue;					
			}
			
			// EGL_COVERAGE_BUFFERS_NV
			int coverageBuffers =
					getConfigAttrib(egl, display, config, 12512);
			
			// EGL_COVERAGE_SAMPLES_NV
			int coverageSamples =
					getConfigAttrib(egl, display, config, 12513);
			
			// This test matches the one above but reads the coverage buffer attribute, which
			// getConfigAttrib reports as 0 on drivers that lack it.
			if((choosenConfig == null) &&
					(coverageBuffers == 1) && 
					(options.multiSample == ConfigOptions.MultiSampleType.ENABLED) && 
					(r == options.displayFormat.r) &&
					(g == options.displayFormat.g) && 
					(b == options.displayFormat.b) && 
					(a == options.displayFormat.a)) {
				choosenConfig = config;
			} 					

		}

		//return first successfully matched configuration
		if(choosenConfig != null) {
			return choosenConfig;
		}
		//return first iterated configuration matching required fidelity options
		if(exactMatchConfig != null) {
			// If no candidate was set, this falls through to the 5/6/5 fallback, which is null
			// when no config passed the depth and stencil filter.
			return exactMatchConfig;
		}
		//return RGB565 fallback configuration
		return highFidelityFallbackConfig;
	}
}
