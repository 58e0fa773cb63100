/*
 * Each call takes one for-result start off Robolectric's queue, activation or not, and answers
 * only an activation request.
 */
package org.fenrirex.waves.key;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the key app (package org.fenrirex.waves.key), the licence server, which is not
 * rebuilt. It always refuses: it answers a pending activation request (action
 * org.fenrirex.waves.key.ACTIVATION) with RESULT_CANCELED and no token.
 */
public final class RefusingKeyApp {

	public static final String ACTIVATION = "org.fenrirex.waves.key.ACTIVATION";

	/**
	 * Answers the caller's next activity started for a result, when it is an activation request.
	 * @return whether a request was answered
	 */
	public static boolean answer(Activity caller) {
		ShadowActivity shadow = shadowOf(caller);
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		if (request == null || !ACTIVATION.equals(request.intent.getAction())) {
			return false;
		}
		shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		return true;
	}
}
