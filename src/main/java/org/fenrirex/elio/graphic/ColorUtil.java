package org.fenrirex.elio.graphic;

import android.graphics.Color;

/**
 * Utility methods dealing with colors
 */
public abstract class ColorUtil {

    private static float[] hsvBuffer = new float[3];
    
    /**
     * Pads a one-digit hex string with a leading zero.
     * @param hex The hex string of a color component.
     */
    private static String padHex(String hex) {
        // Integer.toHexString gives one digit for values below 16, e.g. 10 gives "a", which
        // becomes "0a".
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Sets the HSV values for the given RGB.
     * HSV format:
     *     hue: 0-360
     *     saturation: 0-1
     *     value: 0-1
     * @param rgb The RGB integer to extract HSV values from
     * @param hsv Output float pointer to receive HSV at hsv[0], hsv[1], and hsv[2]
     */
    public static void rgbToHsv(int rgb, float hsv[]) {
        float r, g, b, Cmax, Cmin, delta;
        float hue = 0.0f, saturation = 0.0f, value = 0.0f;
        
        r = Color.red(rgb) / 255.0f;
        g = Color.green(rgb) / 255.0f;
        b = Color.blue(rgb) / 255.0f;
        
        Cmin = Math.min(r, Math.min(g,b));
        Cmax = Math.max(r, Math.max(g,b));
        
        delta = Cmax - Cmin;
        
        // Grays, black included, get hue and saturation 0; this also keeps the division at the
        // saturation step away from Cmax 0.
        if (Cmin == Cmax) { // you're just a gray
            hue = 0;
            saturation = 0;
            value = Cmin;
        }
        else { 
            saturation = (Cmax - Cmin)/Cmax;
            
            // Ties go to the earlier branch. Pure green (0,1,0) gives (3-1)*60 = 120 and pure blue
            // (0,0,1) gives (3+1)*60 = 240. Each branch covers 120 degrees, so hue stays within
            // 0..360.
            if (r == Cmin) {
                hue = (3 - ((g - b)/delta))*60;
            }
            else if (b == Cmin) {
                // Pure red (1,0,0) lands here: (1-1)*60 = 0.
                hue = (1 - ((r - g)/delta))*60;
            }
            else { // green is the min
                hue = (5 - ((b - r)/delta))*60;
            }
            
            value = Cmax;
        }
        
        hsv[0] = hue;
        hsv[1] = saturation;
        hsv[2] = value;
    }

    public static int hsvToColor(float h, float s, float v) {
        return Color.HSVToColor(new float[]{h, s, v});
    }

    /**
     * @return Returns a hex string representation of a color like #FF0000
     * @param color The color to form a hex string for.
     */
    public static String toHexString(int color) {
        String r, g, b;
        String hex = "#";
        r = Integer.toHexString(Color.red(color));
        g = Integer.toHexString(Color.green(color));
        b = Integer.toHexString(Color.blue(color));
        hex = hex + padHex(r);
        hex = hex + padHex(g);
        hex = hex + padHex(b);
        // Alpha is not written; 0x80FF0000 gives "#FF0000".
        return hex.toUpperCase();
    }
}
