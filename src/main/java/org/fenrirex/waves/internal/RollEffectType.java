package org.fenrirex.waves.internal;

/**
 * Effect drawn over the roll colors; NONE shows no effect.
 */
public enum RollEffectType {
  /** Do not show any effects over "roll" colors */
  NONE,
  ROTATE
}
