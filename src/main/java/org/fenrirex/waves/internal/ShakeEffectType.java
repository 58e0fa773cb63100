package org.fenrirex.waves.internal;

/**
 * Effect played on a shaking gesture; NONE turns it off.
 */
public enum ShakeEffectType {
  /** Do not show any effects for shaking gesture */
  NONE, 
  IMPULSE
}
