/*
 * A settings row that, when tapped, opens a privacy-policy web address in whatever app handles
 * viewing that URI. The address comes from the url XML attribute, with a fixed fallback. The
 * constructor registers the row as its own click listener, so onPreferenceClick is the only path
 * that acts on the stored address.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.neon.ResourceIds;

public class PrivacyPolicyPreference extends Preference implements Preference.OnPreferenceClickListener, ElioPreference {

	protected String url;
	
	public PrivacyPolicyPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTitle(ResourceIds.StringIds.information_privacy_policy);
		this.setSummary(context.getResources().getString(ResourceIds.StringIds.information_privacy_policy_summary));
		this.setWidgetLayoutResource(ResourceIds.LayoutIds.privacy_policy);
		
		// The attribute is read with a null namespace, so it must be written unprefixed in the
		// preference XML.
		this.url = attrs.getAttributeValue(null, "url");
		
		// A missing, empty or whitespace-only attribute falls back to the default address.
		if (this.url==null || this.url.trim().length()==0)
			this.url="http://www.appvendor.example/privacy/default/privacy.html";
		
		this.setOnPreferenceClickListener(this);
	}

	/* (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceClickListener#onPreferenceClick(android.preference.Preference)
	 */
	public boolean onPreferenceClick(Preference preference) {
		boolean result;
		try
		{
			// The cast below requires the preference's context to be an Activity. If it is not, or
			// no app can handle the URI, the exception is caught and the click reports false.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
			((Activity) this.getContext()).startActivity(browserIntent);
			result=true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			result=false;
		}
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see org.fenrirex.elio.android.ElioPreference#onActivityStop(org.fenrirex.elio.android.ElioPreferenceActivity)
	 */
	public void onActivityStop(ElioPreferenceActivity activity) {
		
		
	}

}
