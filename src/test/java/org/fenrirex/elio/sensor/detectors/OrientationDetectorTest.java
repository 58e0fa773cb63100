/*
 * Feeds each orientation detector sensor events that describe the same 30-degree roll and checks
 * the roll passed to its listener. The rotation-vector detector is registered through
 * SensorTesting and reached through the shadow sensor manager. The gyroscope and
 * accelerometer-magnetometer detectors get their events by direct onSensorChanged calls.
 */
package org.fenrirex.elio.sensor.detectors;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.OrientationInputConfig;
import org.fenrirex.elio.sensor.SensorTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Each way of finding the orientation turns a device rolled by 30 degrees into a roll of 30. */
@RunWith(RobolectricTestRunner.class)
public class OrientationDetectorTest {

	private static final double ANGLE = Math.toRadians(30);

	private double roll;

	/**
	 * Timestamps are given in ms and turned into the ns that SensorEvent.timestamp holds: 1 ms
	 * becomes 1000000.
	 */
	private static SensorEvent event(Sensor sensor, long ms, float... values) {
		return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(ms * 1000000L).build();
	}

	private <T extends OrientationDetector> T listenTo(T detector) {
		// The listener keeps only the roll argument, which the assertions compare with 30 degrees.
		detector.addListener(new OrientationInputConfig(), (azimuth, pitch, roll, dAzimuth, dRoll, dPitch, changed) -> this.roll = roll);
		return detector;
	}

	@Test
	public void defaultProviderRegisteredByTheManagerFollowsTheRotationVector() {
		SensorManager sensorManager = SensorTesting.start(listenTo(new ImprovedOrientationDetector1()), Sensor.TYPE_ROTATION_VECTOR);
		Sensor rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		// A turn of ANGLE about the y axis is the rotation vector (0, sin(ANGLE/2), 0), with sin
		// 15° about 0.2588.
		Shadows.shadowOf(sensorManager).sendSensorEventToListeners(event(rotationVector, 1, 0, (float) Math.sin(ANGLE / 2), 0));
		assertEquals(30, roll, 0.01);
	}

	@Test
	public void gyroscopeIntegrationAddsUpTheTurns() {
		GyroscopeIntegrationDetector detector = listenTo(new GyroscopeIntegrationDetector());
		Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		for (int i = 0; i <= 10; i++) {
			// Eleven readings of ANGLE rad/s about y, at 1, 101, ..., 1001 ms, span ten 100 ms
			// gaps, one second in all, so the turns add up to ANGLE.
			detector.onSensorChanged(event(gyroscope, 1 + i * 100, 0, (float) ANGLE, 0));
		}
		assertEquals(30, roll, 0.01);
	}

	@Test
	public void gravityAndCompassGiveTheTilt() {
		AccelerometerMagnetometerDetector detector = listenTo(new AccelerometerMagnetometerDetector());
		float sin = (float) Math.sin(ANGLE);
		float cos = (float) Math.cos(ANGLE);
		// This is gravity tilted by 30 degrees about y: (-sin30·g, 0, cos30·g), about (-4.90, 0,
		// 8.49).
		detector.onSensorChanged(event(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), 1,
				-sin * SensorManager.GRAVITY_EARTH, 0, cos * SensorManager.GRAVITY_EARTH));
		// The magnetic reading arrives after the accelerometer one, so the roll is checked once
		// both inputs have been given.
		detector.onSensorChanged(event(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), 2, 40 * sin, 30, -40 * cos));
		assertEquals(30, roll, 0.01);
	}
}
