/*
 * Shows an ImageListPreference's preview, which may be an animation drawable handed to the base
 * view.
 */
package org.fenrirex.neon.imagelist.internal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import org.fenrirex.neon.NeonImageView;

/**
 * Preview in the row of an ImageListPreference: an image or an animation.
 */
public class ImageListPreferenceWidgetView extends NeonImageView {

	public ImageListPreferenceWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(AnimationDrawable animation) {
		// The animation is passed straight through to the NeonImageView base class.
		setImageAnimation(animation);
	}
}
