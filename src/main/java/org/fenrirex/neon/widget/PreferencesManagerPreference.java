/*
 * Adds a preference row that, when clicked, opens PreferencesManagerPreferenceScreen as a new
 * activity with the extra "screen" set to "preferencesmanager".
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.neon.R;

public class PreferencesManagerPreference extends Preference implements Preference.OnPreferenceClickListener, ElioPreference {

  /**
   * Opens the preferences manager screen when clicked
   */
  public PreferencesManagerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTitle(R.string.ps_preferencesmanager);
    setSummary(R.string.ps_preferencesmanager_summary);
    setWidgetLayoutResource(R.layout.managepreferences_preference);
    setOnPreferenceClickListener(this); 
  }

  /**
   * Returns true only when the activity was started; any exception, such as a context that is not
   * an Activity, is printed and yields false.
   */
  public boolean onPreferenceClick(Preference preference) {
    boolean result = false;
    try{
    	Intent intent = new Intent();
    	intent.setClass(getContext(), PreferencesManagerPreferenceScreen.class);
    	intent.putExtra("screen", "preferencesmanager");
    	((Activity)getContext()).startActivity(intent);
        result = true;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return result;
  }

  /**
   * Holds nothing that needs releasing when the activity stops.
   */
  public void onActivityStop(ElioPreferenceActivity activity) {
   
  }
}
