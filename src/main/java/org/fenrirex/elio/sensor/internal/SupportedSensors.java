/*
 * Marks a detector class with the sensor types it needs. RUNTIME retention keeps the values
 * readable by reflection, and the target limits the annotation to classes.
 */
package org.fenrirex.elio.sensor.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Sensor.TYPE_* values a detector class needs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportedSensors {

	int[] sensorTypes();
}
