package org.fenrirex.elio.config;

import android.content.SharedPreferences;

/**
 * A configuration whose properties are stored in SharedPreferences, one preference per property.
 *
 * @see ConfigBase
 * @see ConfigRegistry
 */
public interface Config {

	/**
	 * Reads every property whose key is in the preferences; the others keep their values.
	 */
	public void readPreferences(SharedPreferences sharedPreferences);

	/**
	 * Writes every property into the preferences.
	 */
	public void writePreferences(SharedPreferences sharedPreferences);

	/**
	 * Reads the property of the key, if the config has it and the preferences hold it.
	 */
	public void readPreference(String key, SharedPreferences sharedPreferences);

	/**
	 * Restores every property to its initial value.
	 */
	public void reset();
}
