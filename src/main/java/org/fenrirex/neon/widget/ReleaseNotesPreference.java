/*
 * A settings row that opens a full-screen dialog showing release notes read from a bundled raw
 * HTML resource. onBindView decorates the row's widget area with an image. onCreateDialogView
 * builds the dialog body each time the dialog opens. Nothing in this class writes a preference
 * value.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.resource.CacheFiles;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.ResourceIds.DrawableIds;
import org.fenrirex.neon.ResourceIds.LayoutIds;
import org.fenrirex.neon.ResourceIds.RawIds;
import org.fenrirex.neon.ResourceIds.StringIds;
import org.fenrirex.neon.ResourceIds.ViewIds;
import org.fenrirex.neon.base.NeonDialogPreferenceWidgetView;

public class ReleaseNotesPreference extends FullScreenDialogPreference implements ElioPreference {

	private NeonDialogPreferenceWidgetView kotak;

	@Override
    protected void onBindView(View view) {
        super.onBindView(view);
        
        // Set the image on the preference widget.
        kotak = (NeonDialogPreferenceWidgetView) view.findViewById(ViewIds.neondialog_pref_widget_kotak);
        kotak.setImage(getContext(), DrawableIds.document_notebook, ScalePositionType.CROP_CENTER);
    }

	public ReleaseNotesPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(LayoutIds.neondialog_preference);
		setTitle(StringIds.ps_information_releaseNotes_title);
		setSummary(StringIds.ps_information_releaseNotes_summary);
		setDialogTitle(StringIds.ps_information_releaseNotes_title);
		setNegativeButtonText("");
	}

	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onCreateDialogView()
	 */
	@Override
	protected View onCreateDialogView() {
		// Inflated with no parent, so the root's layout attributes in the XML are not applied
		// until the dialog hosts the view.
		View v =LayoutInflater.from(getContext()).inflate(LayoutIds.releasenotes_dialog, null);
		
		WebView webView = (WebView)v.findViewById(ViewIds.releaseNotes_webView);
		try
		{
			// The raw resource is read as a string and handed to the WebView as HTML. If reading
			// fails, the exception is swallowed and the dialog still opens, with an empty WebView.
			webView.loadData(
					CacheFiles.readRawResource(getContext(), RawIds.releasenotes),
	                "text/html",
	                "UTF-8");
		}
		catch (Exception e)
		{
			
		}
		return v;
	}

	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Confirming only queries shouldPersist(); no value is stored and super.onClick is not
		// called.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			shouldPersist();
		}
		
	}

	
	/* (non-Javadoc)
	 * @see org.fenrirex.elio.android.ElioPreference#onActivityStop(org.fenrirex.elio.android.ElioPreferenceActivity)
	 */
	public void onActivityStop(ElioPreferenceActivity activity) {
		
	}
	

}
