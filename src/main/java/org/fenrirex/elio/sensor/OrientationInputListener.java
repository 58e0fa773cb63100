package org.fenrirex.elio.sensor;

/**
 * Told by an orientation detector of the device's angles, in degrees.
 */
public interface OrientationInputListener {

	/**
	 * Absolute angles come as azimuth, pitch, roll; the changes since the last call as azimuth, roll, pitch.
	 */
	void update(double azimuth, double pitch, double roll, double deltaAzimuth, double deltaRoll, double deltaPitch,
			boolean changed);
}
