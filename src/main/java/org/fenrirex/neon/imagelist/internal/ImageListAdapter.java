/*
 * Turns an array of labels into list rows that each pair an image with a checkable text, and marks
 * one row as checked. The constructor used decides the image source: an array of resource ids or
 * an array of animation drawables. The image array is indexed by the same position as the text
 * array, so it needs at least as many entries. Rows reuse inflated views through a holder kept in
 * each view's tag.
 */
package org.fenrirex.neon.imagelist.internal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import org.fenrirex.elio.graphic.animation.AnimationCache;
import org.fenrirex.neon.ResourceIds;

public final class ImageListAdapter extends ArrayAdapter<CharSequence> {

	/**
	 * Position of the row shown checked; a value outside the list range leaves every row
	 * unchecked.
	 */
	private int checkedPosition = 0;
	private LayoutInflater mInflater;
	private int[] imageResIds = null;
	private AnimationDrawable[] animations = null;
	/**
	 * True when images come from imageResIds; the animation constructor sets it false, so getView
	 * reads animations instead.
	 */
	private boolean useResources=true;

	public ImageListAdapter(Context context, int textViewResourceId, CharSequence[] texts, int[] imageResIds, int checkedPosition) {
		super(context, textViewResourceId,texts);
		this.checkedPosition=checkedPosition;
		this.imageResIds=imageResIds;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ImageListAdapter(Context context, int textViewResourceId, CharSequence[] texts, AnimationDrawable[] animations, int checkedPosition) {
		super(context, textViewResourceId,texts);
		useResources=false;
		this.checkedPosition=checkedPosition;
		this.animations=animations;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder attached as the tag; otherwise the stored holder is reused.
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = mInflater.inflate(ResourceIds.LayoutIds.imagelist_item, parent, false);
			holder.image = ((ImageView) convertView.findViewById(ResourceIds.ViewIds.imagelist_item_image));
			holder.check= ((CheckedTextView) convertView.findViewById(ResourceIds.ViewIds.imagelist_item_check));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(!useResources){
			// The row shows the drawable AnimationCache returns for this position's entry, not the
			// array element directly.
			final AnimationDrawable animation=AnimationCache.getInstance().copyDrawable(animations[position]);
			// Clears whatever drawable the recycled row still holds before the new one is set.
			holder.image.setImageDrawable(null);
			holder.image.setImageDrawable(animation);
			// The start is posted to the view's queue, so it runs on the UI thread after getView
			// returns and the drawable is attached.
			holder.image.post(new Runnable() {
				
				@Override
				public void run() {
					animation.start();
				}
			});
		}else{
			holder.image.setImageResource(imageResIds[position]);
		}
		
		holder.check.setText(getItem(position));
		// Both branches are needed because a recycled row keeps the checked state of whatever item
		// it showed before.
		if (position == checkedPosition) {
			holder.check.setChecked(true);
		} else {
			holder.check.setChecked(false);
		}
		return convertView;
	}
	
	
	/**
	 * Holds the two child views found at inflation, so recycled rows skip findViewById.
	 */
	static final class ViewHolder {
		ImageView image;
		CheckedTextView check;
	}
	

}
