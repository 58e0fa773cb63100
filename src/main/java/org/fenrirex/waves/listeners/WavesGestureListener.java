/*
 * Gesture listener whose application field is injected by Argon at application scope. A
 * finger-down starts the touch timer when the IMPULSE touch effect is set, and double taps are
 * always reported as consumed.
 */
package org.fenrirex.waves.listeners;

import android.view.MotionEvent;

import java.util.Random;

import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.ArgonInject;
import org.fenrirex.argon.android.listener.ArgonGestureListenerImpl;
import org.fenrirex.waves.WavesApplication;
import org.fenrirex.waves.internal.TouchEffectType;

public class WavesGestureListener extends ArgonGestureListenerImpl {
  
  @ArgonInject(type = ArgonBeanType.APPLICATION)
  public WavesApplication application;

  Random rnd = new Random();

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    super.onDoubleTap(e);
    // The super result is ignored; returning true marks every double tap as handled.
    return true;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // The isRunning check keeps a touch from restarting a timer that is already running.
    if(application.config.touchEffect == TouchEffectType.IMPULSE && !application.touchTimer.isRunning()) {
      application.touchTimer.start();
    }
    return super.onDown(e);
  }
  
}
