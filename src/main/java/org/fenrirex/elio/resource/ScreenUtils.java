/*
 * Returns the current display width in pixels from the resource display metrics.
 */
package org.fenrirex.elio.resource;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        return width;
    }

}
