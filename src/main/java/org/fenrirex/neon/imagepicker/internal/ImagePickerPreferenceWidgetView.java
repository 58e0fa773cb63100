/*
 * Shows the chosen file's preview in an ImagePickerPreference row; all drawing comes from
 * NeonImageView.
 */
package org.fenrirex.neon.imagepicker.internal;

import android.content.Context;
import android.util.AttributeSet;

import org.fenrirex.neon.NeonImageView;

/**
 * Preview of the chosen file in the row of an ImagePickerPreference.
 */
public class ImagePickerPreferenceWidgetView extends NeonImageView {

	public ImagePickerPreferenceWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
