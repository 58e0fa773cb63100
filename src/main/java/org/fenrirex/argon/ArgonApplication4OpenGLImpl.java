/*
 * Base class an app extends to be driven by the engine: the bootstrap sets argon and camera,
 * injects its annotated fields, then may call onConfigReset and always calls onStartup. After that
 * the engine calls onSceneCreate or onSceneRestore as needed, then onFramePrepare and onFrameDraw
 * for every frame; only the scene create and frame draw methods must be written.
 */
package org.fenrirex.argon;

import android.app.Activity;
import android.content.SharedPreferences;

import org.fenrirex.argon.engine.Phase;
import org.fenrirex.elio.config.Config;
import org.fenrirex.elio.config.ConfigRegistry;

/**
 * Base of an application run by Argon4OpenGL. The bootstrap creates it from argon_settings and
 * calls onStartup; the engine calls the scene and frame methods on the GL thread, and the pause
 * and resume methods with the host's activity, or null for the wallpaper service.
 */
public abstract class ArgonApplication4OpenGLImpl implements ConfigRegistry<Config>, FramePrepareListener
{
	/**
	 * Set by the bootstrap before inject and onStartup.
	 */
	public Argon4OpenGL argon;

	/**
	 * The engine's camera, also filled by FrustumController.
	 */
	public Camera camera;

	/**
	 * Called once, after the config is created and the fields injected.
	 */
	public void onStartup()
	{
	}

	/**
	 * Creates the scene: the first time (firstTry), on a new GL context, after a config change
	 * (userTriggered) or a change of the view's shape.
	 */
	public abstract void onSceneCreate(SharedPreferences prefs, boolean firstTry, boolean userTriggered, boolean landscapeMode);

	/**
	 * Restores the scene on a resume that kept the GL context, and so its textures and shaders.
	 */
	public void onSceneRestore(SharedPreferences prefs, boolean firstTry, boolean userTriggered, boolean landscapeMode)
	{
	}

	/**
	 * Called before onFrameDraw each frame; frameTicks counts from 0 since the last create or
	 * restore.
	 */
	@Override
	public void onFramePrepare(Phase phase, long frameTicks, float deltaTime)
	{
	}

	/**
	 * Draws a frame; time in milliseconds, deltaTime in seconds since the last frame.
	 */
	public abstract void onFrameDraw(Phase phase, long time, float deltaTime);

	/**
	 * Called at start when the preferences hold no config (first run, or cleared).
	 */
	public void onConfigReset()
	{
	}

	/**
	 * Called after the engine has reset its frame time.
	 */
	public void onPause(Activity activity)
	{
	}

	/**
	 * Called after the engine has marked the resume that the next frame turns into a restore or a
	 * create.
	 */
	public void onResume(Activity activity)
	{
	}
}
