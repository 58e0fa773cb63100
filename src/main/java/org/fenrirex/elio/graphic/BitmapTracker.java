/*
 * Records each bitmap passed to track or register as a soft reference, plus the calling thread's
 * stack trace, but only while enabled is true. With enabled false, both methods return the
 * argument untouched and record nothing.
 */
package org.fenrirex.elio.graphic;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps soft references to registered bitmaps, together with the stack trace
 * at registration, while tracking is enabled.
 */
public final class BitmapTracker {

    private static final BitmapTracker instance = new BitmapTracker();
    private boolean enabled = false;

    private List<SoftReference<Bitmap>> references = new ArrayList<SoftReference<Bitmap>>();
    private List<StackTraceElement[]> creationStacks = new ArrayList<StackTraceElement[]>();

    private BitmapTracker() {}

    public static BitmapTracker getInstance() {
        return instance;
    }

    public static Bitmap track(Bitmap b) {
        return instance.register(b);
    }

    public final Bitmap register(Bitmap b) {
        if (!instance.enabled) {
            return b;
        }
        // The two lists grow in step, so index i of each describes the same bitmap.
        references.add(new SoftReference<Bitmap>(b));
        creationStacks.add(Thread.currentThread().getStackTrace());

        return b;
    }

}
