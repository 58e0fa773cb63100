/*
 * Enumerates four wave movement kinds; declaration order fixes each constant's ordinal.
 */
package org.fenrirex.waves.internal;

public enum WaveMovementType {
  HORIZONTAL,
  VERTICAL,
  ROTATE,
  OSCILLATION
}
