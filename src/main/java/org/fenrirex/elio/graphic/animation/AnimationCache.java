package org.fenrirex.elio.graphic.animation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Contains the animations that have been loaded.
 */
public final class AnimationCache {
    
    private static final AnimationCache instance = new AnimationCache();
    public static final AnimationCache getInstance() { return instance; }
    
    private HashMap<String, AnimationEntry> animations;
    private HashSet<Integer> loadedResourceIds;
    
    private AnimationCache() {
        animations = new HashMap<String, AnimationEntry>();
        loadedResourceIds = new HashSet<Integer>();
    }
    
    /**
     * Loads animations from the txt resources into this cache.
     * 
     * @param regionsTxtRid Resource id of the regions text
     * @param animationsTxtRid Resource id of the animations text
     * @param spritesPngRid Resource id of the sprite sheet image.
     * 
     * @returns The number of animations loaded
     */
    public final int load(
            Context rootContext, 
            int regionsTxtRid, 
            int animationsTxtRid, 
            int spritesPngRid
            ) {
        // Loads are deduplicated by the animations resource id only. A repeated id returns 0
        // without reading anything, even if the earlier load produced nothing.
        if (loadedResourceIds.contains(animationsTxtRid)) {
            return 0;
        }
        loadedResourceIds.add(animationsTxtRid);
        HashMap<String, AnimationEntry> load = AnimationLoader.loadFrames(rootContext, regionsTxtRid, animationsTxtRid, spritesPngRid);
        for (AnimationEntry a : load.values()) {
            // replace the old
            if (animations.containsKey(a.name)) {
                // Copies handed out earlier are separate AnimationDrawables and keep their frames.
                animations.get(a.name).drawable = null;
            }
            // An entry with the same name replaces the earlier one.
            animations.put(a.name, a);
        }
        
        // Entries that replaced existing names are counted too.
        return load.size();
    }
    
    /**
     * Returns a copy of the AnimationDrawable.
     * 
     * @param name  The key to the animation
     */
    public final AnimationDrawable getDrawable(String name) {
        // The name must already be loaded. Names are stored in lower case, so lookups must use
        // lower case as well.
        return copyDrawable(animations.get(name).drawable);
    }

    /**
     * Copies the AnimationDrawable frame by frame. The frames are the
     * SAME INSTANCE as the drawables of the copied AnimationDrawable,
     * so color formatting, alpha, etc. will apply to both.
     * 
     * @param original The AnimationDrawable to copy
     */
    public static AnimationDrawable copyDrawable(AnimationDrawable original) {
        AnimationDrawable copy = new AnimationDrawable();
        // The copy keeps the looping flag and each frame's duration. Frames are shared, not
        // copied.
        copy.setOneShot(original.isOneShot());
        for (int i=0; i<original.getNumberOfFrames(); i++) {
            copy.addFrame(
                    original.getFrame(i), 
                    original.getDuration(i));
        }
        return copy;
    }
}
