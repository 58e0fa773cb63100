/*
 * Lists the sensor delivery rates the settings can pick from, each holding the SensorManager
 * constant.
 */
package org.fenrirex.elio.sensor;

import android.hardware.SensorManager;

/**
 * Rate at which the sensors deliver events, as the SensorManager delays.
 */
public enum ElioSensorDelayType {
	DELAY_FASTEST(SensorManager.SENSOR_DELAY_FASTEST),
	DELAY_GAME(SensorManager.SENSOR_DELAY_GAME),
	DELAY_UI(SensorManager.SENSOR_DELAY_UI),
	DELAY_NORMAL(SensorManager.SENSOR_DELAY_NORMAL);

	/** SensorManager rate given to registerListener. */
	public final int value;

	private ElioSensorDelayType(int rate) {
		value = rate;
	}
}
