/*
 * Turns accelerometer and magnetometer readings into orientation: each event refreshes one stored
 * reading, the pair becomes a rotation matrix and then the quaternion, and notifyListeners reports
 * the angles.
 */
package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.internal.SupportedSensors;

/** Detect azimuth, roll angle and pitch angle using combination of magnetometer and accelerometer. */
@SupportedSensors(sensorTypes = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD})
public final class AccelerometerMagnetometerDetector extends OrientationDetector {
    
    public static AccelerometerMagnetometerDetector instance;
    
    /** Magnetometer data. */
    private float[] magnetometerValues = new float[3];
    
    /** Accelerometer data. */
    private float[] accelerometerValues = new float[3];
    
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The sensor not in this event keeps its last reading, which is zeros before its first
        // event.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copied because the framework may reuse the event's values array.
                this.accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                this.magnetometerValues = event.values.clone();
                break;
        }
        
        if (magnetometerValues != null && accelerometerValues != null) {               
            float[] rTempMatrix = new float[16];

            // The inclination matrix written to rTempMatrix is discarded; for unusable vectors the
            // rotation matrix keeps its previous contents.
            SensorManager.getRotationMatrix(this.rotationMatrix.matrix, rTempMatrix, accelerometerValues,
                    magnetometerValues);
            
            quaternion.setFromMatrix(this.rotationMatrix.matrix);
        }

        // Runs after every event, even one where only one sensor has updated.
        notifyListeners();
    }
}
