/*
 * Activity that takes the shared Argon4OpenGL from ArgonBeanType.ARGON, registers itself with it
 * in onCreate, and then forwards lifecycle, menu and touch events to it and to the surface view.
 * surfaceView is only set through setSurfaceView, and gestureDetector is a public field this class
 * never assigns. Both must therefore be set before onResume or a touch event reaches them.
 */
package org.fenrirex.argon.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.ResourceIds;
import org.fenrirex.argon.android.listener.GestureListener;
import org.fenrirex.argon.android.surfaceview16.BaseGLSurfaceView;
import org.fenrirex.argon.opengl.DefaultRenderer;
import org.fenrirex.argon.opengl.Renderer;

/**
 * Activity that hosts an Argon OpenGL surface view.
 */

public class ArgonActivity4OpenGL extends Activity
{
	
	public Argon4OpenGL argon;
	
	protected BaseGLSurfaceView surfaceView;
	
	public GestureListener gestureDetector;
	
	public static Renderer createRenderer()
	{
		return new DefaultRenderer();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
		{	
			// A bean that is not an Argon4OpenGL throws ClassCastException here, which the catch
			// below prints before returning.
			argon = (Argon4OpenGL)ArgonBeanType.ARGON.value;
			argon.onActivityCreated(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return;
		}

	} 
	
	public final void setSurfaceView(BaseGLSurfaceView surfaceView)
	{
		this.surfaceView = surfaceView;
		// The given view becomes the activity's whole content.
		setContentView(surfaceView);
	}
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		argon.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(ResourceIds.MenuResources.argon_activity, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean state = false;
		// Returning true marks the settings item as handled; any other item is left to the
		// superclass.
		if (item.getItemId() == ResourceIds.IdResources.menu_settings)
		{
			Intent i = new Intent(ArgonActivity4OpenGL.this, org.fenrirex.argon.android.ArgonSettingsActivity.class);
			startActivity(i);				
			state = true;
		}
		else
		{
			state = super.onOptionsItemSelected(item);
		}
		return state;
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// The activity's own resume runs first, then the GL view resumes, then argon; onPause
		// keeps the same order.
		surfaceView.onResume();
		argon.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		surfaceView.onPause();
		argon.onPause(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches are refused by returning false until the scene is ready; after that the gesture
		// listener decides.
		return argon.isSceneReady()?
				gestureDetector.onTouchEvent(event):false;
	}


	@Override
	protected void onStop()
	{
		super.onStop();
	}


	
}
