/*
 * Turns raw touch events into gesture callbacks.
 */
package org.fenrirex.argon.android.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.fenrirex.argon.ArgonContext;

/**
 * Gesture listener that feeds touch events to a GestureDetector, which calls back the gesture
 * methods (onDown, onScroll, onDoubleTap, ...) that subclasses override.
 */
public class ArgonGestureListenerImpl extends GestureDetector.SimpleOnGestureListener implements GestureListener
{
	protected GestureDetector detector;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Created on the first touch, on the thread that delivers touches.
		if (detector == null) {
			// Uses the application context from ArgonContext, so the bootstrap must have run
			// first.
			detector = new GestureDetector(ArgonContext.get(), this);
		}
		// The detector's answer tells whether a gesture callback consumed the event.
		return detector.onTouchEvent(event);
	}
}
