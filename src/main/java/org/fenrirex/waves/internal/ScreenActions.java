package org.fenrirex.waves.internal;

/**
 * Holds no members; the numbered handlers are separate top-level classes.
 */
public final class ScreenActions {
}
