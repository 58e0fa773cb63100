/*
 * No-op policy: all three callbacks have empty bodies, so an upgrade triggers no migration. A
 * subclass can override only the part it needs.
 */
package org.fenrirex.elio.application;

/**
 * Standard upgrade policy: it keeps everything stored as it is on any upgrade.
 */
public class ApplicationUpgradePolicyImpl implements ApplicationUpgradePolicy {

	@Override
	public void majorUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion) {
	}

	@Override
	public void minorUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion) {
	}

	@Override
	public void buildUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion) {
	}
}
