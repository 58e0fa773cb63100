package org.fenrirex.waves.internal;

import android.content.SharedPreferences;

import org.fenrirex.elio.android.PreferenceBinding;
import org.fenrirex.elio.android.PreferenceTarget;
import org.fenrirex.elio.config.Config;

/**
 * Binds the "foregroundType" key; apply does nothing when it changes.
 */
public final class ConfigCallbacks$5 implements PreferenceBinding {
  @Override
  public final void apply(Config config, SharedPreferences sharedPreferences,
                          PreferenceTarget prefTarget, boolean value) {
  }
  @Override
  public final String getKey() {
    return "foregroundType";
  }
}
