package org.fenrirex.elio.sensor;

/**
 * Holds per-listener state: the detector writes azimuth, pitch and roll on every notification and
 * the last* fields only when it calls the listener, so listeners sharing one instance share one
 * baseline.
 */
public final class OrientationInputConfig {
    
	public enum ProviderType {
	    ACCELEROMETER_COMPASS,
	    CALIBRATE_COMPASS,
	    GRAVITY_COMPASS,
	    IMPROVED_ORIENTATION_SENSOR1,
	    IMPROVED_ORIENTATION_SENSOR2,
	    ROTATION_VECTOR,
	}
	
	/**
	 * With NOTIFY_CHANGES and changeThreshold 1.0, a last azimuth of 10.0 and a current one of
	 * 10.8 produce no update; 11.2 does.
	 */
	public enum EventType {
	    
        /** Always send event update when orientation sensor data is updated. */
        NOTIFY_ALWAYS,
        
        /** Only send event update when orientation sensor data is changed. */
        NOTIFY_CHANGES;
    }

    /** Current heading of device in degrees. */
    public double azimuth;
    
    /** Current roll angle of device in degrees. */
    public double roll;
    
    /** Current pitch angle of device in degrees. */
    public double pitch;
    
    /** Last reported triggered heading in degrees. */
    public double lastAzimuth;
    
    /** Last reported triggered roll angle in degrees. */
    public double lastRoll;
    
    /** Last reported triggered pitch angle in degrees. */
    public double lastPitch;

    /** Change threshold in degrees. */
    public double changeThreshold = 1.0;
    
    /** Max of heading angle degrees. */
    public double circleDegrees = 360.0;
    
    /** Heading deadband degrees. */
    public double headingDeadband = 20.0;
    
    /** Roll deadband degrees. */
    public double rollDeadband = 20.0;
    
    /** When listeners are notified. */
    public EventType notifyMode = EventType.NOTIFY_CHANGES;
    
    public long minIntervalMs = 150;
    
    public ProviderType providerType = ProviderType.IMPROVED_ORIENTATION_SENSOR1;
}
