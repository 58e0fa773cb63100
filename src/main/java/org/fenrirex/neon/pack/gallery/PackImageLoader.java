/*
 * Builds the image and badge bitmaps of PackItem entries for a list of packs in two stages that
 * share list indices. populateItems adds one item per pack, each with a copy of a placeholder.
 * loadBitmaps, run from PackLoadTask's background work, loads each pack's primary image from a
 * file cache or from the pack's resources, draws a lock over licensed packs and writes the results
 * into the item at the same index. Newly scaled images are saved to the cache on a separate
 * thread, and the static isCaching flag makes the next loadBitmaps call wait until that save ends.
 */
package org.fenrirex.neon.pack.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Pair;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.fenrirex.elio.graphic.BitmapScaler;
import org.fenrirex.elio.graphic.BitmapUtil;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.pack.PackResource;
import org.fenrirex.elio.resource.CacheFiles;
import org.fenrirex.neon.ResourceIds;

public abstract class PackImageLoader {
	
	/**
	 * This is set to true before the save thread starts and to false when it ends; it is volatile
	 * so the polling loop on another thread sees the change.
	 */
	public static volatile boolean isCaching = false;
		
	/**
	 * Adds one item per pack to the list, each with a placeholder image.
	 * 
	 * @param size width/height size
	 */
    public static void populateItems(final Context context, final List<PackItem> items, final List<WeakReference<org.fenrirex.elio.pack.PackItem>> packs, final int size, final boolean showBadges){
		// The placeholder is loaded once and copied into each item, then recycled, so each item
		// owns its own copy.
		Bitmap loadingIcon = BitmapScaler.loadScaled(
				context.getResources(), 
				ResourceIds.DrawableIds.no_picture, 
				size, 
				size, 
				ScalePositionType.CROP_CENTER);
		
    	for (int i = 0; i<packs.size(); i++){
    		PackItem item = new PackItem();
    		// Each weak reference is dereferenced without a check, so every pack must still be
    		// reachable here.
    		item.packId = packs.get(i).get().getId();
    		item.checked = false;
    		item.title = packs.get(i).get().label;
    		item.subtitle = packs.get(i).get().collection.pack.label;
			// locked is set only when badges are shown; otherwise it keeps its default of false
			// until loadBitmaps runs.
			if ((showBadges) && (packs.get(i).get().licenseRequired)){
				item.locked = true;
			}
			item.image = Bitmap.createBitmap(loadingIcon);
			items.add(item);
    	}
    	loadingIcon.recycle();
    }


	public static void loadBitmaps(final String cachePrefix, final Context context,
			final List<PackItem> items,
			final List<WeakReference<org.fenrirex.elio.pack.PackItem>> packs, final String primaryVariant,
			final String secondaryVariant, final boolean showBadges,
			final int size, final int verticalOffset, final float scale,
			final ScalePositionType scaleType, final boolean showLock,
			final String lockColor) {
		
		// wait until caching is completed.
		while (PackImageLoader.isCaching == true){
			try {
				// Polls every 100 ms; an interrupt is printed and the wait goes on.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		final List<Bitmap> badgeBitmaps = new ArrayList<Bitmap>();
		
		final List<Pair<String, Bitmap>> pendingCaches = new ArrayList<Pair<String, Bitmap>>();
		
		Bitmap bitmap;
		
		// A scale below 1 never shrinks the image; with size 64, a scale of 1.5 gives 96 and a
		// scale of 0.5 gives 64.
		final int finalSize = Math.max(size, (int) (size * scale));
		
		// bitmap extraction
		for (WeakReference<org.fenrirex.elio.pack.PackItem> packRef : packs){
			try
			{
				// primary bitmap loading process.
				PackResource primaryResource = packRef.get().getResource(primaryVariant);
				
				String cacheFilename = "cached_" + cachePrefix + "_"
						+ primaryResource.getUri().replace("pack://", "").replace("/", "_");
				if (packRef.get().licenseRequired && showLock){
					cacheFilename = cacheFilename + "_locked";
				}
				cacheFilename += "_" + finalSize + "_" + finalSize + ".png";
				
				cacheFilename = context.getCacheDir().toString() + "/" + cacheFilename;
				if (new File(cacheFilename).exists()){
					bitmap = BitmapUtil.loadFile(cacheFilename);
				} else {
					bitmap = BitmapScaler.loadScaled(
							primaryResource.getPackContext().getResources(), 
							primaryResource.resourceId, 
							finalSize, 
							finalSize, 
							scaleType);
					
					// Only freshly scaled bitmaps are queued, so existing cache files are never
					// rewritten.
					pendingCaches.add(new Pair<String, Bitmap>(cacheFilename, bitmap));
				}
				
				bitmaps.add(bitmap);
				
				// secondary bitmap loading process.
				if (showBadges){
					PackResource secondaryResource = packRef.get().getResource(secondaryVariant);
					if (secondaryResource != null) {
						// Badges are always 32×32 px, cropped to the centre, whatever the cell
						// size.
						badgeBitmaps.add(BitmapScaler.loadScaled(
								secondaryResource.getPackContext().getResources(), 
								secondaryResource.resourceId, 
								32, 
								32, 
								ScalePositionType.CROP_CENTER));
					} else {
						// A null entry keeps badgeBitmaps index-aligned with bitmaps.
						badgeBitmaps.add(null);
					}
				} else {
					badgeBitmaps.add(null);
				}
			} catch (Exception e) {
				// A pack that throws is logged and keeps its placeholder and no badge, so both lists
				// stay index-aligned with packs.
				e.printStackTrace();
				// Equal sizes mean the failure came before bitmaps.add, so the item's placeholder
				// fills the slot. Unequal sizes mean the image was already added and only the
				// badge is missing.
				if (bitmaps.size() == badgeBitmaps.size()) {
					bitmaps.add(items.get(bitmaps.size()).image);
				}
				badgeBitmaps.add(null);
			}
		}
		
		
		// save the newly scaled bitmaps to the cache in the background
		if (pendingCaches.size() > 0){
			final Runnable runner = new Runnable(){
				@Override
				public void run() {
					for(int i = 0, length = pendingCaches.size(); i<length; i++){
						Pair<String, Bitmap> pair = pendingCaches.get(i);
						CacheFiles.saveBitmap(pair.first, pair.second);
					}
					pendingCaches.clear();
					isCaching = false;
					return;
				}
			};
			// The flag is raised before the thread starts, so a following call waits even if the
			// thread has not yet run.
			isCaching = true;
			new Thread(runner).start();
		}
		
		// The lock icon is decoded at about half the cell size.
		Bitmap lockBitmap = BitmapScaler.decodeSampled(
				context.getResources(),
				ResourceIds.DrawableIds.device_access_secure128x128,
				  finalSize / 2,
		          finalSize / 2);
		
		// items must hold at least as many entries as packs, in the same order, as populateItems
		// builds them.
		for (int i = 0; i < bitmaps.size(); i++){
			PackItem item = items.get(i);

			if(showLock && packs.get(i).get().licenseRequired){
				// locked! the lock is drawn on a mutable bitmap.
				item.locked = true;
				
				//lock drawing. 1. set the bitmap mutable.
				bitmap = bitmaps.get(i);
				// Canvas needs a mutable bitmap, so an immutable one is copied as ARGB_8888, the
				// copy replaces it in the list, and the original is recycled.
				if (!bitmap.isMutable()){					
					Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
					bitmaps.set(i, mutableBitmap);
					bitmap.recycle();
					bitmap = mutableBitmap;
				}
				
				Canvas canvas = new Canvas(bitmap);
				// lockColor must be a string that Color.parseColor accepts, such as "#80000000". A
				// translucent colour tints the image, while an opaque one covers it.
				canvas.drawColor(Color.parseColor(lockColor));
				// The lock is centred and raised by verticalOffset / 5; for example, a 96 px
				// bitmap with a 48 px lock and an offset of 20 puts it at x 24, y 20.
				canvas.drawBitmap(lockBitmap, 
						(bitmap.getWidth() / 2) - (lockBitmap.getWidth() / 2), 
						(bitmap.getHeight() / 2) - (lockBitmap.getHeight() / 2) - (verticalOffset/5), 
						null);
				item.image = bitmap;

			} else {
				// unlocked.
				item.locked = false;
				item.image = bitmaps.get(i);
			}
			
			// add a bage for external info.
			if (i < badgeBitmaps.size()){
				item.badge = badgeBitmaps.get(i);
			}
		}
		// The lock's pixels are already drawn into each bitmap, so the icon itself is no longer
		// needed.
		lockBitmap.recycle();
	}

}
