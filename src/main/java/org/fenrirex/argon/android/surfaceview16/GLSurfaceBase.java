/*
 * Runs a surface view's drawing on a GLThread. setEGLContextClientVersion and
 * setPreserveEGLContextOnPause are stored in fields so that setRenderer can hand them to the
 * thread it creates and starts, and the holder's surface callbacks, which this view registers for
 * itself, pass the surface and its size to that thread. onPause and onResume stop and restart
 * drawing, and detaching from the window ends the thread.
 */
package org.fenrirex.argon.android.surfaceview16;

import android.content.Context;
import android.view.SurfaceHolder;

import org.fenrirex.argon.android.RenderHost;
import org.fenrirex.argon.android.listener.GestureListener;
import org.fenrirex.argon.android.surfaceview.ConfigOptions;
import org.fenrirex.argon.opengl.GLRenderer;
import org.fenrirex.argon.opengl.GLThread;
import org.fenrirex.argon.opengl.Renderer;

/**
 * Surface view drawn by a GLThread: setRenderer starts the thread, the surface callbacks of the
 * view's holder hand it the surface and its size, onPause and onResume stop and restart drawing.
 */
public class GLSurfaceBase extends BaseGLSurfaceView implements RenderHost, SurfaceHolder.Callback {

	/**
	 * Null until setRenderer.
	 */
	protected GLThread glThread;

	protected GestureListener gestureListener;

	/**
	 * Read only by setRenderer, so it must be set before the renderer.
	 */
	protected int clientVersion = 2;

	/**
	 * Kept here so a value set before setRenderer still reaches the thread.
	 */
	protected boolean preserveEGLContextOnPause;

	public GLSurfaceBase(Context context) {
		super(context);
		// Registers this view for its own holder's surface callbacks.
		getHolder().addCallback(this);
	}

	/**
	 * There is no GL wrapper to check or log calls, so the flags are not used.
	 */
	@Override
	public void setDebugFlags(int debugFlags) {
	}

	@Override
	public void setEGLContextClientVersion(int version) {
		clientVersion = version;
	}

	@Override
	public void setRenderer(GLRenderer renderer) {
		mRenderer = renderer;
		// The surface format follows the chosen config before the surface exists.
		ConfigChooser chooser = new ConfigOptionsChooser(new ConfigOptions());
		getHolder().setFormat(chooser.getPixelFormat());
		glThread = new GLThread(renderer, chooser, clientVersion);
		// Copied at creation; later changes go through setPreserveEGLContextOnPause.
		glThread.preserveEGLContextOnPause = preserveEGLContextOnPause;
		glThread.start();
	}

	@Override
	public void setRenderer(Renderer renderer) {
		// The renderer must also be a GLRenderer, or the cast throws ClassCastException.
		setRenderer((GLRenderer) renderer);
	}

	@Override
	public void setGestureListener(GestureListener listener) {
		gestureListener = listener;
	}

	@Override
	public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
		preserveEGLContextOnPause = preserveOnPause;
		// Before setRenderer there is no thread; the field alone keeps the value.
		if (glThread != null) {
			glThread.preserveEGLContextOnPause = preserveOnPause;
		}
	}

	@Override
	public void onPause() {
		glThread.onPause();
	}

	@Override
	public void onResume() {
		glThread.onResume();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		glThread.surfaceCreated(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		glThread.surfaceChanged(width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		glThread.surfaceDestroyed();
	}

	@Override
	protected void onDetachedFromWindow() {
		// A view detached before any renderer was set has no thread to end.
		if (glThread != null) {
			glThread.requestExitAndWait();
		}
		super.onDetachedFromWindow();
	}
}
