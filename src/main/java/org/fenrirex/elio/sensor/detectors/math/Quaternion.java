/*
 * Does rotation arithmetic in place for the detectors. It builds a rotation from a rotation matrix
 * or from an angular speed over a time step, composes rotations by multiplication, blends toward a
 * target with slerp, and reads azimuth, pitch and roll back out. Every setter and builder writes
 * the stored form, with the scalar part negated; toEulerAngles undoes that negation before it
 * builds its matrix entries.
 */
package org.fenrirex.elio.sensor.detectors.math;

/**
 * Rotation quaternion with the vector part x, y, z and the scalar part w. The detectors store the device rotation with
 * the scalar part negated (the inverse rotation, up to sign), as RotationVectorDetector sets it; the identity at first.
 */
public final class Quaternion {

	private float x;

	private float y;

	private float z;

	/**
	 * -1 in the stored form is the identity rotation, so a new Quaternion means "no rotation".
	 */
	private float w = -1f;

	public void set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	public void set(Quaternion other) {
		set(other.x, other.y, other.z, other.w);
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public void setW(float w) {
		this.w = w;
	}

	public float getScalarPart() {
		return w;
	}

	public void setScalarPart(float w) {
		this.w = w;
	}

	public Quaternion copy() {
		Quaternion copy = new Quaternion();
		copy.set(this);
		return copy;
	}

	/**
	 * @return x, y, z, w: the layout of a rotation vector event's values
	 */
	public float[] toVector() {
		// Returns a new array each time, so a caller can change it without changing this
		// quaternion.
		return new float[] { x, y, z, w };
	}

	/**
	 * Writes this * other into out, which may be this or other.
	 */
	public void multiply(Quaternion other, Quaternion out) {
		// All four products are computed as arguments before out.set runs, so out may be this or
		// other without any input being overwritten halfway through.
		out.set(w * other.x + x * other.w + y * other.z - z * other.y,
				w * other.y + y * other.w + z * other.x - x * other.z,
				w * other.z + z * other.w + x * other.y - y * other.x,
				w * other.w - x * other.x - y * other.y - z * other.z);
	}

	/**
	 * Writes into out the rotation the fraction t of the way from this to target, by the shorter arc, normalized.
	 */
	public void slerp(Quaternion target, Quaternion out, float t) {
		double dot = x * target.x + y * target.y + z * target.z + w * target.w;
		// q and -q stand for the same rotation; flipping the target's sign when the dot product is
		// negative makes the blend take the arc of at most 180°.
		double sign = dot < 0 ? -1 : 1;
		dot = Math.abs(dot);
		double from = 1 - t;
		double to = t;
		// When the two quaternions are almost equal, sin(theta) is close to 0, so the weights stay
		// the plain linear 1 - t and t. The normalization below then gives a valid rotation either
		// way.
		if (dot < 0.9995) {
			double theta = Math.acos(dot);
			from = Math.sin(from * theta);
			// Example: t = 0.1 and dot = 0.5 give theta ≈ 1.047, from = sin(0.942) ≈ 0.809 and to
			// = sin(0.105) ≈ 0.105. The usual division by sin(theta) is left out because dividing
			// by the length does the same job.
			to = Math.sin(to * theta);
		}
		to *= sign;
		double qx = from * x + to * target.x;
		double qy = from * y + to * target.y;
		double qz = from * z + to * target.z;
		double qw = from * w + to * target.w;
		double length = Math.sqrt(qx * qx + qy * qy + qz * qz + qw * qw);
		out.set((float) (qx / length), (float) (qy / length), (float) (qz / length), (float) (qw / length));
	}

	/**
	 * Sets the stored form of the device rotation from a 4x4 row-major rotation matrix (device to world).
	 */
	public void setFromMatrix(float[] m) {
		// Indexes 0, 5 and 10 are the diagonal of a 4×4 row-major matrix. For the identity the
		// trace is 3, so s = 4, qw = 1 and the rest are 0, which stores (0, 0, 0, -1).
		double trace = m[0] + m[5] + m[10];
		double qw, qx, qy, qz, s;
		if (trace > 0) {
			s = Math.sqrt(trace + 1) * 2;
			qw = s / 4;
			qx = (m[9] - m[6]) / s;
			qy = (m[2] - m[8]) / s;
			qz = (m[4] - m[1]) / s;
		} else if (m[0] > m[5] && m[0] > m[10]) {
			s = Math.sqrt(1 + m[0] - m[5] - m[10]) * 2;
			qw = (m[9] - m[6]) / s;
			qx = s / 4;
			qy = (m[1] + m[4]) / s;
			qz = (m[2] + m[8]) / s;
		} else if (m[5] > m[10]) {
			s = Math.sqrt(1 + m[5] - m[0] - m[10]) * 2;
			qw = (m[2] - m[8]) / s;
			qx = (m[1] + m[4]) / s;
			qy = s / 4;
			qz = (m[6] + m[9]) / s;
		} else {
			s = Math.sqrt(1 + m[10] - m[0] - m[5]) * 2;
			qw = (m[4] - m[1]) / s;
			qx = (m[2] + m[8]) / s;
			qy = (m[6] + m[9]) / s;
			qz = s / 4;
		}
		set((float) qx, (float) qy, (float) qz, (float) -qw);
	}

	/**
	 * Fills azimuth, pitch and roll in radians at indexes 0, 1, 2, as SensorManager.getOrientation gives them for the
	 * stored device rotation.
	 */
	public void toEulerAngles(double[] angles) {
		// Undoes the stored negation before building the matrix entries. For the identity, every
		// angle comes out as 0.
		double qw = -w;
		// the rotation matrix entries R[1], R[4], R[6], R[7], R[8] of SensorManager.getRotationMatrixFromVector
		double r1 = 2 * (x * y - z * qw);
		double r4 = 1 - 2 * (x * x + z * z);
		double r6 = 2 * (x * z - y * qw);
		double r7 = 2 * (y * z + x * qw);
		double r8 = 1 - 2 * (x * x + y * y);
		angles[0] = Math.atan2(r1, r4);
		// Clamping keeps rounding errors from pushing -r7 just past ±1, where asin would return
		// NaN.
		angles[1] = Math.asin(Math.max(-1, Math.min(1, -r7)));
		angles[2] = Math.atan2(-r6, r8);
	}

	/**
	 * Sets this to the stored form of the rotation that an angular speed (rad/s, device axes) gives over dT seconds.
	 */
	public void setFromAngularSpeed(float speedX, float speedY, float speedZ, float dT) {
		double speed = Math.sqrt(speedX * speedX + speedY * speedY + speedZ * speedZ);
		// Example: 2 rad/s around z for 0.01 s gives a half angle of 0.01, z ≈ 0.01 and w ≈
		// -0.99995. At zero speed the sine term is 0, which gives the identity and avoids dividing
		// by 0.
		double sin = speed > 0 ? Math.sin(speed * dT / 2) / speed : 0;
		set((float) (sin * speedX), (float) (sin * speedY), (float) (sin * speedZ), (float) -Math.cos(speed * dT / 2));
	}
}
