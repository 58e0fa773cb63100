package org.fenrirex.elio.sensor;

/**
 * Used to hold sensor delay type.
 */
public final class SensorDelayHolder {

    /** Reference to sensor delay as enum */
    public ElioSensorDelayType delayType;

}
