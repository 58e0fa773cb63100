/*
 * Keeps one shared manager that owns the list of sensor handlers and hooks them to the Android
 * SensorManager. start and resume register every handler for each sensor type it reports, at the
 * delay held by settings. stop and pause remove them again. sensorManager and settings must be set
 * before the first start or resume, because register reads both of them.
 */
package org.fenrirex.elio.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.fenrirex.elio.sensor.internal.SensorTypeProvider;

/**
 * Registers the handlers with the Android sensor manager for each of their sensor types, at the rate of the settings.
 * Pause and resume keep the status STARTED; only stop ends it.
 */
public final class ElioSensorManager {

	/** Whether the handlers were started. */
	public enum StatusType {
		STOPPED,
		STARTED
	}

	/**
	 * Created eagerly, so getInstance always returns this one object.
	 */
	private static final ElioSensorManager instance = new ElioSensorManager();

	public boolean initialized;

	public SensorDelayHolder settings;

	public SensorManager sensorManager;

	public boolean orientationEnabled;

	public boolean shakeEnabled;

	public boolean tiltEnabled;

	/** Listeners registered on start and resume. */
	public List<SensorTypeProvider> handlers = new ArrayList<SensorTypeProvider>();

	/**
	 * Only start and stop change the status; pause and resume leave it as it is, so a paused
	 * manager still reports STARTED.
	 */
	public StatusType status = StatusType.STOPPED;

	public static ElioSensorManager getInstance() {
		return instance;
	}

	private ElioSensorManager() {
	}

	public void start() {
		register();
		status = StatusType.STARTED;
	}

	public void stop() {
		unregister();
		status = StatusType.STOPPED;
	}

	/**
	 * Handlers stay registered by type; pause only detaches them from the SensorManager, so resume
	 * can attach the same list again.
	 */
	public void pause() {
		unregister();
	}

	public void resume() {
		register();
	}

	/** A type the device lacks is skipped. */
	private void register() {
		for (SensorTypeProvider handler : handlers) {
			for (Integer type : handler.getSensorTypes()) {
				// getDefaultSensor returns null when the device has no sensor of that type; that
				// type is then skipped while the handler's other types still register.
				Sensor sensor = sensorManager.getDefaultSensor(type);
				if (sensor != null) {
					sensorManager.registerListener(handler, sensor, settings.delayType.value);
				}
			}
		}
	}

	private void unregister() {
		for (SensorTypeProvider handler : handlers) {
			// Removes the handler from every sensor it was registered for, in one call.
			sensorManager.unregisterListener(handler);
		}
	}
}
