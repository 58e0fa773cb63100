/*
 * Two labels for the vertex layout of a mesh: triangles or quads.
 */
package org.fenrirex.argon.mesh;

/**
 * How the vertices of a mesh are organised.
 */
public enum MeshType {
	TRIANGLE_BASED,
	QUAD_BASED
}
