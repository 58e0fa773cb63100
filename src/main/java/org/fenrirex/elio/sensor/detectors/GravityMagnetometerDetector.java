/*
 * Derives orientation from gravity and magnetometer readings: it stores the latest of each, builds
 * a rotation matrix from the pair, converts it to the quaternion and lets notifyListeners pass the
 * angles on.
 */
package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.internal.SupportedSensors;

/** Detect azimuth, roll angle and pitch angle using combination of magnetometer and gravity sensors. */
@SupportedSensors(sensorTypes = { Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD })
public final class GravityMagnetometerDetector extends OrientationDetector {
    
    public static GravityMagnetometerDetector instance;

    /** Magnetometer data. */
    private float[] magnetometerValues = new float[3];

    /** Gravity data. */
    private float[] gravityValues = new float[3];
    
    @Override
    public final void onSensorChanged(SensorEvent event) {
        
        // Until a sensor's first event, its stored reading stays all zeros.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_GRAVITY:
                // Cloned since the framework may hand out the same values array again.
                this.gravityValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                this.magnetometerValues = event.values.clone();
                break;
        }
        
        if (magnetometerValues != null && gravityValues != null) {
            float[] rTempMatrix = new float[16];
            
            // getRotationMatrix leaves the matrix untouched when the vectors are unusable, so the
            // quaternion then repeats the last orientation.
            SensorManager.getRotationMatrix(this.rotationMatrix.matrix, rTempMatrix, gravityValues,
                    magnetometerValues);
            
            this.quaternion.setFromMatrix(this.rotationMatrix.matrix);
        }

        notifyListeners();
    }
}
