/*
 * Asks for confirmation and then resets the current configuration to its defaults. onClick resets
 * the Config, writes it to the default preferences, raises the pendingChange flag and shows a
 * toast. onBindView shows a fixed icon in the preference row.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import org.fenrirex.elio.android.ConfigPreferenceManager;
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
 * Dialog preference to reset the preferences to their default values
 */
public class PreferencesRestorePreference extends FullScreenDialogPreference implements ElioPreference {
  private NeonDialogPreferenceWidgetView kotak;

  public PreferencesRestorePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(R.layout.neondialog_preference);
    setPositiveButtonText(android.R.string.yes);
    setNegativeButtonText(android.R.string.no);
  }

  @Override
  protected View onCreateDialogView() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View layout = layoutInflater.inflate(R.layout.preferencesrestore_dialog, null);
    return layout;
  }

  public void onClick(DialogInterface dialog, int which) {
    // Unlike the load and delete dialogs, shouldPersist is not checked here, so the reset runs on
    // any positive click.
    if (which == DialogInterface.BUTTON_POSITIVE) {
	    Config config = ApplicationInfoManager.getInstance().config.retrieveCurrentConfig();
	    // Reset comes before the write, so the default preferences receive the reset values rather
	    // than the old ones.
	    config.reset();
		config.writePreferences(ApplicationInfoManager.getInstance().getDefaultPreferences());
		// Raised only after the reset values are written.
		ConfigPreferenceManager.getInstance().pendingChange = true;
	    ElioMessagebox.showMessage(getContext(), R.string.ps_preferencesrestore_message_ok, ElioMessagebox.DurationType.SHORT);        
    }
  }

  public void onActivityStop(ElioPreferenceActivity activity) {
    // noop
  }
  
  protected void onBindView(View view) {
	    super.onBindView(view);
	    kotak = (NeonDialogPreferenceWidgetView) view.findViewById(R.id.neondialog_pref_widget_kotak);
	    kotak.setImage(getContext(), R.drawable.preferencesrestore, ScalePositionType.CROP_CENTER);
	  }
}
