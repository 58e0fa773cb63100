package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.detectors.math.Quaternion;
import org.fenrirex.elio.sensor.internal.SupportedSensors;

/**
 * Gyroscope integration algorithm.
 */
@SupportedSensors(sensorTypes = Sensor.TYPE_GYROSCOPE)
public final class GyroscopeIntegrationDetector extends OrientationDetector {

    public static GyroscopeIntegrationDetector instance;

	/** Angular speed of the last reading. */
	private double angularSpeed = 0.0f;

	private long lastTimestamp;
	
	private final Quaternion deltaQuaternion = new Quaternion();

	/**
	 * Converts event timestamps from nanoseconds to seconds; e.g. a 20,000,000 ns gap gives dT =
	 * 0.02 s.
	 */
	private static final float NS2S = 1.0f / 1000000000.0f;

	@Override
	public final void onSensorChanged(SensorEvent event) {
	    
	    switch(event.sensor.getType()) {
                case Sensor.TYPE_GYROSCOPE:
                    // Zero means no reading has arrived yet; the first event only records its
                    // timestamp and integrates nothing.
                    if(this.lastTimestamp != 0) {
                        
                        final float dT = (event.timestamp - this.lastTimestamp) * GyroscopeIntegrationDetector.NS2S;
                        
                        float axisX = event.values[0];
                        float axisY = event.values[1];
                        float axisZ = event.values[2];
                        
                        // Calculate the angular speed of the sample
                        this.angularSpeed = Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
                        
                        // Normalize the rotation vector if it's big enough to get the axis
                        if (angularSpeed > 0.1f) {
                            // Only above 0.1 rad/s is the axis scaled to unit length; slower
                            // readings keep the raw vector as the axis.
                            axisX /= angularSpeed;
                            axisY /= angularSpeed;
                            axisZ /= angularSpeed;
                        }

                        // Integrate around this axis with the angular speed by the time step
                        // in order to get a delta rotation from this sample
                        final double thetaOverTwo         = angularSpeed * dT / 2.0f;
                        // E.g. 1 rad/s over dT 0.02 s gives thetaOverTwo 0.01 rad.
                        final double sinThetaOverTwo      = Math.sin(thetaOverTwo);
                        final double cosThetaOverTwo      = Math.cos(thetaOverTwo);
                        this.deltaQuaternion.setX((float) (sinThetaOverTwo * axisX));
                        this.deltaQuaternion.setY((float) (sinThetaOverTwo * axisY));
                        this.deltaQuaternion.setZ((float) (sinThetaOverTwo * axisZ));
                        // The scalar part is stored negated, the same convention
                        // RotationVectorDetector uses when it sets the quaternion.
                        this.deltaQuaternion.setW(-(float) cosThetaOverTwo);

                        // Move current gyro orientation
                        synchronized (lock) {
                            // The product is written back into quaternion, which holds the
                            // accumulated orientation, so each sample's delta must be applied
                            // exactly once.
                            deltaQuaternion.multiply(quaternion, quaternion);
                        }
                        // get the inverted quaternion
                        final Quaternion tempRotationQuaternion = quaternion.copy();
                        // Works on a copy so the accumulated quaternion keeps its sign convention
                        // for the next multiplication.
                        tempRotationQuaternion.setScalarPart(-tempRotationQuaternion.getScalarPart());
                        
                        // Move current gyro rotation matrix
                        synchronized(lock) {
                                SensorManager.getRotationMatrixFromVector(this.rotationMatrix.matrix, tempRotationQuaternion.toVector());
                        }
                    }
                    // Updated after integrating, so the next dT spans exactly one event gap.
                    this.lastTimestamp = event.timestamp;
                    break;
	    }
	    
        // Also runs for the first event, before any integration has happened.
        notifyListeners();
	}
}
