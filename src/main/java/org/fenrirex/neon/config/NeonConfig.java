/*
 * Holds one shared, eagerly created settings object; its map tells a preference key which activity
 * to open instead of its own sub-screen.
 */
package org.fenrirex.neon.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared neon settings: the activity that opens instead of the sub-screen of a preference key.
 */
public final class NeonConfig {

	private static final NeonConfig INSTANCE = new NeonConfig();

	/** Preference key to the activity SubScreenPreference starts in place of its target class. */
	public final Map<String, Class<?>> activityClasses = new HashMap<String, Class<?>>();

	private NeonConfig() {
	}

	public static NeonConfig getInstance() {
		return INSTANCE;
	}
}
