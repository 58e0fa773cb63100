/*
 * Runs the wallpaper engine of ArgonService4OpenGL with a counting application installed in place
 * of the real one. The engine draws asynchronously, so the test sleeps and polls instead of
 * checking right after each call. It checks the order the engine needs: no frames after onCreate
 * alone, and one scene and continuous frames once a surface is created, sized and visible. Frames
 * must stop while the engine is hidden. A second scene must be created when it becomes visible
 * again. The counters are atomic because the drawing side increments them while the test thread
 * reads them.
 */
package org.fenrirex.argon.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.android.internal.os.HandlerCaller;

import java.util.concurrent.atomic.AtomicInteger;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonApplication4OpenGLImpl;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.android.ArgonService4OpenGL;
import org.fenrirex.argon.engine.Phase;
import org.fenrirex.elio.config.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ArgonServiceBaseTest
{
	/** Counts the scenes and frames the engine draws. */
	static class Frames extends ArgonApplication4OpenGLImpl
	{
		/**
		 * Number of onFrameDraw calls, read by the test to tell whether drawing is running.
		 */
		final AtomicInteger count = new AtomicInteger();

		/**
		 * Number of onSceneCreate calls; it must stay at 1 across many frames and rise only when
		 * the engine becomes visible again.
		 */
		final AtomicInteger scenes = new AtomicInteger();

		@Override
		public void onSceneCreate(SharedPreferences prefs, boolean firstTry, boolean userTriggered, boolean landscapeMode)
		{
			scenes.incrementAndGet();
		}

		@Override
		public void onFrameDraw(Phase phase, long time, float deltaTime)
		{
			count.incrementAndGet();
		}

		@Override
		public Config retrieveCurrentConfig()
		{
			// No configuration is supplied, and the engine still has to draw for the test to pass.
			return null;
		}
	}

	/**
	 * Polls every 20 ms for up to 250 tries, about 5 seconds, and stops as soon as count passes
	 * than. It then fails if count never did, so a slow start waits and a stalled engine fails.
	 */
	private static void awaitMore(AtomicInteger count, int than) throws InterruptedException
	{
		for (int i = 0; i < 250 && count.get() <= than; i++)
		{
			Thread.sleep(20);
		}
		assertTrue("frames after " + than, count.get() > than);
	}

	@Test
	public void drawsFramesAfterSurfaceCreatedAndStopsWhenInvisible() throws Exception
	{
		Frames frames = new Frames();
		((Argon4OpenGL) ArgonBeanType.ARGON.value).application = frames;
		// setupService creates the service and runs its onCreate, as the system would before
		// asking for an engine.
		ArgonService4OpenGL service = Robolectric.setupService(ArgonService4OpenGL.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// The host's attach: surface requests go to the window manager, here to nobody.
		ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(service, Looper.getMainLooper(), msg -> {}, true));
		SurfaceHolder holder = engine.getSurfaceHolder();
		// onCreate alone must not start drawing, which the 100 ms wait and zero count below check.
		engine.onCreate(holder);
		try
		{
			Thread.sleep(100);
			assertEquals(0, frames.count.get());

			engine.onSurfaceCreated(holder);
			// The surface gets a size before visibility is set, matching the order in which the
			// host reports a new surface.
			engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 320, 480);
			engine.onVisibilityChanged(true);
			// More than two frames shows drawing keeps running, not just one frame after becoming
			// visible.
			awaitMore(frames.count, 2);
			assertEquals(1, frames.scenes.get());

			// Once hidden, the count read next must stay unchanged through the following 100 ms
			// wait.
			engine.onVisibilityChanged(false);
			int drawn = frames.count.get();
			Thread.sleep(100);
			assertEquals(drawn, frames.count.get());

			// Visible again: a new EGL context, so a new scene, and the frames go on.
			engine.onVisibilityChanged(true);
			awaitMore(frames.count, drawn);
			assertEquals(2, frames.scenes.get());
		}
		finally
		{
			// onDestroy runs in finally, so the engine stops even when an assertion fails and does
			// not keep drawing into later tests.
			engine.onDestroy();
		}
	}
}
