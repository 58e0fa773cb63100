package org.fenrirex.elio.android;

import android.content.SharedPreferences;

import org.fenrirex.elio.config.Config;

/**
 * Represent the binding between a preference and an element of the config.<br>
 * Implementations are specific for the desired behavior. The <code>ElioPreference</code> class use this implementations for
 * permit an integration with the Config system so if user changes a value in preference, the value is automatically
 * set up in the configuration.<br>
 * 
 * @see ElioPreference
 * @see PreferenceTarget
 */
public interface PreferenceBinding<E extends Config>{
	
	/**
	 * The key of the <code>Preference</code> linked to the binding.
	 * @return the key
	 */
	public String getKey();
	
	/**
	 * This method is invoked to aligns the preference of the config to the configuration current value for called preference target.<br>
	 * @param config
	 * @param sharedPreferences
	 * @param target
	 * @param changed
	 */
	public void apply(E config,SharedPreferences sharedPreferences,PreferenceTarget target,boolean changed);
}
