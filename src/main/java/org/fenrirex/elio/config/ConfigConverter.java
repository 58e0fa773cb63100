/*
 * Two-way mapping between a field's type F and the stored type P; ConfigBase applies it in both
 * directions.
 */
package org.fenrirex.elio.config;

/**
 * Converts a config field's value to the value stored in the preferences and back.
 *
 * @see ConfigProperty#converter()
 */
public interface ConfigConverter<F, P> {

	public P toPreference(F fieldValue);

	public F toField(P preferenceValue);
}
