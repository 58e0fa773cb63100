/*
 * A settings row that opens another screen of preferences in a separate activity, passing the
 * screen name and the row title as extras. The target activity is looked up by the preference key
 * in NeonConfig's activityClasses map. If no class is registered, it falls back to the targetClass
 * attribute and then to ElioSubScreenPreferenceActivity. It launches for a result through
 * ActivityLauncher, and when the child returns OK with finishAll set, it passes the owner to
 * ActivityLauncher.finishAll.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.util.AttributeSet;

import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.android.ElioSubScreenPreferenceActivity;
import org.fenrirex.elio.android.IntentResultStarter;
import org.fenrirex.elio.android.ResultListener;
import org.fenrirex.neon.config.NeonConfig;

public class SubScreenPreference extends Preference implements Preference.OnPreferenceClickListener, ElioPreference {

	private final String DEFAULT_TARGET_CLASS=ElioSubScreenPreferenceActivity.class.getName();
	
	private String title;
	private String screen;
	private String targetClass;
	
	
	
	public SubScreenPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getTitle() is dereferenced, so the preference XML must set a title. It is captured once,
		// so a later setTitle does not reach the launched screen.
		this.title=this.getTitle().toString();
		
		// screen may be null, in which case a null string extra is sent.
		screen=attrs.getAttributeValue(null, "screen");
		targetClass=attrs.getAttributeValue(null, "targetClass");
		if (targetClass==null)
			targetClass=DEFAULT_TARGET_CLASS;
		
		this.setOnPreferenceClickListener(this);
	}

	
	public boolean onPreferenceClick(Preference preference) {

		Intent i=new Intent();
		
		i.setAction(Intent.ACTION_VIEW);
		
		NeonConfig conf=NeonConfig.getInstance();
		
		// an activity registered for this preference key takes precedence over targetClass
		Class<?> registeredClass=conf.activityClasses.get(this.getKey());
		String className=(registeredClass!=null) ? registeredClass.getName() : null;
		
		if (className==null)
			i.setClassName(this.getContext(), targetClass);
		else 
		    i.setClassName(this.getContext(), className);
			
		i.putExtra("screen", screen);
		i.putExtra("title", this.title);
	
		// The context must implement IntentResultStarter, or this cast throws ClassCastException.
		// Request code 56 is the value the listener checks to match its own result.
		ActivityLauncher.startActivityForResult((IntentResultStarter) this.getContext(), i,56, new ResultListener() {

			/* (non-Javadoc)
			 * @see org.fenrirex.elio.android.ResultListener#onResult(android.app.Activity, int, int, android.content.Intent)
			 */
			@Override
			public void onResult(Activity owner, int requestCode, int resultCode,
					Intent data) {

				if (requestCode==56){

		            if (resultCode==Activity.RESULT_OK)
		            {
		                // data is dereferenced on RESULT_OK without a null check. A missing
		                // finishAll extra reads as false.
		                Bundle extras = data.getExtras();
		                if (extras!=null){
		
		                	boolean finishAll=extras.getBoolean("finishAll");
		                	if (finishAll)
		                		ActivityLauncher.finishAll(owner);
		                }
		            }
            }
				
			}
			
			
		});

		// Returns true for every click, since the launch outcome is not checked here.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.fenrirex.elio.android.ElioPreference#onActivityStop(org.fenrirex.elio.android.ElioPreferenceActivity)
	 */
	public void onActivityStop(ElioPreferenceActivity activity) {
		
	}

	
	
}
