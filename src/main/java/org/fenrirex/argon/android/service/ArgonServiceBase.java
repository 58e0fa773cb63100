/*
 * Runs the engine as a live wallpaper. Each wallpaper engine gets its own GLThread and
 * DefaultRenderer but draws the one Argon4OpenGL published by the bootstrap; the surface callbacks
 * pass the surface and its size to the thread, and the visibility callback pauses and resumes both
 * the thread and Argon.
 */
package org.fenrirex.argon.android.service;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.android.surfaceview.ConfigOptions;
import org.fenrirex.argon.android.surfaceview16.ConfigChooser;
import org.fenrirex.argon.android.surfaceview16.ConfigOptionsChooser;
import org.fenrirex.argon.opengl.DefaultRenderer;
import org.fenrirex.argon.opengl.GLThread;

/**
 * Live wallpaper service: each engine draws the shared Argon engine on its own GL thread, stops
 * drawing while invisible, and hands touches to Argon's gesture listener once the scene is ready.
 */
public class ArgonServiceBase extends WallpaperService
{

	/**
	 * A new engine per call, such as for a preview and for the active wallpaper; all share the
	 * same Argon.
	 */
	@Override
	public Engine onCreateEngine()
	{
		return new ArgonEngine();
	}

	/**
	 * Wallpaper engine drawing through a DefaultRenderer on a GLThread.
	 */
	public class ArgonEngine extends Engine
	{
		public Argon4OpenGL argon;

		public GLThread glThread;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			// Set by the bootstrap, which runs when the process starts and so before any service.
			argon = (Argon4OpenGL) ArgonBeanType.ARGON.value;
			setTouchEventsEnabled(true);
			ConfigChooser chooser = new ConfigOptionsChooser(new ConfigOptions());
			// The surface takes the pixel format of the chosen EGL config before the surface is
			// created.
			surfaceHolder.setFormat(chooser.getPixelFormat());
			// Started at once; the surface arrives later through onSurfaceCreated.
			glThread = new GLThread(new DefaultRenderer(), chooser, ConfigOptions.ClientVersionType.OPENGL_ES_2.value);
			glThread.start();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder)
		{
			super.onSurfaceCreated(holder);
			glThread.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			glThread.surfaceChanged(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			// The GL thread lets go of the surface before the holder's destroy runs.
			glThread.surfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			if (visible)
			{
				// Argon first, so that the next frame sees the resume: a kept GL context restores the
				// scene, a new one creates it.
				argon.onResume(null);
				glThread.onResume();
			}
			else
			{
				// Drawing stops first, so no frame runs after Argon has reset its frame time.
				glThread.onPause();
				argon.onPause(null);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			// Before the scene is ready the gesture listener's application is not set up.
			if (argon.isSceneReady())
			{
				argon.gestureListener.onTouchEvent(event);
			}
			// Always called, so the base engine still sees touches before the scene is ready.
			super.onTouchEvent(event);
		}

		@Override
		public void onDestroy()
		{
			// Waits for the GL thread to end before the engine is torn down.
			glThread.requestExitAndWait();
			super.onDestroy();
		}
	}
}
