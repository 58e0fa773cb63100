/*
 * Defines the per-vertex float counts, from one to four, that generic attributes can use.
 */
package org.fenrirex.argon.vbo;

/**
 * Generic vertex attributes of a mesh. Its dimension type tells how many floats each vertex
 * holds.
 */
public class AttributeBuffer {

	/**
	 * Number of floats per vertex of an attribute.
	 */
	public enum AttributeDimensionType {
		DIMENSION_1(1),
		DIMENSION_2(2),
		DIMENSION_3(3),
		DIMENSION_4(4);

		public final int value;

		AttributeDimensionType(int value) {
			this.value = value;
		}
	}
}
