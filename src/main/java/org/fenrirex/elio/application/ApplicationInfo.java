/*
 * Plain data holder for the running application's name, package, version, run counters, last run
 * time and store page.
 */
package org.fenrirex.elio.application;

import java.util.Date;

/**
 * Information about the running application, filled by <code>ApplicationInfoManager.initialize</code>.
 *
 * @see ApplicationInfoManager
 */
public final class ApplicationInfo {
	/**
	 * Label of the application, empty when it is not a string resource.
	 */
	public String applicationName;
	public String packageName;
	/**
	 * Version split into major.minor.build, kept next to the integer versionCode.
	 */
	public ApplicationVersion version;
	public int versionCode;
	/**
	 * Runs of the application, this one included.
	 */
	public int executionCounter;
	/**
	 * Runs of the current version, this one included.
	 */
	public int executionCurrentVersionCounter;
	public Date lastExecutionTime;
	/**
	 * Store page of the application.
	 */
	public String storeUrl;
}
