/*
 * Shows a preference row with a fixed information title and a summary made of a localized string
 * plus the application name. Clicking it opens InformationPreferenceScreen as a new activity. The
 * constructor registers the instance as its own click listener, so all click handling lives in
 * onPreferenceClick.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.neon.ResourceIds;

/**
 * The Class InformationPreference.
 */
public class InformationPreference extends Preference implements
	Preference.OnPreferenceClickListener, ElioPreference {

    /**
     * Instantiates a new information preference.
     * 
     * @param context
     *                the context
     * @param attrs
     *                the attrs
     */
    public InformationPreference(Context context, AttributeSet attrs) {
	super(context, attrs);
	setTitle(ResourceIds.StringIds.information_title);
	// The summary is built once, at construction: the localized text, a space, then the
	// application name from the ApplicationInfoManager singleton.
	setSummary(context.getResources().getString(
		ResourceIds.StringIds.information_summary)
		+ " " + ApplicationInfoManager.getInstance().info.applicationName);
	setWidgetLayoutResource(ResourceIds.LayoutIds.information_preference);

	// click
	setOnPreferenceClickListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.preference.Preference.OnPreferenceClickListener#onPreferenceClick
     * (android.preference.Preference)
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
	// invio l'intento
	boolean result = true;
	// The cast to Activity throws when the context is not an activity; the catch prints it and
	// returns false, so the click counts as not handled.
	try {
	    Intent intent = new Intent();
	    intent.setClass(getContext(), InformationPreferenceScreen.class);
	    intent.putExtra("screen", "information");
	    intent.putExtra("title", "Info");
	    ((Activity) getContext()).startActivity(intent);

	} catch (Exception e) {
	    e.printStackTrace();
	    result = false;
	}

	return result;
    }

	/**
	 * Empty, because this preference holds nothing that must be released when the host activity
	 * stops.
	 */
	@Override
	public void onActivityStop(ElioPreferenceActivity preferenceActivity) {
	}
}
