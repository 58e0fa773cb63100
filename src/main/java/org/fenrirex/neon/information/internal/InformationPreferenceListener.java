/*
 * Counts clicks on three preference entries and, when they come in a fixed repeating order fast
 * enough, opens a menu dialog that offers to request a license code by email or to enter one. The
 * three button listeners get this object, so they can reach the hosting activity through its
 * activity field.
 */
package org.fenrirex.neon.information.internal;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.preference.Preference;

import org.fenrirex.elio.android.ElioPreferenceActivity;

public final class InformationPreferenceListener implements
		Preference.OnPreferenceClickListener {
	
	ElioPreferenceActivity activity;
	/**
	 * Keys expected in this order; the order repeats, so the count can go past three.
	 */
	String[] secretKeys={"ps_information_application","ps_information_version","ps_information_code"};
	
	int clickCount;
	long lastClickTime;
	int sequenceIndex;

	public InformationPreferenceListener(ElioPreferenceActivity activity) {
		
		this.activity = activity;
		this.clickCount=0;

	}

	/**
	 * Clicking the secret keys in order, each within 3 seconds of the previous one,
	 * 30 times in a row opens the license dialog.
	 */
	@Override
	public boolean onPreferenceClick(android.preference.Preference preference) {
		long newTime=SystemClock.elapsedRealtime();
		
		String key=preference.getKey();
		
		// A zero count starts a fresh run: the timer is reset so the first click passes the time
		// check, and the expected key goes back to the first entry.
		if(clickCount==0){
			lastClickTime=newTime;
			sequenceIndex=0;
		}
		
		if((newTime-lastClickTime)<=3000){
			if(secretKeys[sequenceIndex].equals(key)){
				clickCount++;
				sequenceIndex++;
				
				// Wraps so the order repeats; after the third key the index returns to 0, so 30
				// clicks are ten passes through the three keys.
				sequenceIndex=sequenceIndex%secretKeys.length;
			}else{
				// A wrong key breaks the run, and the next click starts over from the first key.
				clickCount=0;
				return false;
			}
			
			lastClickTime=newTime;
			// Returning false leaves the click unhandled, so the preference's normal click
			// behaviour still runs.
			if(clickCount<30){
				return false;
			}
			clickCount=0;
			
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			// Setting Dialog Title
			alertDialog.setTitle("Info");
			// Setting Dialog Message
			alertDialog.setMessage("What you want to do?").setCancelable(true);

			alertDialog.setPositiveButton("Send email", new SendEmailListener(this));
				
			
			alertDialog.setNeutralButton("Enter code", new EnterCodeListener(this));
							
			alertDialog.setNegativeButton("Cancel", new CancelDialogListener(this));

			// Showing Alert Message
			alertDialog.create().show();
			
			
		}
			
		// Reached when a click comes more than 3000 ms after the previous one, and after the
		// dialog is shown; either case resets the run.
		clickCount=0;
		return false;
	}
}
