/*
 * Follows ElioSensorManager through its life cycle, with the shake detector as the only handler.
 * SensorTesting starts the manager on an accelerometer. pause drops the listener while the status
 * stays STARTED, resume registers it again, and stop drops it and sets STOPPED. Robolectric's
 * ShadowSensorManager reports which listeners are registered.
 */
package org.fenrirex.elio.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.internal.ShakeDetector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSensorManager;

/** The manager's life cycle: pause and resume keep it started and listening, stop ends it. */
@RunWith(RobolectricTestRunner.class)
public class ElioSensorManagerTest {

	@Test
	public void pauseAndResumeKeepListening() {
		ShakeDetector detector = ShakeDetector.getInstance();
		SensorManager sensorManager = SensorTesting.start(detector, Sensor.TYPE_ACCELEROMETER);
		ShadowSensorManager shadow = Shadows.shadowOf(sensorManager);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		ElioSensorManager manager = ElioSensorManager.getInstance();

		assertTrue(shadow.hasListener(detector, accelerometer));
		manager.pause();
		// hasListener without a sensor looks across all sensors, so this shows no registration of
		// the detector remains.
		assertFalse(shadow.hasListener(detector));
		// the application resumes only a manager whose status is STARTED
		assertEquals(ElioSensorManager.StatusType.STARTED, manager.status);
		manager.resume();
		assertTrue(shadow.hasListener(detector, accelerometer));
		manager.stop();
		assertFalse(shadow.hasListener(detector));
		assertEquals(ElioSensorManager.StatusType.STOPPED, manager.status);
	}
}
