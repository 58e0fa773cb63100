package org.fenrirex.elio.sensor;

/** Used to hold sensor tick timing information to track time between sensor updates. */
public final class SensorTimingConfig {

    /** Min number of valid sensor event data obtained. */
    public int minSamples = 5;

    /** Time window size for sample period time check. */
    public int windowSize = 2;

    /** Sample timing interval. */
    public long intervalMs = 500;

    /** Last update time. */
    public long lastUpdateTime;

    /** How many valid sensor events are ticked. */
    public int count;
}
