/*
 * Redirects preference keys to other activities by writing into the shared map of NeonConfig.
 * Entries last until unlock.
 */
package org.fenrirex.neon.settings;

import org.fenrirex.neon.config.NeonConfig;

/**
 * Locks sub-screens: a registered preference key opens its activity (e.g. a purchase screen)
 * instead of the sub-screen, until unlock.
 */
public final class SubScreenRegistry {

	private static final SubScreenRegistry INSTANCE = new SubScreenRegistry();

	private SubScreenRegistry() {
	}

	public static SubScreenRegistry getInstance() {
		return INSTANCE;
	}

	public void register(String key, Class<?> activityClass) {
		// Registering the same key again replaces its earlier activity.
		NeonConfig.getInstance().activityClasses.put(key, activityClass);
	}

	/**
	 * Drops every registration, so each SubScreenPreference opens its own sub-screen again.
	 */
	public void unlock() {
		// Clears the whole shared map, which includes entries added through NeonConfig directly
		// and not only through register.
		NeonConfig.getInstance().activityClasses.clear();
	}
}
