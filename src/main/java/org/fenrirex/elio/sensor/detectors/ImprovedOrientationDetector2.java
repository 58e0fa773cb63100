/*
 * Uses the same fusion as its parent class but with a smaller blending weight, so it smooths more
 * and follows the rotation vector more slowly. Example: a constant 10° gap shrinks per reading by
 * about a factor of 0.98 here against 0.9 with the default weight, leaving about 8.2° instead of
 * 3.5° after ten readings.
 */
package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;

import org.fenrirex.elio.sensor.internal.SupportedSensors;

/**
 * The steadier fusion of the rotation vector with the gyroscope: it moves a smaller share of the way to the rotation
 * vector per reading, so it smooths more and follows it more slowly.
 */
@SupportedSensors(sensorTypes = { Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GYROSCOPE })
public final class ImprovedOrientationDetector2 extends ImprovedOrientationDetector1 {

	public static ImprovedOrientationDetector2 instance;

	public ImprovedOrientationDetector2() {
		// 0.02 is one fifth of the default weight of 0.1 that the parent's public constructor
		// uses.
		super(0.02f);
	}
}
