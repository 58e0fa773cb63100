package org.fenrirex.waves.internal;

import org.fenrirex.elio.event.EventHandler;
import org.fenrirex.neon.screen.ScreenNavigator;
import org.fenrirex.waves.WavesSubScreen;

/**
 * Holds no members of its own; each nested class is an event handler that moves between screens.
 */
public final class ScreenActions {

  /**
   * Event handler that sends the shared navigator back one screen.
   */
  public static final class GoBack implements EventHandler {
    @Override
    public final void handle() throws Exception {
      ScreenNavigator.getInstance().back();
    }
  }

  /**
   * Event handler opening "screenAdvanced" as a WavesSubScreen.
   */
  public static final class OpenAdvancedScreen implements EventHandler {
    @Override
    public final void handle() throws Exception {
      ScreenNavigator.getInstance().open("screenAdvanced", WavesSubScreen.class);
    }
  }
}
