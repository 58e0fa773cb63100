package org.fenrirex.elio.sensor.internal;

import android.hardware.SensorEventListener;

import java.util.HashSet;

/**
 * A sensor event listener that names the sensor types it is registered for.
 */
public interface SensorTypeProvider extends SensorEventListener {

	/**
	 * @return the Sensor.TYPE_* values to listen to
	 */
	HashSet<Integer> getSensorTypes();
}
