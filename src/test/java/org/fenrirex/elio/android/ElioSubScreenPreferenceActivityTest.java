/*
 * Opens ElioSubScreenPreferenceActivity with intent extras that name the preference XML and the
 * title, and checks that a preference from that screen and the title appear. It then checks that a
 * listener registered through ActivityLauncher.startForResult is called once, even when the same
 * request code comes back twice.
 */
package org.fenrirex.elio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.locale.LocaleManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElioSubScreenPreferenceActivityTest {

	@Test
	public void opensTheNamedXmlAndHandsEachResultOnce() {
		// The shared managers the activity reads are set up before it is built.
		ApplicationInfoManager.getInstance().initialize(RuntimeEnvironment.getApplication());
		LocaleManager.getInstance().setLocale("en");
		// The shared ConfigPreferenceManager's stopListener is emptied before the activity is
		// built.
		ConfigPreferenceManager.getInstance().stopListener = null;
		// screen names the preference XML to open, and title becomes the activity's title.
		Intent intent = new Intent().putExtra("screen", "preferencesmanager").putExtra("title", "Sets");
		ElioSubScreenPreferenceActivity activity = Robolectric.buildActivity(ElioSubScreenPreferenceActivity.class, intent).setup().get();
		assertNotNull(activity.findPreference("ps_preferencesrestore"));
		assertEquals("Sets", activity.getTitle());

		final int[] results = {0};
		ActivityLauncher.startForResult(activity, new Intent("pick"), 7, new ResultListener() {
			public void onResult(Activity caller, int requestCode, int resultCode, Intent data) {
				results[0]++;
			}
		});
		// callOnActivityResult delivers the result as the framework would; the second delivery
		// with the same code must not reach the listener again.
		shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
		shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
		assertEquals(1, results[0]);
	}
}
