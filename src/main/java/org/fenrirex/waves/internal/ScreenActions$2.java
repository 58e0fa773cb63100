package org.fenrirex.waves.internal;

import org.fenrirex.elio.event.EventHandler;
import org.fenrirex.neon.screen.ScreenNavigator;
import org.fenrirex.waves.WavesSubScreen;

/**
 * Event handler opening "screenAdvanced" as a WavesSubScreen.
 */
public final class ScreenActions$2 implements EventHandler {
  @Override
  public final void handle() throws Exception {
    ScreenNavigator.getInstance().open("screenAdvanced", WavesSubScreen.class);
  }
}
