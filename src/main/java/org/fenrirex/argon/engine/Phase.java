/*
 * Tells the frame methods whether a frame is the first of a new or restored scene.
 */
package org.fenrirex.argon.engine;

/**
 * Phase of a frame: the first frame after the scene was created or restored, or a later one.
 */
public enum Phase
{
	STARTING,
	RUNNING
}
