/*
 * Each eglChooseConfig call without an EGL_CONFIG_ID adds a new config, even for a list seen
 * before, where real EGL matches the display's fixed set.
 */
package com.google.android.gles_jni;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Host stand-in (stubs/host) for the device's native EGL, which Robolectric cannot load. Displays,
 * contexts and surfaces are plain objects and every call succeeds. A config is the attribute list
 * it was chosen with plus its own EGL_CONFIG_ID; asking for an EGL_CONFIG_ID finds that config
 * again. Swapping buffers waits one 60 Hz frame, as a device's vsync does.
 */
public class EGLImpl implements EGL10
{
	/** A config: the attribute/value pairs it answers. */
	static final class Config extends EGLConfig
	{
		final int[] attributes;

		Config(int[] attributes)
		{
			this.attributes = attributes;
		}
	}

	private final List<Config> configs = new ArrayList<Config>();

	private long handles = 1;

	private EGLContext current = EGL_NO_CONTEXT;

	private synchronized long nextHandle()
	{
		return handles++;
	}

	private static int find(int[] list, int attribute)
	{
		for (int i = 0; i + 1 < list.length && list[i] != EGL_NONE; i += 2) {
			if (list[i] == attribute) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public synchronized boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config)
	{
		int idAt = find(attrib_list, EGL_CONFIG_ID);
		Config match = null;
		if (idAt >= 0) {
			for (Config c : this.configs) {
				if (c.attributes[find(c.attributes, EGL_CONFIG_ID)] == attrib_list[idAt]) {
					match = c;
				}
			}
		}
		else {
			int end = 0;
			while (end + 1 < attrib_list.length && attrib_list[end] != EGL_NONE) {
				end += 2;
			}
			int[] attributes = new int[end + 2];
			System.arraycopy(attrib_list, 0, attributes, 0, end);
			attributes[end] = EGL_CONFIG_ID;
			attributes[end + 1] = this.configs.size() + 1;
			match = new Config(attributes);
			this.configs.add(match);
		}
		int count = match == null ? 0 : (configs == null ? 1 : Math.min(1, config_size));
		if (configs != null && count > 0) {
			configs[0] = match;
		}
		num_config[0] = count;
		return true;
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value)
	{
		int at = find(((Config) config).attributes, attribute);
		if (at < 0) {
			return false;
		}
		value[0] = ((Config) config).attributes[at];
		return true;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config)
	{
		// Reports no configs at all, where real EGL lists the display's.
		num_config[0] = 0;
		return true;
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list)
	{
		return new EGLContextImpl(nextHandle());
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list)
	{
		return new EGLSurfaceImpl(nextHandle());
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object native_pixmap, int[] attrib_list)
	{
		return new EGLSurfaceImpl(nextHandle());
	}

	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list)
	{
		return new EGLSurfaceImpl(nextHandle());
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay display, EGLContext context)
	{
		return true;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface)
	{
		return true;
	}

	@Override
	public synchronized EGLContext eglGetCurrentContext()
	{
		return current;
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay()
	{
		return new EGLDisplayImpl(1);
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readdraw)
	{
		// Gives EGL_NO_SURFACE even after eglMakeCurrent, where real EGL answers with the current
		// surface.
		return EGL_NO_SURFACE;
	}

	@Override
	public EGLDisplay eglGetDisplay(Object native_display)
	{
		return new EGLDisplayImpl(1);
	}

	@Override
	public int eglGetError()
	{
		return EGL_SUCCESS;
	}

	@Override
	public boolean eglInitialize(EGLDisplay display, int[] major_minor)
	{
		if (major_minor != null && major_minor.length >= 2) {
			major_minor[0] = 1;
			major_minor[1] = 4;
		}
		return true;
	}

	@Override
	public synchronized boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context)
	{
		current = context;
		return true;
	}

	@Override
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value)
	{
		// value is left unwritten here and in eglQuerySurface, where real EGL fills it.
		return true;
	}

	@Override
	public String eglQueryString(EGLDisplay display, int name)
	{
		// An empty string, where real EGL returns vendor, version or extension text.
		return "";
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value)
	{
		return true;
	}

	@Override
	public boolean eglReleaseThread()
	{
		return true;
	}

	@Override
	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface)
	{
		try {
			Thread.sleep(16);
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return true;
	}

	@Override
	public boolean eglTerminate(EGLDisplay display)
	{
		return true;
	}

	@Override
	public boolean eglWaitGL()
	{
		return true;
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget)
	{
		return true;
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap)
	{
		return true;
	}
}
