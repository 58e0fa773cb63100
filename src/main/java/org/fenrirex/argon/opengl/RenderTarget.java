/*
 * Lifecycle hooks a drawing surface forwards to stop and restart drawing.
 */
package org.fenrirex.argon.opengl;

/**
 * A surface a GL thread draws into; drawing stops on onPause and goes on after onResume.
 */
public interface RenderTarget
{
	void onPause();

	void onResume();
}
