/*
 * Sub-screen activity opened by PreferencesManagerPreference; it only adds a title to the base
 * preference activity.
 */
package org.fenrirex.neon.widget;

import android.os.Bundle;

import org.fenrirex.elio.android.ElioSubScreenPreferenceActivity;
import org.fenrirex.neon.R;

public class PreferencesManagerPreferenceScreen extends ElioSubScreenPreferenceActivity{

  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);		  
	  setTitle(R.string.preferencesmanager_title);	
  }  
}
