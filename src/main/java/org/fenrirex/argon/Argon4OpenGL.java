/*
 * Runs the GL side of the program: the bootstrap fills its fields, the activity and view callbacks
 * wire a GL view, and the renderer's three GL-thread calls drive the scene and frame methods of
 * the application. The UI thread only raises volatile flags (context created, resumed, config
 * changed, lastTime reset); onDrawFrame reads them on the GL thread and turns them into one
 * create, one restore or nothing, then one frame. The camera and screenInfo objects are shared
 * with FrustumController, which onSurfaceChanged updates with the new aspect ratio.
 */
package org.fenrirex.argon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.os.SystemClock;

import org.fenrirex.argon.android.ArgonActivity4OpenGL;
import org.fenrirex.argon.android.ArgonView4OpenGL;
import org.fenrirex.argon.android.listener.GestureListener;
import org.fenrirex.argon.engine.Phase;

/**
 * The OpenGL ES 2 engine (bean ARGON), created by the bootstrap ArgonApplication. The renderer
 * calls onSurfaceCreated, onSurfaceChanged and onDrawFrame on the GL thread; the scene is created
 * for each new GL context (its textures and shaders went with the old one), or restored on a resume
 * that kept the context, before the frame that follows, once the view's size is known.
 */
public class Argon4OpenGL implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Set by the bootstrap before onStartup; every scene and frame call goes to it.
	 */
	public ArgonApplication4OpenGLImpl application;

	/**
	 * The application's config storage, ApplicationInfoManager's "DefaultConfig".
	 */
	public SharedPreferences preferences;

	/**
	 * Created by the bootstrap from the gestureListener key of argon_settings, then handed to each
	 * activity and view.
	 */
	public GestureListener gestureListener;

	/**
	 * The same object FrustumController is given at start, so its projection and view are what the
	 * application draws with.
	 */
	public final Camera camera = new Camera();

	/**
	 * Filled once by ScreenInfo.populate at start, then given the surface's real size by
	 * onSurfaceChanged.
	 */
	public final ScreenInfo screenInfo = new ScreenInfo();

	/**
	 * Package-private, so only the bootstrap in this package sets it.
	 */
	Context context;

	/** True from the first scene on, until an activity is destroyed. */
	private volatile boolean sceneReady;

	/**
	 * Passed to the first onSceneCreate only; false for every later scene.
	 */
	private boolean firstTry = true;

	/** A new GL context waits for its scene. */
	private volatile boolean contextCreated;

	/** Resumed since the last frame. */
	private volatile boolean resumed;

	/** A preference changed since the scene was created. */
	private volatile boolean configChanged;

	/** Aspect ratio of the view when the scene was created. */
	private float sceneAspectRatio;

	/**
	 * Frames drawn since the last create or restore; 0 selects Phase.STARTING.
	 */
	private long frameTicks;

	/** Time of the last frame in ms, 0 after a pause. */
	private volatile long lastTime;

	public Context getContext()
	{
		return context;
	}

	public boolean isSceneReady()
	{
		return sceneReady;
	}

	/**
	 * Gives the activity its GL view and the gesture listener.
	 */
	public void onActivityCreated(ArgonActivity4OpenGL activity)
	{
		ArgonView4OpenGL view = new ArgonView4OpenGL(activity);
		view.startArgonContext();
		activity.setSurfaceView(view);
		activity.gestureDetector = gestureListener;
	}

	public void onViewCreated(ArgonView4OpenGL view)
	{
		view.gestureDetector = gestureListener;
		// Must come before setRenderer, which starts the GL thread with this version.
		view.setEGLContextClientVersion(2);
		view.setRenderer(view.createRenderer());
	}

	public void onSurfaceCreated()
	{
		// Only marks the context; the scene is built in the next onDrawFrame, after
		// onSurfaceChanged has given the size it needs.
		contextCreated = true;
	}

	public void onSurfaceChanged(int width, int height)
	{
		GLES20.glViewport(0, 0, width, height);
		screenInfo.setSize(width, height);
		// Keeps the projection in step with the new shape before the next frame draws.
		FrustumController.getInstance().update(screenInfo.aspectRatio);
	}

	/**
	 * Creates or restores the scene when needed, then draws one frame.
	 */
	public void onDrawFrame()
	{
		boolean landscape = screenInfo.width > screenInfo.height;
		// sceneAspectRatio starts at 0, and afterwards holds the ratio of the last created scene,
		// so a rotation that changes screenInfo.aspectRatio forces a new scene.
		boolean reshaped = screenInfo.aspectRatio != sceneAspectRatio;
		if (contextCreated || reshaped || configChanged)
		{
			// Read before clearing, so only a preference change, not a new context or shape, tells
			// the application the user caused it.
			boolean userTriggered = configChanged;
			configChanged = false;
			application.onSceneCreate(preferences, firstTry, userTriggered, landscape);
			firstTry = false;
			sceneAspectRatio = screenInfo.aspectRatio;
			frameTicks = 0;
		}
		else if (resumed)
		{
			application.onSceneRestore(preferences, false, false, landscape);
			frameTicks = 0;
		}
		// Cleared after both branches, so a resume that coincided with a create does not also
		// restore on the next frame.
		contextCreated = false;
		resumed = false;
		sceneReady = true;

		long time = SystemClock.uptimeMillis();
		// Zero on the first frame and after a pause; otherwise e.g. lastTime 1000 and time 1016
		// give 0.016 s.
		float deltaTime = lastTime == 0 ? 0f : (time - lastTime) / 1000f;
		Phase phase = frameTicks == 0 ? Phase.STARTING : Phase.RUNNING;
		// Prepare always runs before draw, with the same phase and delta.
		application.onFramePrepare(phase, frameTicks, deltaTime);
		application.onFrameDraw(phase, time, deltaTime);
		lastTime = time;
		frameTicks++;
	}

	/**
	 * @param activity the host activity, null for the wallpaper service
	 */
	public void onResume(Activity activity)
	{
		resumed = true;
		application.onResume(activity);
	}

	/**
	 * @param activity the host activity, null for the wallpaper service
	 */
	public void onPause(Activity activity)
	{
		// Makes the first frame after the pause report a delta of 0 instead of the whole time
		// spent paused.
		lastTime = 0;
		application.onPause(activity);
	}

	/**
	 * The activity's GL context goes with it: the next one gets a new scene.
	 */
	public void onDestroy()
	{
		sceneReady = false;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Any key counts; the next frame recreates the scene with userTriggered true.
		configChanged = true;
	}
}
