/*
 * Keeps the inherited quaternion as a fusion of two sensors. Every event is handled under the
 * inherited lock. A rotation vector event stores its reading as the target orientation. A
 * gyroscope event turns the orientation by the rotation measured since the last gyroscope event.
 * After either kind of event, once any rotation vector has arrived, the orientation moves toward
 * the target. notifyListeners runs after the lock is released, on every event.
 */
package org.fenrirex.elio.sensor.detectors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.fenrirex.elio.sensor.detectors.math.Quaternion;
import org.fenrirex.elio.sensor.internal.SupportedSensors;

/**
 * Fuses the rotation vector with the gyroscope: each gyroscope reading turns the orientation, and each reading moves it
 * a fixed share of the way to the last rotation vector, which takes out the gyroscope's drift. The first rotation
 * vector reading sets the orientation.
 */
@SupportedSensors(sensorTypes = { Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GYROSCOPE })
public class ImprovedOrientationDetector1 extends OrientationDetector {

	public static ImprovedOrientationDetector1 instance;

	/** Nanoseconds to seconds. */
	private static final float NS2S = 1.0f / 1000000000.0f;

	/** Share of the way to the rotation vector per reading: more follows it closely, less is steadier. */
	private final float rotationVectorWeight;

	// The most recent rotation vector reading, stored in the same form as quaternion; it is the
	// target of every slerp.
	private final Quaternion rotationVectorQuaternion = new Quaternion();

	// Scratch quaternion for one gyroscope step, reused so that no event allocates a new object.
	private final Quaternion deltaQuaternion = new Quaternion();

	// getQuaternionFromVector writes w, x, y, z into this buffer.
	private final float[] vector = new float[4];

	private boolean hasRotationVector;

	// 0 means no gyroscope event has been seen yet, so the first gyroscope event only records its
	// time.
	private long lastTimestamp;

	public ImprovedOrientationDetector1() {
		this(0.1f);
	}

	ImprovedOrientationDetector1(float rotationVectorWeight) {
		this.rotationVectorWeight = rotationVectorWeight;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		synchronized (lock) {
			switch (event.sensor.getType()) {
				case Sensor.TYPE_ROTATION_VECTOR:
					// w, x, y, z reordered to x, y, z with the scalar part negated, as RotationVectorDetector does
					SensorManager.getQuaternionFromVector(vector, event.values);
					rotationVectorQuaternion.set(vector[1], vector[2], vector[3], -vector[0]);
					// The first reading jumps straight to the sensor's orientation; without this,
					// the blend would start from the identity and take many readings to settle.
					if (!hasRotationVector) {
						hasRotationVector = true;
						quaternion.set(rotationVectorQuaternion);
					}
					break;
				case Sensor.TYPE_GYROSCOPE:
					if (lastTimestamp != 0) {
						// Readings 5,000,000 ns apart give dT = 5,000,000 × 1e-9 = 0.005 s of
						// rotation at the measured angular speed.
						deltaQuaternion.setFromAngularSpeed(event.values[0], event.values[1], event.values[2],
								(event.timestamp - lastTimestamp) * NS2S);
						// Computes delta × quaternion and writes it back into quaternion;
						// quaternion multiplication does not commute, so swapping the operands
						// would change the result.
						deltaQuaternion.multiply(quaternion, quaternion);
					}
					lastTimestamp = event.timestamp;
					break;
			}
			if (hasRotationVector) {
				// With a weight of 0.1, each event closes about a tenth of the remaining angle to
				// the rotation vector. Before the first rotation vector reading this step is
				// skipped, so gyroscope events alone turn the orientation from the identity.
				quaternion.slerp(rotationVectorQuaternion, quaternion, rotationVectorWeight);
			}
		}
		notifyListeners();
	}
}
