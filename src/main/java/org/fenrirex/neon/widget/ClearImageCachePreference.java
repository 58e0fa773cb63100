/*
 * Preference entry that deletes the application's cached files through ApplicationInfoManager when
 * clicked, then shows a long message confirming it. Its constructor sets the title, summary and
 * image name from resources and registers the entry as its own click listener.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.neon.ResourceIds;

public class ClearImageCachePreference extends EventPreference implements Preference.OnPreferenceClickListener, ElioPreference{

	public ClearImageCachePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// imageName is not declared here, so it comes from EventPreference; its value is a
		// resource path under drawable.
		this.imageName="drawable/clear_image_cache";
		this.setTitle(ResourceIds.StringIds.ps_information_clearImageCache_title);
		this.setSummary(ResourceIds.StringIds.ps_information_clearImageCache_summary);
		
		// Registering itself means onPreferenceClick below runs for clicks on this entry.
		this.setOnPreferenceClickListener(this);
	}

	/* (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceClickListener#onPreferenceClick(android.preference.Preference)
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		ApplicationInfoManager.getInstance().deleteCachedFiles();
		ElioMessagebox.showMessage(this.getContext(), ResourceIds.StringIds.ps_information_clearImageCache_message, ElioMessagebox.DurationType.LONG);
		
		// Returning true marks the click as handled.
		return true;
	}

	/* (non-Javadoc)
	 * @see org.fenrirex.elio.android.ElioPreference#onActivityStop(org.fenrirex.elio.android.ElioPreferenceActivity)
	 */
	@Override
	public void onActivityStop(ElioPreferenceActivity preferenceActivity) {
		
		
	}
	

}
