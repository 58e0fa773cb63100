/*
 * An image view that owns at most one Bitmap and shows an image from a file, from a resource or
 * from an AnimationDrawable. An XML size attribute in dp turns on scaling to a square of that many
 * pixels. Without that attribute, size stays 32 and images are decoded at full size. Each loader
 * recycles the bitmap the view owns and clears the drawable before showing the new image, and
 * clearImage does the same. A bitmap that comes from the file or resource paths is recycled on the
 * next change.
 */
package org.fenrirex.neon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import org.fenrirex.elio.graphic.BitmapScaler;
import org.fenrirex.elio.graphic.BitmapTracker;
import org.fenrirex.elio.graphic.ScalePositionType;

public class NeonImageView extends ImageView {

	protected String path;
	protected Bitmap bitmap;
	int size;
	boolean scaled;
	
	public NeonImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		String xmlSize = attrs.getAttributeValue(null, "size");
		if (xmlSize == null){
			scaled = false;
			size = 32;
		} else {
			scaled = true;
			// A size value that is not an int makes the constructor throw.
			size = Integer.parseInt(xmlSize);
		}
        setScaleType(ScaleType.CENTER_INSIDE);
	}
	
    public final void setImageFromFile(String filepath, ScalePositionType scaleType){
        this.path = filepath;
        
        // For a null path, the stored path becomes null but the current image stays.
        if (this.path == null) return;
        
        // A missing file also leaves the current image in place.
        if ((new File(this.path).exists())){
        	recycleBitmap();
        	this.setImageDrawable(null);
        	float sizePx = size;
        	float scale = this.getContext().getResources().getDisplayMetrics().density;
    		// The dp value is rounded to the nearest pixel; for example, 50 dp at density 1.5
    		// gives floor(75.5) = 75 px.
    		sizePx = (float) Math.floor((sizePx*scale)+0.5f); // convert to px.
            if (scaled) {
            	Bitmap decodedBitmap = BitmapScaler.decodeFile(this.path, (int)sizePx, (int)sizePx, null);
            	Bitmap scaledBitmap = null;
            	switch (scaleType) {
            	case CROP_CENTER:
            		scaledBitmap = BitmapTracker.track(BitmapScaler.cropToCenter(decodedBitmap, (int) sizePx, (int) sizePx));
            		break;
            	case FIT_WIDTH_BOTTOM:
            		scaledBitmap = BitmapTracker.track(BitmapScaler.scaleWithPosition(decodedBitmap, (int) sizePx, (int) sizePx, scaleType));
            		break;
            	case FIT_WIDTH_CENTER:
            		scaledBitmap = BitmapTracker.track(BitmapScaler.scaleWithPosition(decodedBitmap, (int) sizePx, (int) sizePx, scaleType));
            		break;
            	case FIT_WIDTH_TOP:
            		scaledBitmap = BitmapTracker.track(BitmapScaler.scaleWithPosition(decodedBitmap, (int) sizePx, (int) sizePx, scaleType));
            		break;
            	// Any other scale type leaves scaledBitmap null, so the decoded bitmap is recycled
            	// and no image is set.
            	default:
            		break;
            	}
            	// The scaler can return its input; recycling only a replaced input keeps the
            	// bitmap that is shown alive.
            	if (decodedBitmap != scaledBitmap){
            		decodedBitmap.recycle(); //free space, not need that one.
            	}
            	this.bitmap = scaledBitmap;
            } else {
            	this.bitmap = BitmapFactory.decodeFile(this.path); 
            }
            this.setImageBitmap(this.bitmap);
        } else {
        	// nothing to do, file not exist.
        }
    }

    public final void setImageFromResource(Context context, int resource, ScalePositionType scaleType){
	    recycleBitmap();
	    this.setImageDrawable(null);
	    
	    // A resource id of 0 leaves the view empty after it has been cleared.
	    if (resource != 0){
    		float sizePx = size;
    		float scale = this.getContext().getResources().getDisplayMetrics().density;
    		sizePx = (float) Math.floor((sizePx*scale)+0.5f);
	    	if (scaled) {
		    	this.bitmap = BitmapScaler.loadScaled(context.getResources(), resource, (int) sizePx, (int) sizePx, scaleType);
	    	} else {
	    		this.bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
	    	}
	
    		this.setImageBitmap(this.bitmap);
	    }
    }

    public final void setImageAnimation(final AnimationDrawable animation){
	    recycleBitmap();
	    this.setImageDrawable(null);
	    if (animation != null){
	    	this.setImageDrawable(animation);
	    	// Posting defers start until the view's message queue runs, after the drawable has
	    	// been set.
	    	this.post(new Runnable(){
	    		@Override
	    		public void run(){
	    			animation.start();
	    		}
	    	});
	    }
    }

	private void recycleBitmap(){
        // Only a bitmap this view still holds and has not yet recycled is freed; drawables set
        // from outside are untouched.
        if ((this.bitmap != null) && (!this.bitmap.isRecycled())){
        	this.bitmap.recycle();
        	this.bitmap = null;
        }	
	}
    
	public final void clearImage(){
		recycleBitmap();
		this.setImageBitmap(null);
	}

}
