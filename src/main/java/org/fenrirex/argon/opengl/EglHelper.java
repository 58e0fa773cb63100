/*
 * Wraps the EGL10 calls a GL thread needs, in the order start, createSurface, swap once per frame,
 * then destroySurface or finish. start sets the display, config and context; createSurface binds a
 * window surface and makes the context current on it. The public fields are the state GLThread
 * reads: a null context or surface tells it to rebuild that part. finish undoes everything so that
 * start can run again.
 */
package org.fenrirex.argon.opengl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.fenrirex.argon.android.surfaceview16.ConfigChooser;

/**
 * EGL set-up of one GL thread: display, config (chosen by the ConfigChooser and kept), context
 * and window surface. Every method is called on the GL thread.
 */
public class EglHelper
{
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	public EGL10 egl;

	public EGLDisplay display;

	public EGLConfig config;

	public EGLContext context;

	public EGLSurface surface;

	protected ConfigChooser chooser;

	protected int clientVersion;

	public EglHelper(ConfigChooser chooser, int clientVersion)
	{
		this.chooser = chooser;
		this.clientVersion = clientVersion;
	}

	/**
	 * Opens the display, chooses the config and creates a context.
	 */
	public void start()
	{
		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		// The two-int array receives the EGL version numbers, which are not used.
		if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
			throw new RuntimeException("eglInitialize failed " + egl.eglGetError());
		}
		// The chooser receives this helper; the context below is made with whatever config field
		// it leaves set.
		chooser.chooseConfigFor(this);
		int[] attributes = { EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE };
		context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
		if (context == null || context == EGL10.EGL_NO_CONTEXT) {
			// Nulled so that a later check for a missing context sees none.
			context = null;
			throw new RuntimeException("eglCreateContext failed " + egl.eglGetError());
		}
	}

	/**
	 * Creates the window surface for the given native window and makes the context current on it.
	 */
	public boolean createSurface(Object nativeWindow)
	{
		// Releases any earlier surface first, unbinding the context from it.
		destroySurface();
		surface = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
		if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
			surface = null;
			return false;
		}
		return egl.eglMakeCurrent(display, surface, surface, context);
	}

	/**
	 * Shows the frame; false when the context was lost and must be created again.
	 */
	public boolean swap()
	{
		// eglGetError runs only when the swap failed; any failure other than a lost context still
		// returns true.
		return egl.eglSwapBuffers(display, surface) || egl.eglGetError() != EGL11.EGL_CONTEXT_LOST;
	}

	public void destroySurface()
	{
		if (surface != null) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(display, surface);
			surface = null;
		}
	}

	/**
	 * Releases the surface, the context and the display.
	 */
	public void finish()
	{
		destroySurface();
		if (context != null) {
			egl.eglDestroyContext(display, context);
			context = null;
		}
		if (display != null) {
			egl.eglTerminate(display);
			display = null;
		}
	}
}
