package org.fenrirex.argon.android;

import org.fenrirex.argon.android.listener.GestureListener;
import org.fenrirex.argon.opengl.Renderer;
import org.fenrirex.argon.opengl.RenderTarget;

/**
 * A render target that accepts a renderer and a gesture listener.
 */
public interface RenderHost extends RenderTarget
{
	/**
	 * Set the Renderer.
	 * 
	 * @param renderer
	 *            The renderer.
	 * 
	 */
	void setRenderer(Renderer renderer);

	/**
	 * Counterpart of setRenderer for touch input: sets the GestureListener this host uses.
	 */
	void setGestureListener(GestureListener listener);


}
