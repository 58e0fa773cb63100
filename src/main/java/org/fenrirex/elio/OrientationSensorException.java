package org.fenrirex.elio;

/**
 * Unchecked exception of the elio and argon loaders and detectors: a sensor, mesh or file could not be set up.
 */
public class OrientationSensorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public OrientationSensorException(String message) {
		super(message);
	}

	public OrientationSensorException(Throwable cause) {
		super(cause);
	}
}
