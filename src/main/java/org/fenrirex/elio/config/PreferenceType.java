/*
 * Picks which SharedPreferences getter and putter ConfigBase uses for a property; STRING is the
 * default.
 */
package org.fenrirex.elio.config;

/**
 * How a config property is stored in SharedPreferences. STRING is the form that list preferences and the pack gallery
 * persist: enums by name, pack items by URI, numbers as text.
 */
public enum PreferenceType {
	STRING,
	INT,
	BOOL
}
