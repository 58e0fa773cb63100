/*
 * Each nested class pairs one preference key, returned by getKey, with an apply callback that
 * receives the config, the shared preferences, a preference target and a boolean. The three wave
 * color bindings cast the config to WavesConfig and keep the invert toggle and the eight color
 * keys in step with the customize flag. They reload the chosen color set into the config, persist
 * it through writePreferences and then restart or notify the target. Each of the other four
 * bindings has an empty apply, so it only registers its key.
 */
package org.fenrirex.waves.internal;

import android.content.SharedPreferences;

import org.fenrirex.elio.android.PreferenceBinding;
import org.fenrirex.elio.android.PreferenceTarget;
import org.fenrirex.elio.config.Config;
import org.fenrirex.waves.WavesConfig;

/**
 * Holds no members of its own; each nested class binds one preference key.
 */
public final class ConfigCallbacks {

  /**
   * When value is true, the eight wave colors are reversed by swapping mirrored pairs 0↔7, 1↔6,
   * 2↔5 and 3↔4, so A B C D E F G H becomes H G F E D C B A. Applying it twice restores the first
   * order. When value is false nothing is touched.
   */
  public static final class InvertWaveColorSetBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
        PreferenceTarget prefTarget, boolean value) {
      WavesConfig wavesconfig = (WavesConfig) config;
      if (value) {
        int color0 = wavesconfig.waveColor0;
        wavesconfig.waveColor0 = wavesconfig.waveColor7;
        wavesconfig.waveColor7 = color0;
        int color1 = wavesconfig.waveColor1;
        wavesconfig.waveColor1 = wavesconfig.waveColor6;
        wavesconfig.waveColor6 = color1;
        int color2 = wavesconfig.waveColor2;
        wavesconfig.waveColor2 = wavesconfig.waveColor5;
        wavesconfig.waveColor5 = color2;
        int color3 = wavesconfig.waveColor3;
        wavesconfig.waveColor3 = wavesconfig.waveColor4;
        wavesconfig.waveColor4 = color3;
        // The swapped colors are written to the shared preferences before the target restarts.
        wavesconfig.writePreferences(sharedPreferences);
        prefTarget.restart();
      }
    }

    @Override
    public final String getKey() {
      return "invertWaveColorSet";
    }
  }

  /**
   * Runs on every apply, not only when value is true, so the enabled state of the dependent keys
   * always follows the current customize flag.
   */
  public static final class CustomizeWaveColorSetBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
        PreferenceTarget prefTarget, boolean value) {
      WavesConfig wavesconfig = (WavesConfig) config;
      // The flag is read from the config rather than from value, so the enabled state reflects
      // whatever the config now holds.
      if (wavesconfig.customizeWaveColorSet) {
        prefTarget.enable("invertWaveColorSet", "waveColor0", "waveColor1",
            "waveColor2","waveColor3", "waveColor4", "waveColor5", "waveColor6",
            "waveColor7");
      } else {
        prefTarget.disable("invertWaveColorSet", "waveColor0","waveColor1",
            "waveColor2", "waveColor3", "waveColor4", "waveColor5", "waveColor6",
            "waveColor7");
      }
      // Only when value is true and customizing has just been turned off: the pack colors for
      // waveColorSet replace any edited colors, and the invert flag is reset because freshly read
      // colors are not swapped.
      if(value && !wavesconfig.customizeWaveColorSet) {
        wavesconfig.readPackItem(wavesconfig.waveColorSet);
        wavesconfig.invertWaveColorSet = false;
        wavesconfig.writePreferences(sharedPreferences);
        // The restart happens after the write, so the new colors are already persisted.
        prefTarget.restart(); 
      }
    }

    @Override
    public final String getKey() {
      return "customizeWaveColorSet";
    }
  }

  public static final class WaveColorSetBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
        PreferenceTarget prefTarget, boolean value) {
      WavesConfig wavesconfig = (WavesConfig) config;
      // Only a chosen set clears them: the start applies every binding unchanged.
      if (value) {
        wavesconfig.customizeWaveColorSet = false;
        wavesconfig.invertWaveColorSet = false;
      }
      // The enable and disable step runs even when value is false, after the flags may have been
      // cleared above, so a chosen set leaves the color keys disabled.
      if (wavesconfig.customizeWaveColorSet) {
        prefTarget.enable("invertWaveColorSet", "waveColor0", "waveColor1",
            "waveColor2", "waveColor3","waveColor4", "waveColor5", "waveColor6",
            "waveColor7");
      } else {
        prefTarget.disable("invertWaveColorSet", "waveColor0", "waveColor1",
            "waveColor2", "waveColor3", "waveColor4","waveColor5",
            "waveColor6", "waveColor7");
      }
      if (value) {
        // readPackItem loads the colors of the newly chosen set into the config before
        // writePreferences saves them together with the cleared flags.
        wavesconfig.readPackItem(wavesconfig.waveColorSet);
        wavesconfig.writePreferences(sharedPreferences);
      }
      // This is always reported to the target, whatever value is, so the customize key's dependent
      // state is brought up to date after every change of set.
      prefTarget.onPreferenceChanged(sharedPreferences, "customizeWaveColorSet");
    }

    @Override
    public final String getKey() {
      return "waveColorSet";
    }
  }

  /**
   * This binding and the three after it have empty apply methods and exist only so that their keys
   * are bound.
   */
  public static final class SpritesBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
                            PreferenceTarget prefTarget, boolean value) {
    }
    @Override
    public final String getKey() {
      return "sprites";
    }
  }

  public static final class ForegroundTypeBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
                            PreferenceTarget prefTarget, boolean value) {
    }
    @Override
    public final String getKey() {
      return "foregroundType";
    }
  }

  public static final class BackgroundTypeBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
                            PreferenceTarget prefTarget, boolean value) {
    }
    @Override
    public final String getKey() {
      return "backgroundType";
    }
  }

  public static final class RandomEnabledBinding implements PreferenceBinding {
    @Override
    public final void apply(Config config, SharedPreferences sharedPreferences,
                            PreferenceTarget prefTarget, boolean value) {
    }
    @Override
    public final String getKey() {
      return "randomEnabled";
    }
  }
}
