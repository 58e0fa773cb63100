package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.fenrirex.elio.ElioException;
import org.fenrirex.elio.sensor.OrientationInputConfig;
import org.fenrirex.elio.sensor.OrientationInputListener;
import org.fenrirex.elio.sensor.detectors.math.Quaternion;
import org.fenrirex.elio.sensor.detectors.math.RotationMatrix;
import org.fenrirex.elio.sensor.internal.SensorTypeProvider;
import org.fenrirex.elio.sensor.internal.SupportedSensors;

/** Contract for every orientation detection algorithm class. */
public abstract class OrientationDetector implements SensorTypeProvider {

    /** a collection of sensor types required by algorithm. Set via annotation */
    protected HashSet<Integer> sensorTypes = new HashSet<Integer>();

    /**
     * @return sensors types as a collection which are used by the algorithm
     */
    @Override
    public final HashSet<Integer> getSensorTypes() {
        // Returns the detector's own set, not a copy; changes to it change what the detector
        // reports.
        return sensorTypes;
    }

    /** List of listeners registered. */
    protected ArrayList<Pair<OrientationInputConfig, OrientationInputListener>> listeners = 
                    new ArrayList<Pair<OrientationInputConfig, OrientationInputListener>>();
    
    // fields reused while notifying listeners
    
    /** no. of listeners */
    int listenerCount;
    /** index */
    int index;
    /** temp pair */
    private Pair<OrientationInputConfig, OrientationInputListener> currentPair;
    /** temp config */
    private OrientationInputConfig currentConfig;
    /** temp listener */
    private OrientationInputListener currentListener;

    /** Sensor objects used in orientation detection. */
    protected List<Sensor> sensors = new ArrayList<Sensor>();

    /** Current heading of device in degrees. */
    protected double azimuth;

    /** Current roll angle of device in degrees. */
    protected double roll;

    /** Current pitch angle of device in degrees. */
    protected double pitch;

    /** Thread locking object. */
    protected final Object lock = new Object();
    
    /**
     * Reused buffer: toEulerAngles fills azimuth, pitch, roll in radians at indexes 0, 1, 2.
     */
    double[] angles = new double[3];

    /** Current rotation matrix. */
    protected final RotationMatrix rotationMatrix = new RotationMatrix();

    /** Current Rotation quaternion for the rotation matrix. **/
    protected final Quaternion quaternion = new Quaternion();
            
    /** Constructor. */
    public OrientationDetector() {
        // A subclass without @SupportedSensors, or one listing no types, cannot be constructed.
        final SupportedSensors annotation = getClass().getAnnotation(SupportedSensors.class);
        if (annotation == null || annotation.sensorTypes().length == 0) {
            throw new ElioException("No sensors is defined for detector " + getClass());
        }
        int[] types = annotation.sensorTypes();
        for (int i = 0; i < types.length; i++) {
            // Duplicate types in the annotation collapse into one set entry.
            this.sensorTypes.add(types[i]);
        }
    }

    /**
     * Registers an orientation input listener and an orientation config.
     * 
     * @param config
     *            Configuration
     * @param listener
     *            listener
     */
    public final void addListener(final OrientationInputConfig config, final OrientationInputListener listener) {
        // No duplicate check: the same pair added twice is notified twice per event.
        listeners.add(new Pair<OrientationInputConfig, OrientationInputListener>(config, listener));
        // notifyListeners loops up to this cached count, so entries added to listeners without
        // addListener are never visited.
        listenerCount = listeners.size();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Notify listener of changes in orientation sensor data. */
    public final void notifyListeners() {
        // With no listeners the angles are not recomputed, so azimuth, pitch and roll keep their
        // previous values.
        if (listenerCount == 0) {
            return;
        }
        
        quaternion.toEulerAngles(angles);
        
        // E.g. angles[0] of π/2 gives azimuth 90.0.
        azimuth = Math.toDegrees(angles[0]);
        pitch = Math.toDegrees(angles[1]);
        roll = Math.toDegrees(angles[2]);

        // The loop variables are fields, so this method must not be re-entered or run from two
        // threads at once; a nested call would reset index.
        for (index = 0; index < listenerCount; index++) {
            currentPair = listeners.get(index);
            currentConfig = currentPair.first;
            currentListener = currentPair.second;
            
            currentConfig.azimuth = azimuth;
            currentConfig.pitch = pitch;
            currentConfig.roll = roll;
            
            // Any single axis moving more than changeThreshold from this listener's own last
            // reported value counts as a change.
            boolean isChanged = Math.abs(currentConfig.azimuth - currentConfig.lastAzimuth) > currentConfig.changeThreshold
                            || Math.abs(currentConfig.roll - currentConfig.lastRoll) > currentConfig.changeThreshold
                            || Math.abs(currentConfig.pitch - currentConfig.lastPitch) > currentConfig.changeThreshold;

            // NOTIFY_ALWAYS calls the listener on every event; isChanged is still passed so it can
            // tell real movement apart.
            if (currentConfig.notifyMode == OrientationInputConfig.EventType.NOTIFY_ALWAYS
                            || (isChanged && currentConfig.notifyMode == OrientationInputConfig.EventType.NOTIFY_CHANGES)) {

                // Absolute angles are passed as azimuth, pitch, roll, but the deltas as azimuth,
                // roll, pitch.
                currentListener.update(currentConfig.azimuth, currentConfig.pitch, currentConfig.roll,
                                currentConfig.azimuth - currentConfig.lastAzimuth, currentConfig.roll - currentConfig.lastRoll,
                                currentConfig.pitch - currentConfig.lastPitch, isChanged);

                // The baseline moves only when the listener is called, so under NOTIFY_CHANGES
                // drift adds up: 0.6 then another 0.6 triggers at 1.2.
                currentConfig.lastAzimuth = currentConfig.azimuth;
                currentConfig.lastRoll = currentConfig.roll;
                currentConfig.lastPitch = currentConfig.pitch;
            }
        }
    }
}
