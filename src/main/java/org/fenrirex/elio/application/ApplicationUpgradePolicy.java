/*
 * Callback with one method per version part; each method receives the new version and the one that
 * ran last.
 */
package org.fenrirex.elio.application;

/**
 * What to do when the application runs for the first time after an upgrade. Only the highest changed part is reported.
 *
 * @see ApplicationInfoManager#initialize(android.content.Context)
 */
public interface ApplicationUpgradePolicy {
	/**
	 * Both versions are passed, so an implementation can compare any of their parts.
	 */
	void majorUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion);

	void minorUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion);

	void buildUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion);
}
