package org.fenrirex.waves.internal;

import android.content.SharedPreferences;

import org.fenrirex.elio.android.PreferenceBinding;
import org.fenrirex.elio.android.PreferenceTarget;
import org.fenrirex.elio.config.Config;
import org.fenrirex.waves.WavesConfig;

/**
 * Binds "customizeWaveColorSet" and toggles the color editors with the flag.
 */
public final class ConfigCallbacks$2 implements PreferenceBinding {
  @Override
  public final void apply(Config config, SharedPreferences sharedPreferences,
      PreferenceTarget prefTarget, boolean value) {
    WavesConfig wavesconfig;
    wavesconfig = (WavesConfig) config;
    // The config field decides which editors are enabled, not the passed value.
    if (wavesconfig.customizeWaveColorSet) {
      prefTarget.enable("invertWaveColorSet", "waveColor0", "waveColor1",
          "waveColor2","waveColor3", "waveColor4", "waveColor5", "waveColor6",
          "waveColor7");
    } else {
      prefTarget.disable("invertWaveColorSet", "waveColor0","waveColor1",
          "waveColor2", "waveColor3", "waveColor4", "waveColor5", "waveColor6",
          "waveColor7");
   }
  // Leaving customization reloads the chosen set's colors and clears inversion, then saves and
  // restarts.
  if(value && !wavesconfig.customizeWaveColorSet) {
    wavesconfig.readPackItem(wavesconfig.waveColorSet);
    wavesconfig.invertWaveColorSet = false;
    wavesconfig.writePreferences(sharedPreferences);
    prefTarget.restart(); 
  }
}

  @Override
  public final String getKey() {
    return "customizeWaveColorSet";
  }
}
