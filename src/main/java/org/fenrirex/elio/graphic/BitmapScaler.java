package org.fenrirex.elio.graphic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class BitmapScaler {

	/**
	 * Returns a bitmap scaled to the target width and drawn to
	 * given position on the bitmap's height.
	 */
	public static Bitmap scaleWithPosition(Bitmap bitmap, int targetWidth, int targetHeight, ScalePositionType position) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Only the width sets the ratio. For a 200x100 source and a width of 400 the ratio is 2,
		// giving 400x200. With a target height of 100, FIT_WIDTH_CENTER puts y at -50, so the top
		// and bottom are cut off.
		float multiplier = (float)targetWidth / width;
		float scaledWidth = width * multiplier;
		float scaledHeight = height * multiplier;
		// Any position other than the three FIT_WIDTH values leaves the image at the top.
		float y = 0;
		switch (position) {
			case FIT_WIDTH_TOP:
					y = 0;
			    break;
			case FIT_WIDTH_CENTER:
					y = (targetHeight - scaledHeight) / 2;
			    break;
			case FIT_WIDTH_BOTTOM:
					y = targetHeight - scaledHeight;
			    break;
		}
		RectF targetRect = new RectF(0,y,scaledWidth, y+scaledHeight);
		
		// The casts truncate, and drawBitmap stretches the result to fill the float rectangle.
		Bitmap scaled = BitmapTracker.track(Bitmap.createScaledBitmap(bitmap, (int)scaledWidth, (int)scaledHeight, false));
		Bitmap b = BitmapTracker.track(Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig()));
		Canvas canvas = new Canvas(b);
		
		canvas.drawBitmap(scaled, null, targetRect, null);
		
		// Only the intermediate is recycled; b already holds the drawn pixels. At the source's own
		// width createScaledBitmap hands back the caller's bitmap, which stays.
		if (scaled != bitmap) {
			scaled.recycle();
		}
		
		return b;
	}
	
	/**
	 * Crops the given bitmap to the center, scaling up if necessary.
	 * The new bitmap will be the given dimensions.
	 */
	public static Bitmap cropToCenter(Bitmap bitmap, int targetWidth, int targetHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float multiplierWidth = (float) targetWidth / width;
		float multiplierHeight = (float) targetHeight / height;
		// Taking the larger ratio makes the image cover both dimensions. For 100x200 into 300x300
		// the ratio is 3, giving 300x600 with top = -150, so 150 rows are cut at each end.
		float multiplier = Math.max(multiplierWidth, multiplierHeight);
		float scaledWidth = width * multiplier;
		float scaledHeight = height * multiplier;
		float left = (targetWidth - scaledWidth)/2;
		float top = (targetHeight - scaledHeight)/2;
		RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
		Bitmap b = BitmapTracker.track(Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig()));
		Canvas canvas = new Canvas(b);
		canvas.drawBitmap(bitmap, null, targetRect, null);
		return b;
	}
	
	public static Bitmap loadScaled(Resources r, int resourceId, int targetWidth, int targetHeight, ScalePositionType positionType) {
		Bitmap input = decodeSampled(r, resourceId, targetWidth, targetHeight);
		Bitmap result = null;
		switch (positionType) {
			case FIT_WIDTH_TOP:
				result = BitmapTracker.track(scaleWithPosition(input, targetWidth, targetHeight, positionType));
			    break;
			case FIT_WIDTH_CENTER:
				result = BitmapTracker.track(scaleWithPosition(input, targetWidth, targetHeight, positionType));
			    break;
			case FIT_WIDTH_BOTTOM:
				result = BitmapTracker.track(scaleWithPosition(input, targetWidth, targetHeight, positionType));
			    break;
			case CROP_CENTER:
				result = BitmapTracker.track(cropToCenter(input, targetWidth, targetHeight));
			    break;
		}
		
		// The decoded input is an intermediate and is recycled once a distinct result exists.
		if (input != result) {
			input.recycle();
		}
		
		return result;
	}

	/**
	 * Helper method to calculate the value for inSampleSize of a BitmapFactory Option instance.
	 * @param options The Options holding the decoded bounds of the image.
     * @param reqWidth The maximum image width desired.
     * @param reqHeight The maximum image height desired.
	 */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        // For a 4000x3000 image with a 1000x1000 request this gives round(3000/1000) = 3. The
        // shorter side decides. BitmapFactory treats values of 1 or below as 1 and rounds others
        // down to a power of two.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            if (width > height) {
                inSampleSize = Math.round((float)height / reqHeight);
            } else {
                inSampleSize = Math.round((float)width / reqWidth);
            }
        }

        return inSampleSize;
    }
    	
    /**
    * Decode and sample down a bitmap from a resource to the requested width and height.
    *
    * @param res The resources that contain the bitmap
    * @param resourceId The resource id of the bitmap
    * @param reqWidth The requested width of the resulting bitmap
    * @param reqHeight The requested height of the resulting bitmap
    * @return The sub-sampled bitmap
    */
   public static Bitmap decodeSampled(Resources res, int resourceId, int reqWidth, int reqHeight) {
    	
       // First decode with inJustDecodeBounds=true to check dimensions
       final BitmapFactory.Options options = new BitmapFactory.Options();
       // A bounds-only decode fills outWidth and outHeight without allocating pixels.
       options.inJustDecodeBounds = true;
       Bitmap tmp = BitmapFactory.decodeResource(res, resourceId, options);
       
       // Calculate inSampleSize
       options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

       // Decode bitmap with inSampleSize set
       options.inJustDecodeBounds = false;
       
       // The bounds-only decode normally returns no bitmap; this recycles one only if it was
       // produced.
       if (tmp != null && !tmp.isRecycled()) {
    	   tmp.recycle();
       }
       
       // The second decode reuses options with the sample size set and bounds-only switched off.
       return BitmapTracker.track(BitmapFactory.decodeResource(res, resourceId, options));
   }
   
   /**
    * Decode and sample down a bitmap from a file to the requested width and height.
    *
    * @param filePath The full path of the file that contains the bitmap
    * @param reqWidth The requested width of the resulting bitmap
    * @param reqHeight The requested height of the resulting bitmap
    * @param measureOut The rectangle into which the dimensions will be set on return.
    *                   The dimensions will always be the actual size of the bitmap.
    * @return The sub-sampled bitmap
    */
   public static Bitmap decodeFile(String filePath, int reqWidth, int reqHeight, Rect measureOut) {
      // First decode with inJustDecodeBounds=true to check dimensions
      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      Bitmap tmpBmp = BitmapFactory.decodeFile(filePath, options);
      
      // measureOut receives the full file size before sampling. A 4000x3000 file decoded at sample
      // 2 reports 4000x3000 for a bitmap of about 2000x1500.
      if (measureOut != null) {
	      measureOut.left = 0;
	      measureOut.top = 0;
	      measureOut.bottom = options.outHeight;
	      measureOut.right = options.outWidth;
      }

      // Calculate inSampleSize
      options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

      // Decode bitmap with inSampleSize set
      options.inJustDecodeBounds = false;
      
       if (tmpBmp != null && !tmpBmp.isRecycled()) {
           tmpBmp.recycle();
       }
      
      Bitmap bitmap= null;
      BufferedInputStream bufIn = null;
      try {
  		// A missing file leaves bitmap null, and null is returned.
  		bufIn = new BufferedInputStream(new FileInputStream(filePath));
  		bitmap = BitmapTracker.track(BitmapFactory.decodeStream(bufIn, null, options));
  	} catch (FileNotFoundException e) {
  		e.printStackTrace();
  	} finally {
  		if (bufIn != null) {
  			try {
  				bufIn.close();
  			} catch (IOException e) {
  				e.printStackTrace();
  			}
  		}
  	}
      return bitmap;
   }




}
