/*
 * Prepares ElioSensorManager for a test. The shadow sensor service gets one sensor of each
 * requested type, so getDefaultSensor can find it. The singleton is then given that service, a
 * DELAY_GAME setting and a handler list holding only the given handler, and all of this must be in
 * place before start() registers the handler.
 */
package org.fenrirex.elio.sensor;

import android.content.Context;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.internal.SensorTypeProvider;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSensor;

/** Test helper: gives the host the sensors named, then starts the elio sensor manager with the one handler. */
public final class SensorTesting {

	public static SensorManager start(SensorTypeProvider handler, int... sensorTypes) {
		SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		for (int type : sensorTypes) {
			Shadows.shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type));
		}
		ElioSensorManager manager = ElioSensorManager.getInstance();
		manager.sensorManager = sensorManager;
		manager.settings = new SensorDelayHolder();
		manager.settings.delayType = ElioSensorDelayType.DELAY_GAME;
		// The handler list belongs to the singleton, so it is cleared to drop handlers added by
		// earlier calls.
		manager.handlers.clear();
		manager.handlers.add(handler);
		manager.start();
		return sensorManager;
	}
}
