package org.fenrirex.waves.internal;

import android.content.SharedPreferences;

import org.fenrirex.elio.android.PreferenceBinding;
import org.fenrirex.elio.android.PreferenceTarget;
import org.fenrirex.elio.config.Config;
import org.fenrirex.waves.WavesConfig;

/**
 * Binds "waveColorSet"; choosing a set clears both customization and inversion.
 */
public final class ConfigCallbacks$3 implements PreferenceBinding {
  @Override
  public final void apply(Config config, SharedPreferences sharedPreferences,
      PreferenceTarget prefTarget, boolean value) {
  WavesConfig wavesconfig;
  wavesconfig = (WavesConfig) config;
  // Only a chosen set clears them: the start applies every binding unchanged.
  if (value) {
    wavesconfig.customizeWaveColorSet = false;
    wavesconfig.invertWaveColorSet = false;
  }
  if (wavesconfig.customizeWaveColorSet) {
    prefTarget.enable("invertWaveColorSet", "waveColor0", "waveColor1",
        "waveColor2", "waveColor3","waveColor4", "waveColor5", "waveColor6",
        "waveColor7");
  } else {
    prefTarget.disable("invertWaveColorSet", "waveColor0", "waveColor1",
        "waveColor2", "waveColor3", "waveColor4","waveColor5",
        "waveColor6", "waveColor7");
  }
  // On true, this loads the chosen set's colors into the config and stores them.
  if (value) {
    wavesconfig.readPackItem(wavesconfig.waveColorSet);
    wavesconfig.writePreferences(sharedPreferences);
  }
  // Reports a change to "customizeWaveColorSet" once the new set is in place.
  prefTarget.onPreferenceChanged(sharedPreferences, "customizeWaveColorSet");
}

  @Override
  public final String getKey() {
    return "waveColorSet";
  }
}
