package org.fenrirex.waves.internal;

import org.fenrirex.elio.event.EventHandler;
import org.fenrirex.neon.screen.ScreenNavigator;

/**
 * Event handler that sends the shared navigator back one screen.
 */
public final class ScreenActions$1 implements EventHandler {
  @Override
  public final void handle() throws Exception {
    ScreenNavigator.getInstance().back();
  }
}
