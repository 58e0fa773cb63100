/*
 * Shows the chosen language's flag in a LocalePreference row, loaded from a drawable resource of
 * the given context.
 */
package org.fenrirex.neon.locale.internal;

import android.content.Context;
import android.util.AttributeSet;

import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.neon.NeonImageView;

/**
 * Flag of the chosen language in the row of a LocalePreference.
 */
public class LocalePreferenceWidgetView extends NeonImageView {

	public LocalePreferenceWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Context context, int resource, ScalePositionType scaleType) {
		// The context decides which resources the flag id refers to.
		setImageFromResource(context, resource, scaleType);
	}
}
