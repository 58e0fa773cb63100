/*
 * Callbacks GLThread makes; a new context always gets onSurfaceCreated before any frame is drawn.
 */
package org.fenrirex.argon.opengl;

/**
 * The GL work a GL thread runs, in this order: once per new EGL context, on each size change,
 * then once per frame. Every call is made on the GL thread with the context current.
 */
public interface GLRenderer
{
	void onSurfaceCreated();

	void onSurfaceChanged(int width, int height);

	void onDrawFrame();
}
