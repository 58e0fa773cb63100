/*
 * Shows the saved user preference sets in a single choice list and deletes the one picked when the
 * dialog is confirmed. onCreateDialogView builds the list from CacheFiles and keeps the ListView,
 * which onClick then reads for the checked entry. A toast reports success, or an error when
 * nothing was picked.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.resource.CacheFiles;
import org.fenrirex.neon.R;
import org.fenrirex.neon.base.NeonDialogPreferenceWidgetView;

/**
 * Dialog preference to delete a saved set of user preferences
 */
public class PreferencesDeletePreference extends DialogPreference implements ElioPreference {
  private String userPreferenceName;
  private NeonDialogPreferenceWidgetView kotak;
  /**
   * Set by onCreateDialogView and read in onClick, so onClick depends on the dialog view having
   * been created first.
   */
  ListView listView;

  protected void onBindView(View view) {
    super.onBindView(view);
    // Shows a fixed icon in the preference row.
    kotak = (NeonDialogPreferenceWidgetView) view.findViewById(R.id.neondialog_pref_widget_kotak);
    kotak.setImage(getContext(), R.drawable.preferencesdelete, ScalePositionType.CROP_CENTER);
  }

  public PreferencesDeletePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(R.layout.neondialog_preference);
    setPositiveButtonText(android.R.string.ok);
    setNegativeButtonText(android.R.string.cancel);
  }

  @Override
  protected View onCreateDialogView() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View layout = layoutInflater.inflate(R.layout.preferencesdelete_dialog, null);
    listView = (ListView) layout.findViewById(R.id.ps_preferencesdelete_listview);
    ArrayList<CharSequence> prefs = CacheFiles.listUserPrefs(getContext());
    ArrayAdapter<CharSequence> adapter = 
    		new ArrayAdapter<CharSequence>
    		(getContext(), android.R.layout.simple_list_item_single_choice, prefs);
    listView.setAdapter(adapter);
    // Single choice mode lets at most one name be checked, so onClick reads one position.
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE );
    return layout;
  }

  public void onClick(DialogInterface dialog, int which) {
    // Acts only on the positive button and only when the preference may persist; otherwise the
    // click does nothing.
    if (which == DialogInterface.BUTTON_POSITIVE && shouldPersist()) {
    	// getCheckedItemPosition returns -1 when nothing is checked, which shows the error message
    	// instead of deleting.
    	if(listView.getCheckedItemPosition() != -1){
	    	// The list entries are the names from listUserPrefs, so the checked one is passed to
	    	// deletePrefsFile unchanged.
	    	userPreferenceName = (String)listView.getItemAtPosition(listView.getCheckedItemPosition());
	    	CacheFiles.deletePrefsFile(getContext(), userPreferenceName);
	    	ElioMessagebox.showMessage(getContext(), R.string.ps_preferencesdelete_message_ok, ElioMessagebox.DurationType.SHORT);
    	}else{
    		ElioMessagebox.showMessage(getContext(), R.string.ps_preferencesdelete_message_error, ElioMessagebox.DurationType.SHORT);
    	}
    }
  }

  public void onActivityStop(ElioPreferenceActivity activity) {
    // noop
  }
}
