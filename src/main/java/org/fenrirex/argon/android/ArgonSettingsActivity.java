/*
 * Preference screen that runs the base ElioPreferenceActivity setup, then loads its entries from
 * the preference_main XML resource.
 */
package org.fenrirex.argon.android;

import android.os.Bundle;

import org.fenrirex.argon.ResourceIds;
import org.fenrirex.elio.android.ElioPreferenceActivity;

/**
 * Settings activity showing the main preferences.
 */


public class ArgonSettingsActivity extends ElioPreferenceActivity
{
	
	@Override
	protected void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);		
		addPreferencesFromResource(ResourceIds.PreferenceResources.preference_main);
	}

}
