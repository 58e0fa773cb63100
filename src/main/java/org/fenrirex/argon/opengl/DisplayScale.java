/*
 * Holds one shared scale ratio, starting at 1, read through the current instance.
 */
package org.fenrirex.argon.opengl;

/**
 * Scale of the drawing against the screen: ScreenInfo scales x by a ratio above 1 and y by its
 * inverse below 1. The current one is 1, no scale.
 */
public final class DisplayScale
{
	public static final DisplayScale current = new DisplayScale();

	public float ratio = 1f;
}
