package org.fenrirex.elio.graphic.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

/**
 * Parses the regions text, the animations text and the sprite sheet
 * image of a packed sprite set.
 */
public final class SpriteParser {
    
    /**
     * Creates a map of Bitmaps from the txt and png data.
     */
    public static HashMap<String, Bitmap> parseRegions(String regionsTxt, Bitmap spritesPng) {
        HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
        
        // Four header lines come first, then 7 lines per region. The name is at i, xy at i+2 and
        // size at i+3; for the first region these are lines 4, 6 and 7, and the next region starts
        // at line 11. Trailing "\r" is removed by trim.
        String [] regionsFile = regionsTxt.split("\n");
          
        // starting from the fifth line, and every 7th line after
        for (int i=4; i<regionsFile.length; i+=7) {
            // the target image name is the first line, lowercased as frames look it up
            String name = regionsFile[i+0].trim().toLowerCase();
            
            // to find the x and y, use line index 2   
            String xy = regionsFile[i+2].replace("xy:", "").trim();
            String [] xySplit = xy.split(",");
            // Coordinates are given as "x, y" in pixels.
            int x = Integer.valueOf(xySplit[0].trim());
            int y = Integer.valueOf(xySplit[1].trim());
            
            // this gives us the size
            String size = regionsFile[i+3].replace("size:", "").trim();
            String [] w_h = size.split(",");
            int w = Integer.valueOf(w_h[0].trim());
            int h = Integer.valueOf(w_h[1].trim());

            // The region must lie inside the sheet; Bitmap.createBitmap rejects rectangles that go
            // past its edges.
            Bitmap piece = Bitmap.createBitmap(spritesPng, x, y, w, h);
            // A repeated region name overwrites the earlier one.
            bitmaps.put(name, piece);
        }
        return bitmaps;
    }

    /**
     * Creates a map of AnimationEntry objects from the Bitmaps of the regions
     * file.
     */
    public static HashMap<String, AnimationEntry> parseAnimations(Resources r, 
            String animTxt,
            HashMap<String, Bitmap> regionsBmp) {
        HashMap<String, AnimationEntry> animations = new HashMap<String, AnimationEntry>();
        
        String [] animLines = animTxt.split("\n");
        
        AnimationEntry current = null;
        String currentName = null;
        for (int i=0; i<animLines.length; i++) {
            // do this to traverse the tree depending on contents
            String line = animLines[i].trim();
            // A bare line sets the name, "{" starts an entry under that name, and "}" stores it.
            // Every other line, blank ones included, replaces currentName.
            if ("{".equals(line)) {
                current = new AnimationEntry();
                current.name = currentName;
            } else if ("}".equals(line)) {
                // A repeated animation name replaces the earlier entry.
                animations.put(currentName, current);
            } else if (line.startsWith("looping:")) {
                String b = line.replace("looping:", "").trim();
                // An animation is one-shot unless the value is "true", in any case.
                current.drawable.setOneShot(true);
                if ("true".equalsIgnoreCase(b)) {
                    current.drawable.setOneShot(false);
                }
            } else if (line.startsWith("frame:")) {
                // find the args
                String frameInfo = line.replace("frame:", "").trim();
                // Only field 0 (the region name) and field 3 (the duration in milliseconds) are
                // read. "frame: walk_01, 0, 0, 100" gives walk_01 for 100 ms.
                String [] frame = frameInfo.split(",");
                String frameName = frame[0].trim().toLowerCase();
                int duration = Integer.parseInt(frame[3].trim());
                current.drawable.addFrame(
                        new BitmapDrawable(r, regionsBmp.get(frameName)), 
                        duration);
            } else { // assume it's a name
                // the name comes before the opening brace, so it can't be set
                currentName = animLines[i].trim().toLowerCase();
            }
        }
        
        return animations;
    }
}
