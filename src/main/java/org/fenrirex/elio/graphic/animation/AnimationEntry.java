/*
 * Holds one named animation; the drawable starts empty so parsers can add frames directly.
 */
package org.fenrirex.elio.graphic.animation;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationEntry {
    public String name;
    public AnimationDrawable drawable;
    
    public AnimationEntry() {
        drawable = new AnimationDrawable();
    }
}
