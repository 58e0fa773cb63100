/*
 * Resolves resource paths given as "@type/name" or "res/type-qualifier/file.ext" to ids through
 * getIdentifier. It also offers small helpers for text size and density conversion.
 */
package org.fenrirex.elio.resource;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public abstract class ResourceHelper {
    
    public static int getResourceId(Context context, String uriPath) {
        // "@string/app_name" becomes "string/app_name". "res/drawable-hdpi/icon.png" becomes
        // "drawable-hdpi/icon.png", and the qualifier is dropped below, giving
        // "drawable/icon.png".
        if (uriPath.startsWith("@")) {
            uriPath = uriPath.substring(1);
        } else if (uriPath.startsWith("res")) {
            uriPath = uriPath.substring("res/".length());
            if (uriPath.indexOf("-") >= 0) {
              String before = uriPath.substring(0, uriPath.indexOf("-"));
              // toAdd starts at the first '/', so only the text from the first '-' up to that
              // slash is removed.
              String toAdd = uriPath.substring(uriPath.indexOf('/'));
              uriPath = before + toAdd;
            }
        }
        // Takes the name after the last '/' and cuts it at the first dot, so "icon.png" gives
        // "icon". A dot at position 0 is kept.
        String fname = uriPath.substring(uriPath.lastIndexOf('/') + 1);
        if (fname.indexOf(".") > 0) {
            fname = fname.substring(0, fname.indexOf("."));
        }
        // A path with no '/' makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String resType = uriPath.substring(0, uriPath.lastIndexOf('/'));
        // getIdentifier returns 0 when nothing matches, which getStringByName checks for.
        int id = context.getResources().getIdentifier(fname, resType, context.getPackageName());
        return id;
    }
    
    public static String getString(Context c, int strId) {
        return c.getResources().getString(strId);
    }
    
    public static String getStringByName(Context context, String uriPath) {
        String value = null;
        int resId = getResourceId(context, uriPath);
        if (resId != 0) {
            value = context.getResources().getString(resId);
        }
        return value;
    }
    
    /** Returns the width in pixel of the given text at the given fontSize */
    public static float measureText(String text, float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        return paint.measureText(text);
    }
    
    /** Returns the default textSizing in Pixel */
    public static int getDefaultTextSizePx(Context context) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // 14 scaled units. For example, scaledDensity 2.0 gives 28, and the cast truncates any
        // fraction.
        int textSize = (int) (14 * scaledDensity);
        return textSize;
    }
    
    public static float dpToPx(Context c, float dp) {
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so a 320 dpi screen gives a scale of 2 and 10 dp becomes 20 px.
        float scale = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return dp * scale;
    }
    
}
