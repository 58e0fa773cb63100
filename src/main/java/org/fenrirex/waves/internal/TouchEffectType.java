package org.fenrirex.waves.internal;

/** On screen touch, determines what effect if any should be performed
 */
public enum TouchEffectType {
  /** Do not show any effects for screen touch */
  NONE,
  /**
   * Starts the touch timer on touch down unless it already runs.
   */
  IMPULSE
}
