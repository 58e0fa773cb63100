/*
 * Callback that receives an activity result routed by its request code.
 */
package org.fenrirex.elio.android;

import android.app.Activity;
import android.content.Intent;

public interface ResultListener{
	public void onResult(Activity activity,int requestCode,int resultCode,Intent data);
}
