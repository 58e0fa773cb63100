/*
 * Abstract SurfaceView base that holds a GLRenderer and declares the EGL setup and pause/resume
 * hooks a subclass must implement to drive it.
 */
package org.fenrirex.argon.android.surfaceview16;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.fenrirex.argon.opengl.GLRenderer;

public abstract class BaseGLSurfaceView extends SurfaceView {
		
	/**
	 * Renderer manages GL work
	 */
	protected GLRenderer mRenderer;

	public BaseGLSurfaceView(Context context) {
		super(context);
	}
	
	public BaseGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}
	
	public abstract void setDebugFlags(int debugFlags);
	
	public abstract void setEGLContextClientVersion(int version);
    
	public abstract void setRenderer(GLRenderer renderer);	
	/**
	 * Returns the field as stored, which is null until a subclass assigns mRenderer.
	 */
	public GLRenderer getRenderer() { return mRenderer; }

	public abstract void setPreserveEGLContextOnPause(boolean preserveOnPause);
	
	public abstract void onPause();
	public abstract void onResume();
}
