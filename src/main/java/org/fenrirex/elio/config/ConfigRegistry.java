/*
 * A single method that returns the config currently in force, typed by E.
 */
package org.fenrirex.elio.config;

/**
 * Holder of the application's current configuration.
 */
public interface ConfigRegistry<E extends Config> {

	public E retrieveCurrentConfig();
}
