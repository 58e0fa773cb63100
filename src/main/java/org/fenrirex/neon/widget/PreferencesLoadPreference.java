/*
 * Lists saved user preference sets and, on confirmation, makes the picked one the active
 * configuration. The chosen set is read into the current Config, written over the default
 * preferences, and ConfigPreferenceManager is flagged with a pending change. An empty choice shows
 * an error toast instead.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.config.Config;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.resource.CacheFiles;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.R;
import org.fenrirex.neon.base.NeonDialogPreferenceWidgetView;

/**
 * Dialog preference to load a saved set of user preferences
 */
public class PreferencesLoadPreference extends FullScreenDialogPreference implements ElioPreference {
  private String userPreferenceName;
  private NeonDialogPreferenceWidgetView kotak;
  /**
   * Kept from onCreateDialogView so onClick can read which entry is checked.
   */
  ListView listView;

  protected void onBindView(View view) {
    super.onBindView(view);
    kotak = (NeonDialogPreferenceWidgetView) view.findViewById(R.id.neondialog_pref_widget_kotak);
    kotak.setImage(getContext(), R.drawable.preferencesload, ScalePositionType.CROP_CENTER);
  }

  public PreferencesLoadPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(R.layout.neondialog_preference);
    setPositiveButtonText(android.R.string.ok);
    setNegativeButtonText(android.R.string.cancel);
  }

  @Override
  protected View onCreateDialogView() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View layout = layoutInflater.inflate(R.layout.preferencesload_dialog, null);
    listView = (ListView) layout.findViewById(R.id.ps_preferencesload_listview);
    ArrayList<CharSequence> prefs = CacheFiles.listUserPrefs(getContext());
    ArrayAdapter<CharSequence> adapter = 
    		new ArrayAdapter<CharSequence>
    		(getContext(), android.R.layout.simple_list_item_single_choice, prefs);
    listView.setAdapter(adapter);
    // At most one set can be checked, so only one is ever loaded.
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE );
    return layout;
  }

  public void onClick(DialogInterface dialog, int which) {
    // Needs both the positive button and shouldPersist; otherwise nothing is loaded.
    if (which == DialogInterface.BUTTON_POSITIVE && shouldPersist()) {
    	// -1 means no entry is checked, which leads to the error toast.
    	if(listView.getCheckedItemPosition() != -1){
	    	userPreferenceName = (String)listView.getItemAtPosition(listView.getCheckedItemPosition());
	    	// The saved set is read into the current config first and only then written to the
	    	// default preferences, so the defaults receive the loaded values.
	    	Config config = ApplicationInfoManager.getInstance().config.retrieveCurrentConfig();
	    	config.readPreferences(ApplicationInfoManager.getInstance().getPreferences(userPreferenceName));
	    	config.writePreferences(ApplicationInfoManager.getInstance().getDefaultPreferences());
	    	// Raised only after the default preferences have been rewritten.
	    	ConfigPreferenceManager.getInstance().pendingChange = true;
	    	ElioMessagebox.showMessage(getContext(), R.string.ps_preferencesload_message_ok, ElioMessagebox.DurationType.SHORT);
    	}else{
    		ElioMessagebox.showMessage(getContext(), R.string.ps_preferencesload_message_error, ElioMessagebox.DurationType.SHORT);
    	}
    }
  }

  public void onActivityStop(ElioPreferenceActivity activity) {
    // noop
  }
}
