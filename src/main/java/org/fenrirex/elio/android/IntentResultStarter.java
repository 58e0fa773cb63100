/*
 * Starts an intent and routes its result to a listener by request code.
 */
package org.fenrirex.elio.android;

import android.content.Intent;

public interface IntentResultStarter{
	public void startIntentForResult(Intent intent,int requestCode,ResultListener listener);
}
