/*
 * Shows the preview image in a dialog preference's row, taken either from a resource of some
 * context or from a caller's bitmap. Every image is drawn through the NeonImageView base class.
 */
package org.fenrirex.neon.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.neon.NeonImageView;

/**
 * Preview image in the row of a dialog preference (preferences manager, release notes, pack
 * galleries).
 */
public class NeonDialogPreferenceWidgetView extends NeonImageView {

	public NeonDialogPreferenceWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows a drawable of the given context's resources, e.g. a pack's own context.
	 */
	public void setImage(Context context, int resource, ScalePositionType scaleType) {
		// Passing in a context lets the drawable come from a different resource set, such as a
		// pack, instead of this view's own.
		setImageFromResource(context, resource, scaleType);
	}

	/**
	 * Shows a bitmap the caller owns; the title describes it.
	 */
	public void setImage(Bitmap image, String title, ScalePositionType scaleType) {
		// Clears the previous image first, so nothing of the old one remains when the bitmap is
		// set.
		clearImage();
		setImageBitmap(image);
		setContentDescription(title);
	}

	public void clear() {
		clearImage();
		// Resetting the description too means accessibility services do not announce the title of
		// an image that is gone.
		setContentDescription(null);
	}
}
