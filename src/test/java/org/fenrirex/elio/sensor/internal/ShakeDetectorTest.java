/*
 * Sets up the ShakeDetector singleton as the application does: one listener paired with a default
 * SensorTimingConfig, configure applied with that timing, and SensorTesting starting the detector
 * on an accelerometer. Readings go through the shadow sensor manager, so they reach the detector
 * the way registered events do. The tests count how often the listener fires.
 */
package org.fenrirex.elio.sensor.internal;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Pair;

import org.fenrirex.elio.sensor.SensorTesting;
import org.fenrirex.elio.sensor.SensorTimingConfig;
import org.fenrirex.elio.sensor.ShakeInputListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

/** Shakes, set up as the application does: a burst of strong readings tells the listener once. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

	private int shakes;

	private ShadowSensorManager shadow;

	private Sensor accelerometer;

	@Before
	public void start() {
		SensorTimingConfig timing = new SensorTimingConfig();
		ShakeDetector detector = ShakeDetector.getInstance();
		detector.listeners.clear();
		detector.listeners.add(new Pair<SensorTimingConfig, ShakeInputListener>(timing, () -> shakes++));
		// listenerCount is set by hand to stay in step with the list just rebuilt.
		detector.listenerCount = detector.listeners.size();
		ShakeDetector.configure(timing);
		SensorManager sensorManager = SensorTesting.start(detector, Sensor.TYPE_ACCELEROMETER);
		shadow = Shadows.shadowOf(sensorManager);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	private void accelerate(long ms, float x) {
		// Each reading adds gravity on z, so its vector length is sqrt(x² + 9.81²): 31.6 for x =
		// 30, 11.0 for x = 5 and 9.81 for x = 0.
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { x, 0, SensorManager.GRAVITY_EARTH }).setTimestamp(ms * 1000000L).build());
	}

	@Test
	public void burstOfStrongReadingsShakesOnceAndAgainAfterAPause() {
		for (int i = 1; i <= 12; i++) {
			// Twelve readings 20 ms apart, every other one strong, are expected to count as a
			// single shake.
			accelerate(i * 20, i % 2 == 0 ? 30 : 0);
		}
		assertEquals(1, shakes);
		for (int i = 0; i < 5; i++) {
			// About three seconds later, five strong readings 20 ms apart are expected to make a
			// second shake.
			accelerate(3000 + i * 20, -30);
		}
		assertEquals(2, shakes);
	}

	@Test
	public void weakOrSpreadOutReadingsDoNotShake() {
		for (int i = 1; i <= 20; i++) {
			accelerate(i * 20, 5);
		}
		for (int i = 1; i <= 6; i++) {
			// Strong readings 1500 ms apart are expected not to shake, just as the twenty weak
			// ones before them.
			accelerate(i * 1500, 30);
		}
		assertEquals(0, shakes);
	}
}
