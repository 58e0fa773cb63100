/*
 * Mutable holder of the selected cell's position and pack id, shared by reference with
 * PackItemAdapter.
 */
package org.fenrirex.neon.pack.gallery;

public final class SelectedPack {

	public int position;
	public String packId;
	
	
}
