package org.fenrirex.elio.android;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceGroup;

/**
 * Class with static utility methods for managing Preference system.
 */
public final class PreferenceUtils{
	
	/**
	 * Set as title of activity the element <code>title</code> inside activity's intent extras.
	 * 
	 * @param callerActivity
	 */
	public static void setTitleFromIntent(Activity callerActivity){
		String title=null;
		// With no extras or no "title" extra, the title is left unchanged.
		if(callerActivity.getIntent().getExtras()!=null){
			title = callerActivity.getIntent().getExtras().getString("title");
			if(title!=null){
				callerActivity.setTitle(title);
			}
		}
	}
	
	/**
	 * Depth-first walk: groups are descended and every ElioPreference leaf gets onActivityStop.
	 * Other preferences are skipped.
	 */
	static void stopPreferences(final ElioPreferenceActivity elioPreferenceActivity,PreferenceGroup preferenceAccessor){
		for(int j=0,z=preferenceAccessor.getPreferenceCount();j<z;j++){
			Preference preference = preferenceAccessor.getPreference(j);
			if(preference instanceof PreferenceGroup)PreferenceUtils.stopPreferences(elioPreferenceActivity,(PreferenceGroup)preference);
			else if(preference instanceof ElioPreference){
				ElioPreference elioPreference = (ElioPreference)preference;
				elioPreference.onActivityStop(elioPreferenceActivity);
			}
		}
	}

}
