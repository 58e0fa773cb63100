/*
 * A base for dialog preferences whose dialog can fill the whole window. Both constructors read the
 * unprefixed fullscreen attribute: "false" in any case turns it off, and anything else leaves it
 * on. showDialog first lets the superclass build and show the dialog. When full screen is on, it
 * then copies the window's attributes and sets width and height to MATCH_PARENT.
 */
package org.fenrirex.neon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.WindowManager;

public abstract class FullScreenDialogPreference extends DialogPreference implements
DialogInterface.OnClickListener, DialogInterface.OnDismissListener,
PreferenceManager.OnActivityDestroyListener {

	protected boolean fullScreen;
	
	public FullScreenDialogPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		String xmlFullScreen = attrs.getAttributeValue(null, "fullscreen");
		// The default is true, so only an explicit "false" disables full screen.
		this.fullScreen = true;
		if ("true".equalsIgnoreCase(xmlFullScreen)){
			this.fullScreen = true;
		} else 
		if ("false".equalsIgnoreCase(xmlFullScreen)){
			this.fullScreen = false;
		}
	}

	public FullScreenDialogPreference(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		
		String xmlFullScreen = attrs.getAttributeValue(null, "fullscreen");
		this.fullScreen = true;
		if ("true".equalsIgnoreCase(xmlFullScreen)){
			this.fullScreen = true;
		} else 
		if ("false".equalsIgnoreCase(xmlFullScreen)){
			this.fullScreen = false;
		}
	}

	@Override
	protected void showDialog(Bundle state) {
		
	    super.showDialog(state);
	    if (this.fullScreen){
		    Dialog dialog = this.getDialog();
		
		    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		    // The existing attributes are copied first so that only the size changes.
		    params.copyFrom(dialog.getWindow().getAttributes());
		    params.width = WindowManager.LayoutParams.MATCH_PARENT;
		    params.height = WindowManager.LayoutParams.MATCH_PARENT;
		    dialog.getWindow().setAttributes(params);
	    }
	}
}
