package org.fenrirex.elio.android;

import android.content.SharedPreferences;
import android.preference.Preference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.config.Config;
import org.fenrirex.elio.config.ConfigRegistry;

/**
 * A simple aid to manage the elio configurations.<br>
 * 
 * Default implementation. This manager is a singleton-type.<br>
 * 
 * The class manages how elio configuration reacts on preferences changes.
 * 
 * This class implements basic Configuration management and behavior.
 * 
 * @see PreferenceTarget
 * @see ElioPreference
 * @see PreferenceBinding
 * @see ElioPreferenceActivity
 */
public final class ConfigPreferenceManager implements SharedPreferences.OnSharedPreferenceChangeListener,PreferenceTarget
{
	/**
	 * Standard singleton instance (the class is singleton so just a instance may exists).
	 */
	private static final ConfigPreferenceManager INSTANCE = new ConfigPreferenceManager();
	/**
	 * Currently resumed preference activity, or the one receiving an activity result; null otherwise.
	 */
	public ElioPreferenceActivity activity;
	
	/**
	 * Elio configuration system for handling new preferences values.
	 */
	public ConfigRegistry<?> config;
	
	/**
	 * Invoked when the preference activity is created
	 */
	public ActivityStopListener stopListener;
	
	/**
	 * Starts true so the first resume refreshes the list. Every preference change sets it again.
	 */
	public boolean pendingChange=true;
	
	/**
	 * The name of the preferences in the current Android storage.<br>
	 * By default is elio <code>getDefaultConfigName</code>.<br>
	 * Change this for use different stored preferences 
	 * (indeed preference are a key-value system similar to a database, here we mean a different table)
	 * 
	 * @see ApplicationInfoManager#getDefaultConfigName()
	 */
	String preferencesName;
	
	/**
	 * List of disabled key.
	 */
	private Set<String> disabledKeys;
	/**
	 * List of enabled key.
	 */
	private Set<String> enabledKeys;
	
	/**
	 * Bindings between preferences keys and config.
	 */
	private Map<String,PreferenceBinding<?>> bindings;
	
	/**
	 * You can call just only at once.
	 */
	private ConfigPreferenceManager(){
		// The storage name is fixed at construction from the default config name, "DefaultConfig".
		preferencesName = ApplicationInfoManager.getInstance().getDefaultConfigName();
		disabledKeys = new HashSet<String>();
		enabledKeys = new HashSet<String>();
		bindings = new HashMap<String,PreferenceBinding<?>>();
	}
	
	/**
	 * A key is kept in at most one of the two sets: enabling removes it from the disabled set, and
	 * disabling does the reverse. Keys stay tracked even when no preference matches them yet.
	 */
	public final void enable(String... keysToEnable) {
		List<String> keys = Arrays.asList(keysToEnable);
		disabledKeys.removeAll(keys);
		enabledKeys.addAll(keys);
	}
	
	public final void disable(String... keysToDisable) {
		List<String> keys = Arrays.asList(keysToDisable);
		disabledKeys.addAll(keys);
		enabledKeys.removeAll(keys);
	}
	
	public static ConfigPreferenceManager getInstance() {
	    return INSTANCE;
	}
	
	/**
	 * Applies the enabled/disabled state of the tracked keys to the preferences of the current activity.
	 */
	public final void applyEnabledState(){
		// Does nothing while no activity is resumed, and onResume calls it again. Keys with no
		// matching preference are skipped.
		if(activity!=null){
			for(String key:enabledKeys){
				Preference preference = activity.findPreference(key);
				if(preference!=null)preference.setEnabled(true);
			}
					
			for(String key:disabledKeys){
				Preference preference = activity.findPreference(key);
				if(preference!=null)preference.setEnabled(false);
			}
		}
	}
	
	/**
	 * Changed preference on a preference to which is bound to config.
	 * This method use the binding listeners system for highly customized user control and management.
	 */
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key){
		
		// Detaching the listener keeps writes made through sharedPreferences during the update
		// from calling back into this method.
		this.pendingChange=true;
		// the listener is detached while the config and bindings are updated
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		
		// A failing config read or binding is only printed. The enabled state is still applied and
		// the listener reattached.
		try{
			final Config currentConfig = config.retrieveCurrentConfig();
			currentConfig.readPreference(key, sharedPreferences);
			onPreferenceChanged(sharedPreferences,key);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		applyEnabledState();
	
		// INSTANCE is this object, so the same listener is registered back.
		sharedPreferences.registerOnSharedPreferenceChangeListener(ConfigPreferenceManager.getInstance());
	}
	
	public final void bindAll(SharedPreferences sharedPreferences,List<PreferenceBinding<?>> bindings){
		for(final PreferenceBinding<?> binding:bindings){
			// Bindings are keyed by getKey, so a later binding with the same key replaces the
			// earlier one.
			this.bindings.put(binding.getKey(),binding);
		}
		
		// Every stored binding is reapplied, not only the new ones, with changed=false.
		for(final PreferenceBinding<?> binding:this.bindings.values()){
			((PreferenceBinding)binding).apply(config.retrieveCurrentConfig(),sharedPreferences,this,false);
		}
	}
	
	@Override
	public final void onPreferenceChanged(SharedPreferences sharedPreferences,String key){
		// Keys without a binding are ignored.
		PreferenceBinding binding = bindings.get(key);
		if(binding!=null){
			binding.apply(config.retrieveCurrentConfig(),sharedPreferences,this,true);
		}
	}
	
	@Override
	public final boolean restart(){
		// Returns false when no activity is resumed, in which case nothing is restarted.
		boolean running =false;
		if(activity!=null){
			running=true;
			activity.refresh();
		}
		return running;
	}
}
