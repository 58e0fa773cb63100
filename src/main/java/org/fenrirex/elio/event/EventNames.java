package org.fenrirex.elio.event;

/**
 * This class hold all event bus names for basic Elio events.
 *@see EventBus
 */
public abstract class EventNames {
	/**
	 * The license system has start procedure.
	 */
	public static String LICENSE_START_EVENT = "eventLicenseStart";
	/**
	 * The license token has been retrived successfully.
	*/
	public static String LICENSE_SUCCESS_EVENT = "eventLicenseSuccess";
	/**
	 * The license token is not retrived because some fail happened to get/decode token.
	 */
	public static String LICENSE_FAILED_EVENT = "eventLicenseFailed";
	
	/**
	 * The ElioActivity has been opened
	 */
	public static String ACTIVITY_OPENED_EVENT = "eventActivityOpened";
	
	/**
	 * The ElioActivity has been closed (all finish operations performed)
	 */
	public static String ACTIVITY_CLOSED_EVENT = "eventActivityClosed";
	
	/**
	 * One of the preference of the config has been changed. Config is set so now.
	 */
	public static String PREFERENCE_CHANGED_EVENT = "eventPreferenceChanged";
	
}
