/*
 * Preference screen built from intent extras. The title is set first, then the XML resource named
 * by "screen" is looked up and loaded.
 */
package org.fenrirex.elio.android;

import android.os.Bundle;

/**
 * Preference sub-screen: shows the preference XML named by the intent extra "screen"
 * (res/xml/&lt;screen&gt;.xml), titled by the intent extra "title".
 * 
 * @see PreferenceUtils#setTitleFromIntent(android.app.Activity)
 */
public class ElioSubScreenPreferenceActivity extends ElioPreferenceActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceUtils.setTitleFromIntent(this);
		
		// Subclasses look their rows up after this, so the XML is loaded here.
		String screen = getIntent().getStringExtra("screen");
		// getIdentifier returns 0 when no xml resource in the package has that name.
		addPreferencesFromResource(getResources().getIdentifier(screen, "xml", getPackageName()));
	}
}
