package org.fenrirex.argon.android;

import android.content.Context;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.android.listener.GestureListener;
import org.fenrirex.argon.android.surfaceview16.GLSurfaceBase;
import org.fenrirex.argon.opengl.DefaultRenderer;
import org.fenrirex.argon.opengl.Renderer;
import org.fenrirex.elio.Uncryptable;

/**
 * A view container where OpenGL ES graphics can be drawn on screen.
 */
public class ArgonView4OpenGL extends GLSurfaceBase implements Uncryptable
{
	/**
	 * The Argon instance bound to this view.
	 */
	
	protected Argon4OpenGL argon;

	public GestureListener gestureDetector;
	
	public ArgonView4OpenGL(Context context)
	{
		super(context);
	}

	/**
	 * Binds the shared Argon bean to this view; exceptions are printed and swallowed, leaving
	 * argon unset.
	 */
	public void startArgonContext()
	{
		try
		{	
			argon = (Argon4OpenGL)ArgonBeanType.ARGON.value;
			argon.onViewCreated(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public Renderer createRenderer()
	{
		// A new DefaultRenderer is built on every call.
		return new DefaultRenderer();
	}

}
