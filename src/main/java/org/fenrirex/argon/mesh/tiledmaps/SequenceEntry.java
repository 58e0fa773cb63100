package org.fenrirex.argon.mesh.tiledmaps;

/** 
 * An entry in a sequence: it represents a map layer alongside a timestamp.
 * 
 */
public final class SequenceEntry {
	
	/** The timestamp of this element */
	public long timestamp;
	/** The Layer represented by this entry in the sequence */
	public Layer layer;
}
