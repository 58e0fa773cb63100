/*
 * Hosts the preference screen for the shared ConfigPreferenceManager. onCreate points preference
 * storage at the manager's preferences name and runs its stopListener. onResume makes this
 * activity current, registers the manager for preference changes and reapplies enabled states, and
 * onPause undoes both. Result requests are tracked by request code, each with an optional dialog
 * that is hidden while paused and shown again on resume. onStop walks the screen tree so that each
 * ElioPreference receives onActivityStop.
 */
package org.fenrirex.elio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import org.fenrirex.elio.ResourceIds;
import org.fenrirex.elio.Uncryptable;
import org.fenrirex.elio.locale.LocaleManager;
import org.fenrirex.elio.resource.PackageUtils;

/**
 * General purpose preference activity.<br>
 * The activity is bound to the preferences managed by ConfigPreferenceManager.
 * 
 * @see ConfigPreferenceManager
 */
public class ElioPreferenceActivity extends PreferenceActivity implements Uncryptable,IntentResultStarter{
	/**
	 * list of result listeners to manage activity results
	 */
	SparseArray<ResultListener> resultListeners = new SparseArray<ResultListener>();
	/**
	 * Dialogs tied to pending request codes; each stays here until its result arrives.
	 */
	SparseArray<Dialog> resultDialogs = new SparseArray<Dialog>();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ResultListener listener = resultListeners.get(requestCode);
		if(listener!=null){
			// The listener and dialog are dropped before the callback, so each registered request
			// code is answered once, and a result for an unregistered code is ignored.
			resultListeners.remove(requestCode);
			resultDialogs.remove(requestCode);
			// A result arrives before onResume: this screen is made current for what the listener opens or closes.
			ConfigPreferenceManager.getInstance().activity=this;
			listener.onResult(this, requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		ConfigPreferenceManager prefMngr = ConfigPreferenceManager.getInstance();
		
		// Uses the same name as the registration in onResume, so the manager stops receiving
		// changes while this screen is paused.
		getSharedPreferences(prefMngr.preferencesName,Activity.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(prefMngr);
		// restart and applyEnabledState check this field, so while no screen is in front they do
		// nothing and restart returns false.
		prefMngr.activity=null;
		
		
		// Dialogs are only dismissed here; they stay in the map so onResume can show them again.
		for(int i=0;i<resultDialogs.size();i++){
			Dialog d = resultDialogs.valueAt(i);
			if(d!=null && d.isShowing()){
				d.dismiss();
			}
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		final ConfigPreferenceManager prefMngr = ConfigPreferenceManager.getInstance();
		
		prefMngr.activity=this;
		prefMngr.activity.
			getSharedPreferences(prefMngr.preferencesName,Activity.MODE_PRIVATE).
			registerOnSharedPreferenceChangeListener(prefMngr);
		
		//for assuring that list of preferences reflects enabled/disabled state of all keys.
		prefMngr.applyEnabledState();
		
		for(int i=0;i<resultDialogs.size();i++){
			Dialog d = resultDialogs.valueAt(i);
			
			if(d!=null){
				d.show();
			}
		}
		
		// long clicks are delegated to the items that handle them
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	        public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
	        	Object item = parent.getAdapter().getItem(position);
	        	if(item!=null && item instanceof View.OnLongClickListener){
	        		return ((View.OnLongClickListener)item).onLongClick(view);
	        	}
	        	
	             return false;
	        }    
	      });
		// The flag starts true and is set again by each shared-preference change, and in that case
		// the root list adapter is told to redraw its rows.
		if(ConfigPreferenceManager.getInstance().pendingChange){
			((BaseAdapter)this.getPreferenceScreen().getRootAdapter()).notifyDataSetChanged();
		}
		
	}
		
	@Override
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
		// Set before any preferences are loaded so that they read and write the store named by the
		// manager.
		getPreferenceManager().setSharedPreferencesName(ConfigPreferenceManager.getInstance().preferencesName);
		
		
		// For example, a title "Settings" with version name "1.2" becomes "Settings 1.2".
		setTitle(getTitle()+" "+PackageUtils.getVersionName(this));
		
		final ConfigPreferenceManager prefMngr = ConfigPreferenceManager.getInstance();
		
		LocaleManager.getInstance().applyLocale(this);
		
		try{
			// The listener is optional, and any exception it throws is printed so creation still
			// reaches setContentView.
			if(prefMngr.stopListener!=null){
				prefMngr.stopListener.onActivityStop(this);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		setContentView(ResourceIds.Layouts.preference_elio);
	}

	public void startIntentForResult(Dialog dialog,Intent intent, int requestCode,ResultListener listener) {
		// The listener is registered before the activity starts, and a reused request code
		// replaces the earlier listener.
		resultListeners.put(requestCode, listener);
		if(dialog!=null)resultDialogs.put(requestCode, dialog);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void startIntentForResult(Intent intent, int requestCode,ResultListener listener) {
		// This form keeps no dialog for the request.
		startIntentForResult(null,intent,requestCode,listener);		
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		
		// Top-level groups go to PreferenceUtils.stopPreferences, which recurses. Direct
		// ElioPreference children are notified here, and other preferences are skipped.
		PreferenceScreen preferenceScreen = this.getPreferenceScreen();
		final int count = preferenceScreen.getPreferenceCount();
		for(int i=0;i<count;i++){
			Preference preference = preferenceScreen.getPreference(i);
			if(preference instanceof PreferenceGroup)PreferenceUtils.stopPreferences(this,(PreferenceGroup)preference);
			else if(preference instanceof ElioPreference){
				ElioPreference elioPreference = (ElioPreference)preference;
				elioPreference.onActivityStop(this);
			}
		}
	}
	
	/**
	 * Relaunches this screen with its own intent and finishes the current instance, so the list is
	 * rebuilt; the manager's restart calls this.
	 */
	public void refresh(){
		Intent intent = getIntent();
		startActivity(intent);
		finish();
	}
}
