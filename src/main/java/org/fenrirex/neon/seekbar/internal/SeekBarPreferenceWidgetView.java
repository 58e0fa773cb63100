/*
 * Shows the level image in a SeekBarPreference row; all drawing comes from NeonImageView.
 */
package org.fenrirex.neon.seekbar.internal;

import android.content.Context;
import android.util.AttributeSet;

import org.fenrirex.neon.NeonImageView;

/**
 * Level image in the row of a SeekBarPreference.
 */
public class SeekBarPreferenceWidgetView extends NeonImageView {

	public SeekBarPreferenceWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
