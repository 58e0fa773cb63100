package org.fenrirex.argon;

import org.fenrirex.argon.engine.Phase;

/**
 * Listens to every frame render tick.
 */
public interface FramePrepareListener
{
	/**
	 * Called for each rendered frame with its phase, tick count and elapsed time.
	 */
	void onFramePrepare(Phase phase, long frameTicks, float deltaTime);
}
