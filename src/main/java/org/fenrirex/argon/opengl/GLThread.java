/*
 * Runs a draw loop that, under its own lock, waits until a window, a positive size and no pause
 * are all present, snapshots what must be rebuilt, then does the EGL and renderer work outside the
 * lock. The surface callbacks and onPause change the shared fields under the same lock and notify
 * the loop; surfaceDestroyed and onPause then block in waitIdle until the loop reports idle.
 * requestExitAndWait sets the exit flag and joins the thread.
 */
package org.fenrirex.argon.opengl;

import org.fenrirex.argon.android.surfaceview16.ConfigChooser;

/**
 * The thread that owns the EGL context and draws continuously through a GLRenderer while a
 * surface of a size is there and it is not paused. Pausing or losing the surface waits until the
 * thread has stopped drawing. On pause the EGL context is released unless preserveEGLContextOnPause
 * is set; the next frame then starts with onSurfaceCreated again.
 */
public class GLThread extends Thread
{
	public boolean preserveEGLContextOnPause;

	protected final GLRenderer renderer;

	protected final EglHelper eglHelper;

	private Object nativeWindow;

	private int width;

	private int height;

	private boolean sizeChanged;

	private boolean paused;

	private boolean exitRequested;

	/** True while the thread is not drawing: waiting, or ended. */
	private boolean idle;

	public GLThread(GLRenderer renderer, ConfigChooser chooser, int clientVersion)
	{
		super("GLThread");
		this.renderer = renderer;
		this.eglHelper = new EglHelper(chooser, clientVersion);
	}

	@Override
	public void run()
	{
		try {
			draw();
		}
		catch (InterruptedException e) {
			// exit
		}
		finally {
			// Runs on any exit, including a thrown RuntimeException, so EGL is released and
			// callers waiting in waitIdle wake.
			synchronized (this) {
				eglHelper.finish();
				idle = true;
				exitRequested = true;
				notifyAll();
			}
		}
	}

	private void draw() throws InterruptedException
	{
		while (true) {
			boolean createContext;
			boolean createSurface;
			boolean changed;
			int w;
			int h;
			synchronized (this) {
				// Each waiting pass drops the surface, and also the context when paused without
				// preservation, before reporting idle.
				while (exitRequested || paused || nativeWindow == null || width <= 0 || height <= 0) {
					if (exitRequested) {
						return;
					}
					eglHelper.destroySurface();
					if (paused && !preserveEGLContextOnPause) {
						eglHelper.finish();
					}
					idle = true;
					notifyAll();
					wait();
				}
				idle = false;
				// A null context or surface, left by a fresh start, a pause or a lost context, is
				// rebuilt below.
				createContext = eglHelper.context == null;
				createSurface = eglHelper.surface == null;
				// A new surface always gets onSurfaceChanged, even without a size change.
				changed = sizeChanged || createSurface;
				sizeChanged = false;
				w = width;
				h = height;
			}
			// The context comes first because createSurface needs it to make the surface current.
			if (createContext) {
				eglHelper.start();
			}
			if (createSurface && !eglHelper.createSurface(nativeWindow)) {
				throw new RuntimeException("eglCreateWindowSurface failed");
			}
			if (createContext) {
				renderer.onSurfaceCreated();
			}
			if (changed) {
				renderer.onSurfaceChanged(w, h);
			}
			renderer.onDrawFrame();
			if (!eglHelper.swap()) {
				// Releasing everything makes the next pass build a new context and surface and
				// call onSurfaceCreated again.
				synchronized (this) {
					eglHelper.finish();
				}
			}
		}
	}

	/**
	 * The surface to draw into is there: a SurfaceHolder, Surface or SurfaceTexture.
	 */
	public synchronized void surfaceCreated(Object nativeWindow)
	{
		this.nativeWindow = nativeWindow;
		notifyAll();
	}

	public synchronized void surfaceChanged(int width, int height)
	{
		this.width = width;
		this.height = height;
		sizeChanged = true;
		notifyAll();
	}

	/**
	 * Returns once the thread no longer draws into the surface.
	 */
	public synchronized void surfaceDestroyed()
	{
		nativeWindow = null;
		waitIdle();
	}

	/**
	 * Returns once the thread has stopped drawing.
	 */
	public synchronized void onPause()
	{
		paused = true;
		waitIdle();
	}

	public synchronized void onResume()
	{
		paused = false;
		notifyAll();
	}

	/**
	 * Ends the thread, releasing EGL, and waits for it.
	 */
	public void requestExitAndWait()
	{
		synchronized (this) {
			exitRequested = true;
			notifyAll();
		}
		try {
			// Joined outside the lock, which the thread needs in its finally block.
			join();
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void waitIdle()
	{
		notifyAll();
		// isAlive keeps a caller from blocking forever on a thread that was never started or has
		// already ended.
		while (isAlive() && !idle) {
			try {
				wait();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
