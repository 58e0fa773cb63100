/*
 * Callback contract with one no-argument trigger method that returns nothing.
 */
package org.fenrirex.neon.event.internal;

public interface EventCallback {
		
	public void trigger();

}
