package org.fenrirex.elio.application;

/**
 * Standard upgrade policy: a major upgrade clears the stored default configuration, minor and build upgrades keep it.
 */
public class ApplicationUpgradePolicyImpl implements ApplicationUpgradePolicy {

	@Override
	public void majorUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion) {
		ApplicationInfoManager.getInstance().clearDefaultConfig();
	}

	@Override
	public void minorUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion) {
	}

	@Override
	public void buildUpgrade(ApplicationVersion currentVersion, ApplicationVersion lastVersion) {
	}
}
