/*
 * Fills in the information sub-screen by looking up its preferences by key, setting summaries from
 * the ApplicationInfoManager singleton and attaching click actions. Three plain rows show
 * application name, version and version code, and share one InformationPreferenceListener. Three
 * EventPreference rows get EventCallback triggers instead: open the store page, search the
 * publisher's apps, or compose an email. Every key must exist in the loaded preference hierarchy;
 * findPreference would return null, and the next call on it would throw.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;

import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.android.ElioSubScreenPreferenceActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.neon.ResourceIds;
import org.fenrirex.neon.event.internal.EventCallback;
import org.fenrirex.neon.information.internal.InformationPreferenceListener;

/**
 * The Class InformationPreferenceScreen.
 */
public class InformationPreferenceScreen extends ElioSubScreenPreferenceActivity {

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// One listener instance, built with this activity, serves all three plain information rows.
	final InformationPreferenceListener listener = new InformationPreferenceListener(
		this);

	// titolo della finestra
	setTitle(ResourceIds.StringIds.information_title);

	// imposto tutti gli opportuni listener sui preference
	Preference pref = getPreferenceManager().findPreference(
		"ps_information_application");
	pref.setSummary(ApplicationInfoManager.getInstance().info.applicationName);
	pref.setOnPreferenceClickListener(listener);

	// The same local variable is reused for each row, so each summary and listener is set right
	// after its lookup.
	pref = getPreferenceManager().findPreference(
		"ps_information_version");
	// informazione
	pref.setSummary(ApplicationInfoManager.getInstance().info.version
		.toString());
	pref.setOnPreferenceClickListener(listener);

	pref = getPreferenceManager().findPreference(
		"ps_information_code");
	// informazione
	pref.setSummary(String.valueOf(ApplicationInfoManager.getInstance().info.versionCode));
	// versionCode is a number, so String.valueOf turns it into text for the summary.
	pref.setOnPreferenceClickListener(listener);

	// ancora un altro modo per gestire un preference
	EventPreference epref = (EventPreference) getPreferenceManager()
		.findPreference("ps_information_market");
	// EventPreference rows take an EventCallback whose trigger runs the action, rather than a
	// click listener.
	epref.setEventListener(new EventCallback() {
	    @Override
	    public void trigger() {
		ActivityLauncher.openMarket(InformationPreferenceScreen.this,
			ApplicationInfoManager.getInstance().info.storeUrl);
	    }
	});

	// ricerca delle applicazioni dell'editore
	epref = (EventPreference) getPreferenceManager().findPreference(
		"ps_information_publisher");
	epref.setEventListener(new EventCallback() {
	    @Override
	    public void trigger() {
		Activity activity = InformationPreferenceScreen.this;
		try {
		    if (activity instanceof Activity) {
			activity.startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:"
					+ "SamplePublisher")));
		    }
		} 
		catch (ActivityNotFoundException anfe) {
		    // Reached when no installed app handles the market search link; the same search then
		    // opens as a web address. This fallback has no catch of its own, so a failure here
		    // propagates.
		    activity.startActivity(new Intent(
			    Intent.ACTION_VIEW,
			    Uri.parse("http://play.google.com/store/search?q=pub:"
				    + "SamplePublisher")));
		}
	    }
	});

	epref = (EventPreference) getPreferenceManager().findPreference(
		"ps_information_send_email");
	epref.setEventListener(new EventCallback() {
	    @Override
	    public void trigger() {
		// ACTION_SENDTO with a mailto URI limits the targets to email apps; the subject is "About
		// ", the application name, a space and the version.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
			Uri.fromParts("mailto", "contact@samplepublisher.example", null));
		// oggetto del messaggio
		emailIntent.putExtra(
			Intent.EXTRA_SUBJECT,
			"About "
				+ ApplicationInfoManager
					.getInstance().info.applicationName + " "
				+ ApplicationInfoManager.getInstance().info.version);

		// The chooser, titled from a string resource, lets the user pick the mail app each time.
		InformationPreferenceScreen.this
			.startActivity(Intent.createChooser(
				emailIntent,
				ResourceHelper
					.getString(
						InformationPreferenceScreen.this,
						ResourceIds.StringIds.ps_information_send_email_title)));
	    }
	});
    }
}
