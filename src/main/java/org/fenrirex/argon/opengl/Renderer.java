package org.fenrirex.argon.opengl;

/**
 * A GLRenderer that a RenderHost accepts.
 */
public interface Renderer extends GLRenderer
{

}
