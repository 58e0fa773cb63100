/*
 * Contract for choosing an EGL frame buffer config on a display, reporting its pixel format, and
 * storing the choice into an EglHelper.
 */
package org.fenrirex.argon.android.surfaceview16;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public interface ConfigChooser {
	EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
	int getPixelFormat();
    void chooseConfigFor(org.fenrirex.argon.opengl.EglHelper eglHelper);
}
