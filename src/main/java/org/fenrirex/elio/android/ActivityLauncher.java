/*
 * Wraps startActivity and the result plumbing in static calls. The store helpers send an
 * ACTION_VIEW intent, and the three result methods all end in the starter's startIntentForResult.
 * finishAll returns RESULT_OK with a flag, and each screen in the chain passes it upward by
 * finishing in turn.
 */
package org.fenrirex.elio.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Static helpers to start activities: the store, activities for a result, and closing a chain
 * of settings screens.
 * 
 * @see IntentResultStarter
 */
public abstract class ActivityLauncher{
	
	/**
	 * Opens the store page of a package.
	 * @param caller
	 * @param packageName
	 */
	public static void start(Activity caller,String packageName){
		openMarket(caller,"market://details?id="+packageName);
	}
	
	/**
	 * Opens a store address.
	 * @param caller
	 * @param url
	 */
	public static void openMarket(Activity caller,String url){
		// startActivity throws ActivityNotFoundException when no installed app handles the
		// address.
		caller.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}
	
	/**
	 * Called once the store has been opened: closes the settings screens, so that they run the
	 * licence check again when they are opened after the purchase.
	 * @param caller
	 */
	public static void launch(Activity caller){
		// Only finishes the caller through finishAll; it opens nothing itself.
		finishAll(caller);
	}
	
	/**
	 * Starts the intent through the starter, which hands the result for requestCode to the listener.
	 */
	public static void startForResult(IntentResultStarter starter,Intent intent,int requestCode,ResultListener listener){
		starter.startIntentForResult(intent, requestCode, listener);
	}
	
	/**
	 * Same as startForResult.
	 */
	public static void startActivityForResult(IntentResultStarter starter,Intent intent,int requestCode,ResultListener listener){
		startForResult(starter, intent, requestCode, listener);
	}
	
	/**
	 * Same as startForResult.
	 */
	public static void launchForResult(IntentResultStarter starter,Intent intent,int requestCode,ResultListener listener){
		startForResult(starter, intent, requestCode, listener);
	}
	
	/**
	 * Finishes the activity with RESULT_OK and the extra "finishAll" set, so the screen that
	 * started it (SubScreenPreference) finishes in turn, up the chain.
	 * @param activity
	 */
	public static void finishAll(Activity activity){
		Intent data = new Intent();
		data.putExtra("finishAll", true);
		// The result is set before finish so that the starting activity receives it in
		// onActivityResult.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
