/*
 * Builds a name-to-animation map from a sprite sheet image and two raw text resources. The sheet
 * is decoded as ARGB_8888 and cut into named regions, then the animation text turns those regions
 * into timed frames. Any exception is logged and yields null.
 */
package org.fenrirex.elio.graphic.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

import org.fenrirex.elio.logger.ElioLogger;
import org.fenrirex.elio.resource.CacheFiles;

public final class AnimationLoader {

    /**
     * Loads frames from the given text resources into AnimationEntry objects
     * keyed by name. Returns null if loading fails.
     */
    public static HashMap<String, AnimationEntry> loadFrames(Context c,
            int regionsTxtRid, int animationsTxtRid, int spritesPng) {
        // Stays null if any step throws, and that null is what the caller gets back.
        HashMap<String, AnimationEntry> maps = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bigBitmap = BitmapFactory.decodeResource(c.getResources(), spritesPng, o);
            HashMap<String, Bitmap> regions = SpriteParser.parseRegions(
                    CacheFiles.readRawResource(c, regionsTxtRid),
                    bigBitmap);
            String anim = CacheFiles.readRawResource(c, animationsTxtRid);
            maps = SpriteParser.parseAnimations(c.getResources(), anim, regions);
            // Recycled only after both parse steps, since parseRegions reads its pixels.
            bigBitmap.recycle();
        }
        catch (Exception e) {
            ElioLogger.fatal(e.getMessage());
            e.printStackTrace();
        }
        return maps;
        
    }
    
}
