/*
 * Android's own class returns a GL wrapper from getGL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Host stand-in (stubs/host) for the device's native EGL context, which Robolectric cannot load:
 * a plain object named by a handle. It has no GL10 wrapper, so getGL() returns null; GLES20 is
 * called directly.
 */
public class EGLContextImpl extends EGLContext
{
	long mEGLContext;

	public EGLContextImpl(long ctx)
	{
		mEGLContext = ctx;
	}

	@Override
	public GL getGL()
	{
		return null;
	}
}
