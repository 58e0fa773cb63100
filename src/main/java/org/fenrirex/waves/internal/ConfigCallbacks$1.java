package org.fenrirex.waves.internal;

import android.content.SharedPreferences;

import org.fenrirex.elio.android.PreferenceBinding;
import org.fenrirex.elio.android.PreferenceTarget;
import org.fenrirex.elio.config.Config;
import org.fenrirex.waves.WavesConfig;

/**
 * Binds "invertWaveColorSet" and reverses the order of the eight wave colors.
 */
public final class ConfigCallbacks$1 implements PreferenceBinding {
  @Override
  public final void apply(Config config, SharedPreferences sharedPreferences,
      PreferenceTarget prefTarget, boolean value) {
    WavesConfig wavesconfig;
    wavesconfig = (WavesConfig) config;
    // A false value changes nothing, so clearing the flag keeps the current order.
    if (value) {
      // Swaps the pairs 0-7, 1-6, 2-5 and 3-4, so colors A B C D E F G H become H G F E D C B A.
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
      // The swapped colors are written before the target restarts.
      wavesconfig.writePreferences(sharedPreferences);
      prefTarget.restart();
    }
  }

  @Override
  public final String getKey() {
    return "invertWaveColorSet";
  }
}
