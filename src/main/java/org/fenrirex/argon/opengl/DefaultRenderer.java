/*
 * Forwards the three GL thread callbacks to the engine object taken from ArgonBeanType.ARGON when
 * the renderer is made; the cast requires an Argon4OpenGL there.
 */
package org.fenrirex.argon.opengl;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonBeanType;

/**
 * Renderer that hands each GL thread call on to the shared Argon engine.
 */
public class DefaultRenderer implements Renderer
{
	protected Argon4OpenGL argon = (Argon4OpenGL) ArgonBeanType.ARGON.value;

	@Override
	public void onSurfaceCreated()
	{
		argon.onSurfaceCreated();
	}

	@Override
	public void onSurfaceChanged(int width, int height)
	{
		argon.onSurfaceChanged(width, height);
	}

	@Override
	public void onDrawFrame()
	{
		argon.onDrawFrame();
	}
}
