/*
 * Holds one named object's flat position, normal and texture-coordinate arrays plus its index
 * list.
 */
package org.fenrirex.argon.mesh.persistence.max3d;

public final class MeshPart
{
    public String name;
    public int[] indices;
    public float[] positions;
    public float[] normals;
    public float[] texCoords;

    public MeshPart( String name )
    {
        this.name = name;
    }
}
