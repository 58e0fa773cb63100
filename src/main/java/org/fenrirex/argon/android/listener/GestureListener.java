package org.fenrirex.argon.android.listener;

import android.view.MotionEvent;

/**
 * Receives the touch events of an Argon surface.
 */
public interface GestureListener
{
	/**
	 * @return true when the event was consumed
	 */
	boolean onTouchEvent(MotionEvent event);
}
