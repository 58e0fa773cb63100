/*
 * Picks the EGL config for a surface from ConfigOptions and caches its EGL_CONFIG_ID in a static
 * field. Only the first chooseConfig call across all instances runs the full search; later calls
 * ask EGL for that ID alone and ignore the options. The constructor resolves a DONT_CARE display
 * format from device memory before any choosing, so getPixelFormat reports the resolved format.
 */
package org.fenrirex.argon.android.surfaceview16;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import org.fenrirex.argon.android.surfaceview.ConfigOptions;
import org.fenrirex.argon.DeviceInfo;
import org.fenrirex.argon.opengl.EglHelper;

public final class ConfigOptionsChooser implements ConfigChooser {

	public static int configId = -1;
	protected ConfigOptions options;

	public ConfigOptionsChooser(ConfigOptions options) {
		this.options = options;

		DeviceInfo sysInfo = DeviceInfo.getInstance();
		
		if (options.displayFormat == ConfigOptions.DisplayFormatType.DONT_CARE) {
			// Only memory strictly above 1024 MB gets RGBA_8888, so a device reporting exactly
			// 1024 gets RGB_565; the choice is written into the caller's options object.
			if (sysInfo.totalMemoryMb > 1024) {
				options.displayFormat = ConfigOptions.DisplayFormatType.RGBA_8888;				
			}
			else {
				options.displayFormat = ConfigOptions.DisplayFormatType.RGB_565;
			}
		}
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

		EGLConfig config = null;
		int[] cSpec = null;

		if (configId == -1) {
			cSpec = EglConfigHelper.buildConfigSpec(options);			
			int[] num_config = new int[1];
			
			// This first pass with a null array only counts the matches; the second call fills an
			// array of that size.
			egl.eglChooseConfig(display, cSpec, null, 0, num_config);

			int numConfigs = num_config[0];

			if (numConfigs <= 0) {
				throw new IllegalArgumentException("No configs match configSpec");
			}

			EGLConfig[] configs = new EGLConfig[numConfigs];
			egl.eglChooseConfig(display, cSpec, configs, numConfigs, num_config);

			config = EglConfigHelper.chooseConfig(egl, display, configs, options);
			EglConfigHelper.printConfig(egl, display, config);			
			int[] value = new int[1];
			egl.eglGetConfigAttrib(display, config, EGL10.EGL_CONFIG_ID, value);
			// Set only after a successful pick, so if the exception above is thrown, configId
			// stays -1 and the next call searches again.
			configId = value[0];
			
		} else {
			EGLConfig[] configs = new EGLConfig[1];
			int[] configAttribs = new int[] { EGL10.EGL_CONFIG_ID, configId,
					EGL10.EGL_NONE };
			egl.eglChooseConfig(display, configAttribs, configs, 1,
					new int[1]);
			config = configs[0];
		}
		
		return config;
	}
	
	@Override
	public int getPixelFormat() {
		return options.displayFormat.pixelFormat;
	}

	@Override
	public void chooseConfigFor(EglHelper eglHelper) {
		eglHelper.config = chooseConfig(eglHelper.egl, eglHelper.display);
	}
}
