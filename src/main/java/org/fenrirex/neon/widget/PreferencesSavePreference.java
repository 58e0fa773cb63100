/*
 * Saves the current configuration as a named preference set. The dialog offers a text field
 * prefilled with "save"; on confirmation the name gets a timestamp suffix, and the current Config
 * is written to the preferences named "userprefs_" plus that name. A blank name shows an error
 * toast instead.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.config.Config;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.R;
import org.fenrirex.neon.base.NeonDialogPreferenceWidgetView;

/**
 * Dialog preference to save the current preferences under a user defined name
 */
public class PreferencesSavePreference extends FullScreenDialogPreference implements ElioPreference {
  // the edit text where the user can define a name for the preferences set
  EditText editText;
  private NeonDialogPreferenceWidgetView kotak;

  protected void onBindView(View view) {
    super.onBindView(view);
    kotak = (NeonDialogPreferenceWidgetView) view.findViewById(R.id.neondialog_pref_widget_kotak);
    kotak.setImage(getContext(), R.drawable.preferencessave, ScalePositionType.CROP_CENTER);
  }

  public PreferencesSavePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(R.layout.neondialog_preference);
    setPositiveButtonText(android.R.string.yes);
    setNegativeButtonText(android.R.string.no);
  }

  @Override
  protected View onCreateDialogView() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View layout = layoutInflater.inflate(R.layout.preferencessave_dialog, null);
    editText = (EditText) layout.findViewById(R.id.preferencessave_dialog_text);
    // Prefilled so that confirming without typing still saves under a usable name.
    editText.setText("save");
    return layout;
  }

  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
    	// Names made only of whitespace count as empty and are rejected.
    	if(editText.getEditableText() != null && editText.getEditableText().toString().trim().length()>0){
    		String fileName = "";
    		// The untrimmed text is used, so leading or trailing spaces stay in the name.
    		fileName += editText.getEditableText().toString();
    		Date date = new Date();
    		Calendar cal = Calendar.getInstance();
    		cal.setTime(date);
    		// Builds year.month.day_hour.minute; Calendar.MONTH is zero-based, so January appears
    		// as 0, and fields are not zero-padded, so 9:05 gives 9.5.
    		fileName += "_" + String.format("%s.%s.%s_%s.%s", 
    				cal.get(Calendar.YEAR),
    				cal.get(Calendar.MONTH),
    				cal.get(Calendar.DAY_OF_MONTH),
    				cal.get(Calendar.HOUR_OF_DAY),
    				cal.get(Calendar.MINUTE));
    		
    		Config config = ApplicationInfoManager.getInstance().config.retrieveCurrentConfig();
    	    // The prefix gives every saved set a name starting with "userprefs_".
    	    config.writePreferences(ApplicationInfoManager.getInstance().getPreferences("userprefs_"+fileName));    	    
    		ElioMessagebox.showMessage(getContext(), R.string.ps_preferencessave_message_ok, ElioMessagebox.DurationType.SHORT);
    	}else{
    		ElioMessagebox.showMessage(getContext(), R.string.ps_preferencessave_message_error, ElioMessagebox.DurationType.SHORT);
    	}
    }
  }

  public void onActivityStop(ElioPreferenceActivity activity) {
    // noop
  }
}
