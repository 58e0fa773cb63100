package org.fenrirex.waves.internal;

/**
 * Holds no members; each numbered class binds one preference key.
 */
public final class ConfigCallbacks {
}
