package org.fenrirex.elio.android;

import android.content.SharedPreferences;

/**
 * Deep interaction that a <code>ElioPreference</code> (or subclasses) can have with the logic of the activity it is striking,
 * from the configuration system.<br>
 * This interface and <code>PreferenceBinding</code> have some similarities but the difference is that <code>PreferenceTarget</code>
 * can be a very complex entity and must be externalized when it's necessary.
 * <code>PreferenceBinding</code> can be just a small part of the configuration system.
 * 
 * @see PreferenceBinding
 * @see ElioPreferenceActivity
 * 
 */
public interface PreferenceTarget{
	/**
	 * EnablePreferenceElements from list of key
	 * @param keys
	 */
	public void enable(String... keys);
	
	/**
	 * DisablePreferenceElements from list of key
	 * @param keys
	 */
	public void disable(String...keys);
	/**
	 * This method indicates to the activity that preference is changed and can be reloaded. 
	 * @return true if the activity is running and has been restarted, false otherwise
	 * 
	 * @see ElioPreferenceActivity
	 */
	public boolean restart();
	
	/**
	 * There's a change on preferences.
	 * 
	 * @see ElioPreferenceActivity
	 */
	public void onPreferenceChanged(SharedPreferences sharedPreferences,String key);
}
