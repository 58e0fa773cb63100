/*
 * Opens and closes settings screens from code through the activity that ConfigPreferenceManager
 * holds. Both methods do nothing while that field is null, so a call made with no settings screen
 * held is dropped without an error.
 */
package org.fenrirex.neon.screen;

import android.app.Activity;
import android.content.Intent;

import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.resource.ResourceHelper;

/**
 * Opens and closes settings screens from code (event handlers), starting from the preference
 * activity that is resumed, or receiving an activity result, at the time.
 */
public final class ScreenNavigator {

	private static final ScreenNavigator INSTANCE = new ScreenNavigator();

	private ScreenNavigator() {
	}

	public static ScreenNavigator getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts activityClass with the "screen" and "title" extras a SubScreenPreference sends. The
	 * title is the string resource named like the screen, or the screen name. Does nothing when no
	 * settings screen is resumed.
	 */
	public void open(String screen, Class<? extends Activity> activityClass) {
		Activity current = ConfigPreferenceManager.getInstance().activity;
		if (current == null) {
			return;
		}
		// Example: for screen "display" it looks up "string/display"; when that lookup gives null,
		// "display" itself becomes the title.
		String title = ResourceHelper.getStringByName(current, "string/" + screen);
		Intent intent = new Intent(current, activityClass);
		intent.putExtra("screen", screen);
		intent.putExtra("title", title == null ? screen : title);
		// The new activity starts from the current one, so back, or the system back button,
		// returns to the current screen.
		current.startActivity(intent);
	}

	/**
	 * Closes the resumed settings screen, going back to the one that opened it.
	 */
	public void back() {
		Activity current = ConfigPreferenceManager.getInstance().activity;
		if (current == null) {
			return;
		}
		// Finishes only the held activity; screens below it in the back stack stay open.
		current.finish();
	}
}
