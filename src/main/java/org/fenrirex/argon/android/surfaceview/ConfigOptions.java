/*
 * Describes the EGL configuration a GL surface asks for, as colour format, depth, stencil, client
 * version and multisampling, with the defaults a surface gets when it asks for nothing else.
 */
package org.fenrirex.argon.android.surfaceview;

import android.graphics.PixelFormat;

/**
 * Options of the EGL configuration a GL surface asks for. The defaults leave the colour format to
 * ConfigOptionsChooser, which picks it by the device's memory.
 */
public class ConfigOptions {

	/**
	 * Colour format: channel sizes and the matching surface pixel format.
	 */
	public enum DisplayFormatType {
		/**
		 * Zero sizes and an unknown pixel format leave the choice to ConfigOptionsChooser.
		 */
		DONT_CARE(0, 0, 0, 0, PixelFormat.UNKNOWN),
		RGB_565(5, 6, 5, 0, PixelFormat.RGB_565),
		RGBA_8888(8, 8, 8, 8, PixelFormat.RGBA_8888);

		public final int r;
		public final int g;
		public final int b;
		public final int a;
		/**
		 * Passed to SurfaceHolder.setFormat so the surface matches the config.
		 */
		public final int pixelFormat;

		DisplayFormatType(int r, int g, int b, int a, int pixelFormat) {
			this.r = r;
			this.g = g;
			this.b = b;
			this.a = a;
			this.pixelFormat = pixelFormat;
		}
	}

	/**
	 * Minimum depth buffer size.
	 */
	public enum DepthSizeType {
		NONE(0), DEPTH_SIZE_16(16), DEPTH_SIZE_24(24);

		public final int value;

		DepthSizeType(int value) {
			this.value = value;
		}
	}

	/**
	 * Minimum stencil buffer size.
	 */
	public enum StencilSizeType {
		NONE(0), STENCIL_SIZE_8(8);

		public final int value;

		StencilSizeType(int value) {
			this.value = value;
		}
	}

	/**
	 * OpenGL ES version of the context; value is its EGL_CONTEXT_CLIENT_VERSION.
	 */
	public enum ClientVersionType {
		/**
		 * EGL_CONTEXT_CLIENT_VERSION takes only the major version, so 3.1 also asks for 3.
		 */
		OPENGL_ES_2(2), OPENGL_ES_3(3), OPENGL_ES_3_1(3);

		public final int value;

		ClientVersionType(int value) {
			this.value = value;
		}
	}

	/**
	 * Multisampling of the colour buffer.
	 */
	public enum MultiSampleType {
		NONE, ENABLED
	}

	/**
	 * Defaults: chooser-picked colour, 16-bit depth, no stencil, OpenGL ES 2, no multisampling.
	 */
	public DisplayFormatType displayFormat = DisplayFormatType.DONT_CARE;

	public DepthSizeType depthSize = DepthSizeType.DEPTH_SIZE_16;

	public StencilSizeType stencilSize = StencilSizeType.NONE;

	public ClientVersionType clientVersion = ClientVersionType.OPENGL_ES_2;

	public MultiSampleType multiSample = MultiSampleType.NONE;
}
