/*
 * Shows an EventPreference's icon from a drawable resource, scaled by the given scale type.
 */
package org.fenrirex.neon.event.internal;

import android.content.Context;
import android.util.AttributeSet;

import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.neon.NeonImageView;

/**
 * Icon in the row of an EventPreference.
 */
public class EventPreferenceWidgetView extends NeonImageView {

	public EventPreferenceWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadImage(Context context, int resource, ScalePositionType scaleType) {
		// The context picks which resources the id is looked up in.
		setImageFromResource(context, resource, scaleType);
	}
}
