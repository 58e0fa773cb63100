package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.internal.SupportedSensors;

/** Detect azimuth, roll angle and pitch angle using rotation matrix sensor. */
@SupportedSensors(sensorTypes = Sensor.TYPE_ROTATION_VECTOR)
public final class RotationVectorDetector extends OrientationDetector {
    
    public static RotationVectorDetector instance;
    
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // Only the quaternion set below feeds notifyListeners; this matrix is kept in step
            // with it.
            SensorManager.getRotationMatrixFromVector(this.rotationMatrix.matrix, event.values);
            
            // getRotationMatrixFromVector doesn't give quaternion so do it here, because we use quaternion internally
            final float[] tmpVector = new float[4];
            // The output is ordered w, x, y, z, with the scalar first.
            SensorManager.getQuaternionFromVector(tmpVector, event.values);
            // reorder to x, y, z with the scalar part negated
            this.quaternion.set(tmpVector[1], tmpVector[2], tmpVector[3], -tmpVector[0]);
        }
        
        // Also runs for other sensor types, reporting the unchanged quaternion.
        notifyListeners();
    }
}
