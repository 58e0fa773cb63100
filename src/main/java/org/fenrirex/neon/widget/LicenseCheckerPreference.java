/*
 * Shows the app's license state as a preference row with an icon and state-specific text. The
 * constructor reads locked and unlocked title and summary attributes, asks LicenseManager for the
 * status once, and from it picks an icon index and the text to show. onBindView finds the image
 * view and draws the icon at that index. A click on an unlicensed row starts a purchase and
 * launches the host activity; in any other state it refreshes the host, which must be an
 * ElioPreferenceActivity.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import org.fenrirex.elio.LicenseStatusType;
import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.elio.resource.StringUtils;
import org.fenrirex.neon.NeonImageView;
import org.fenrirex.neon.ResourceIds;

/**
 * The Class LicenseCheckerPreference.
 */
public class LicenseCheckerPreference extends Preference implements
	ElioPreference {

    /** The kotak. */
    NeonImageView kotak = null;
    /**
     * Icon index 0 is for an invalid license, 1 for a valid one and 2 for no license; this order
     * must match the switch at the end of the constructor.
     */
    private int[] resourceIds = new int[] { ResourceIds.DrawableIds.certificate_warning,
	    ResourceIds.DrawableIds.certificate_ok, ResourceIds.DrawableIds.lock_market};

    /** The selected. */
    private int selected;
    
    /**
     * Read once in the constructor; the click handler switches on this value, so it does not
     * change until the preference is built again.
     */
    LicenseStatusType status;
    private String titleLocked;
	private String summaryLocked;
	private String titleUnlocked;
	private String summaryUnlocked;

	public LicenseCheckerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference preference) {
				// status is assigned later in the constructor, but before any click can arrive, so
				// the switch never sees an unset value.
				switch (status) {
				case NO_LICENSE:
					LicenseManager.getInstance().startPurchase((Activity) getContext());
				    final Activity context = (Activity) (ElioPreferenceActivity) LicenseCheckerPreference.this.getContext();
				    ActivityLauncher.launch((ElioPreferenceActivity) context);
					break;
				default:
					((ElioPreferenceActivity) LicenseCheckerPreference.this.getContext()).refresh();
					break;
				}

				// Returning true marks the click as handled in both branches.
				return true;
			}
		});
		
		// titolo visivo
		titleLocked = attrs.getAttributeValue(null, "lockedTitle");
		// The attribute value is taken as a resource name; if it yields a blank string, the title
		// declared on the preference is used. The declared title must exist, since toString on it
		// runs before the blank check.
		titleLocked = ResourceHelper.getStringByName(context, titleLocked);
		titleLocked = StringUtils.defaultIfBlank(titleLocked, getTitle().toString());

		// sommario visivo
		summaryLocked = attrs.getAttributeValue(null, "lockedSummary");
		summaryLocked = ResourceHelper.getStringByName(context, summaryLocked);
		// The same fallback applies to the declared summary, which therefore must also be present.
		summaryLocked = StringUtils.defaultIfBlank(summaryLocked, getSummary().toString());		

		// titolo visivo
		titleUnlocked = attrs.getAttributeValue(null, "unlockedTitle");
		titleUnlocked = ResourceHelper.getStringByName(context, titleUnlocked);
		titleUnlocked = StringUtils.defaultIfBlank(titleUnlocked, getTitle().toString());

		// sommario visivo
		summaryUnlocked = attrs.getAttributeValue(null, "unlockedSummary");
		summaryUnlocked = ResourceHelper.getStringByName(context, summaryUnlocked);
		summaryUnlocked = StringUtils.defaultIfBlank(summaryUnlocked, getSummary().toString());		
		
		
		selected = 0;		
		
        // NO_LICENSE is passed as the status to use by default.
        status = LicenseManager.getInstance().isLicensed(getContext(),LicenseStatusType.NO_LICENSE);
		
		switch (status) {
		// With no license only the icon changes (index 2); the declared title and summary stay.
		case NO_LICENSE:
			selected = 2;
			break;
		case LICENSE_INVALID:
			selected = 0;
			setTitle(titleLocked);
			setSummary(summaryLocked);
			break;
		case LICENSE_VALID:
			selected = 1;
			setTitle(titleUnlocked);
			setSummary(summaryUnlocked);			
			break;
		}	
		
		setWidgetLayoutResource(ResourceIds.LayoutIds.licensechecker_preference);
	}

	/* (non-Javadoc)
	 * @see android.preference.Preference#onBindView(android.view.View)
	 */
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		// estraggo dal layout base il componente che contiene l'immagine
		kotak = (NeonImageView) view
				.findViewById(ResourceIds.ViewIds.licensechecker_pref_widget_kotak);

		// setPreview draws into kotak, so it only works after this lookup has run.
		setPreview(selected);
	}

	/**
	 * Imposta preview.
	 *
	 * @param which the new preview
	 */
	public void setPreview(int which) {
		// A negative index draws nothing; the constructor only ever sets 0, 1 or 2, which are the
		// indices of resourceIds.
		if (which >= 0) {
			kotak.setImageFromResource(getContext(), resourceIds[which],
					ScalePositionType.CROP_CENTER);
			kotak.invalidate();
		}
	}

	/**
	 * Empty, because nothing here needs releasing when the host activity stops.
	 */
	@Override
	public void onActivityStop(ElioPreferenceActivity preferenceActivity) {

	}
}
