/*
 * An AsyncTask that runs PackImageLoader.loadBitmaps on a background thread with the settings
 * stored by configure. It then calls notifyDataSetChanged on the adapter on the UI thread so the
 * grid redraws the updated items. configure must be called before execute, because doInBackground
 * reads only these fields and ignores its params.
 */
package org.fenrirex.neon.pack.gallery;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import org.fenrirex.elio.graphic.ScalePositionType;

public final class PackLoadTask extends AsyncTask<Object, Object, Object> {
	
	BaseAdapter adapter;
	Context context;
	String primaryVariant;
	String secondaryVariant;
	String lockColor;
	List<WeakReference<org.fenrirex.elio.pack.PackItem>> packs;
	List<PackItem> items;
	boolean showBadges;
	int size;
	float scale;
	int verticalOffset;
	ScalePositionType scaleType;
	boolean showLock;
	String cachePrefix;

	@Override
	protected void onPreExecute() {
		return;
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		PackImageLoader.loadBitmaps(
				this.cachePrefix,
				this.context, 
				this.items, 
				this.packs, 
				this.primaryVariant, 
				this.secondaryVariant, 
				this.showBadges, 
				this.size, 
				this.verticalOffset, 
				this.scale, 
				this.scaleType,
				this.showLock,
				this.lockColor);
		
		// onPostExecute does not read the result; it always refreshes the adapter.
		return true;
	}

	@Override
    protected void onPostExecute(Object result) {
		adapter.notifyDataSetChanged();
    }

	
	
	
    /**
     * Only references are stored, so the items list the adapter shows is the same list that the
     * background work changes.
     */
    public void configure(
    		Context context, 
    		String cachePrefix,
    		BaseAdapter adapter, 
    		List<PackItem> items,
    		List<WeakReference<org.fenrirex.elio.pack.PackItem>> packs, 
    		String primaryVariant,
    		String secondaryVariant, 
    		boolean showBadges, 
    		int size, 
    		int verticalOffset, 
    		float scale, 
    		ScalePositionType scaleType,
    		boolean showLock,
    		String lockColor) {
		this.context = context;
		this.packs = packs;
		this.primaryVariant = primaryVariant;
		this.secondaryVariant = secondaryVariant;
		this.showBadges = showBadges;
		this.size = size;
		this.verticalOffset = verticalOffset;
		this.scale = scale;
		this.scaleType = scaleType;
		this.showLock = showLock;
		this.items = items;
		this.adapter = adapter;
		this.cachePrefix = cachePrefix;
		this.lockColor = lockColor;
	}
}
