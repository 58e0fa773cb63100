/*
 * Receives a callback each time the shake detector decides a shake has happened.
 */
package org.fenrirex.elio.sensor;

/**
 * Told by the shake detector when the device is shaken.
 */
public interface ShakeInputListener {

	void onShake();
}
