package org.fenrirex.elio.graphic;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {

    /**
     * Returns a new bitmap whose pixels all have the given RGB color and take
     * their alpha from the source. With a positive mask value the source pixel
     * is shifted left by that many bits first, so another channel becomes the alpha.
     */
    public static Bitmap applyChannelTint(int rgb, Bitmap source, MaskType mask) {
        // One source row and one output row are reused for every line, so each row takes a single
        // getPixels and setPixels call.
        int [] aRow = new int[source.getWidth()];
        int [] rgbRow = new int[source.getWidth()];
        // Drops any alpha bits in rgb so only the source supplies alpha; 0x80FF0000 becomes
        // 0x00FF0000.
        int color = rgb & 0xffffff;
        Bitmap b = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        BitmapTracker.getInstance().register(b);

        if (mask.value > 0) {
            for (int y=0; y<source.getHeight(); y++) {
                source.getPixels(aRow, 0, aRow.length, 0, y, aRow.length, 1);
                for (int i=0; i<rgbRow.length; i++)
                {
                    // With mask.value 8 the red byte moves into the alpha position: 0x80FF4020 <<
                    // 8 = 0xFF402000, so the alpha is 0xFF.
                    int source_alpha = aRow[i] << mask.value;

                    int alpha_without_rgb = source_alpha & 0xff000000;
                    rgbRow[i] = color | alpha_without_rgb;
                }
                b.setPixels(rgbRow, 0, rgbRow.length, 0, y, rgbRow.length, 1);
            }
        } else {
            for (int y=0; y<source.getHeight(); y++) {
                source.getPixels(aRow, 0, aRow.length, 0, y, aRow.length, 1);
                for (int i=0; i<rgbRow.length; i++)
                {
                    // The source alpha is kept as is; only the RGB bits are replaced.
                    int alpha = aRow[i] & 0xff000000;
                    rgbRow[i] = color | alpha;
                }
                b.setPixels(rgbRow, 0, rgbRow.length, 0, y, rgbRow.length, 1);
            }
        }

        return b;
    }

    /**
     * Loads an image from the application's assets.
     * @param context The context of the application that this is being called from.
     * @param filename The name of the image, relative to the asset
     *                 directory. This string cannot be null.
     */
    public static Bitmap loadAsset(Context context, String filename)
    {
        AssetManager assets = context.getAssets();
        InputStream input = null;
        try {
           // If opening fails, the trace is printed, input stays null and decoding still runs.
           input = assets.open(filename);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
           // use the image loader
           Bitmap bitmap = BitmapFactory.decodeStream(input);
           return bitmap;
        }
        finally
        {
           // A close failure is ignored because the decode has already finished.
           try
           {
              // close out the input stream
              if (input != null) {
                 input.close();
              }
           }
           catch (IOException e)
           {
              // do nothing
           }
        }
    }

    /**
     * Loads an image from the given file.
     * @param filename The path of the image file. This string cannot be null.
     */
    public static Bitmap loadFile(String filename)
    {
        InputStream input = null;
        try {
            // If opening fails, the trace is printed, input stays null and decoding still runs.
            input = new FileInputStream(filename);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
           // use the image loader
           Bitmap bitmap = BitmapFactory.decodeStream(input);
           return bitmap;
        }
        finally
        {
           try
           {
              // close out the input stream
              if (input != null) {
                 input.close();
              }
           }
           catch (IOException e)
           {
              // do nothing
           }
        }
    }

    public static Bitmap applyAlpha(Bitmap bitmap, float alpha) {
        // Alpha 0.5 gives (int)127.5 = 127 (0x7F); values outside 0..1 are cut to their low 8 bits
        // at the draw.
        int alpha8Bit = (int)(0xff*alpha);
        // A Canvas needs a mutable bitmap, so immutable input is copied; mutable input is changed
        // in place and returned.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        BitmapTracker.track(bitmap);

        Canvas canvas = new Canvas(bitmap);
        // DST_IN keeps the existing colors and scales their alpha by this color's alpha; the
        // color's RGB bits play no part.
        canvas.drawColor(((alpha8Bit & 0xff) << 24), PorterDuff.Mode.DST_IN);
        return bitmap;
    }

}
