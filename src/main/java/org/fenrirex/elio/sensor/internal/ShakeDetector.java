/*
 * Watches the accelerometer and tells each registered listener when a shake happens. It first
 * checks the strength of each reading against the threshold. Every reading that passes is then
 * counted for each listener, using that listener's own timing config. The counting relies on the
 * configs' count, lastUpdateTime, intervalMs, windowSize and minSamples. configure resets a config
 * so its counting starts again.
 */
package org.fenrirex.elio.sensor.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.fenrirex.elio.sensor.SensorTimingConfig;
import org.fenrirex.elio.sensor.ShakeInputListener;

/**
 * Detects shakes on the accelerometer. A reading stronger than the threshold is a valid sample. Samples count on while
 * no two are further apart than windowSize * intervalMs; a listener is told once when its count reaches minSamples,
 * and again only after a quieter gap has ended that shake.
 */
public final class ShakeDetector implements SensorTypeProvider {

	/** Acceleration, in g, above which a reading is a shake sample. */
	private static final float SHAKE_THRESHOLD_GRAVITY = 2.0f;

	private static final ShakeDetector instance = new ShakeDetector();

	/** Timing state and listener pairs; listenerCount must follow the list's size. */
	public List<Pair<SensorTimingConfig, ShakeInputListener>> listeners = new ArrayList<Pair<SensorTimingConfig, ShakeInputListener>>();

	/**
	 * The loop runs to this count rather than to the list's size, so a listener added to the list
	 * without raising this count is never told of a shake.
	 */
	public int listenerCount;

	private final HashSet<Integer> sensorTypes = new HashSet<Integer>();

	public static ShakeDetector getInstance() {
		return instance;
	}

	private ShakeDetector() {
		// The set holds only the accelerometer, so ElioSensorManager registers this detector for
		// that one sensor.
		sensorTypes.add(Sensor.TYPE_ACCELEROMETER);
	}

	/**
	 * Makes a timing config start counting afresh.
	 */
	public static void configure(SensorTimingConfig config) {
		config.count = 0;
		config.lastUpdateTime = 0;
	}

	@Override
	public HashSet<Integer> getSensorTypes() {
		return sensorTypes;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Dividing by standard gravity turns the readings into multiples of g. A device lying
		// still reads about 1 g, so only a movement pushing the total above 2 g counts.
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		if (Math.sqrt(x * x + y * y + z * z) <= SHAKE_THRESHOLD_GRAVITY) {
			return;
		}
		// Event timestamps are in nanoseconds, so dividing by 1,000,000 gives milliseconds, the
		// unit of intervalMs.
		long now = event.timestamp / 1000000L;
		for (int i = 0; i < listenerCount; i++) {
			Pair<SensorTimingConfig, ShakeInputListener> pair = listeners.get(i);
			SensorTimingConfig config = pair.first;
			// Example: with intervalMs 100 and windowSize 5, a gap of more than 500 ms starts a
			// new shake. A lastUpdateTime of 0 also makes the first sample after configure start
			// from 0.
			if (now - config.lastUpdateTime > config.intervalMs * config.windowSize) {
				config.count = 0;
			}
			config.lastUpdateTime = now;
			config.count++;
			// The test is equality, so the listener fires once when the count reaches minSamples.
			// Later samples go past it, and the listener fires again only after a reset.
			if (config.count == config.minSamples) {
				pair.second.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
