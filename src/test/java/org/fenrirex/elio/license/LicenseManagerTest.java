/*
 * Drives LicenseManager as the waves application sets it up. The @Before step initialises
 * ApplicationInfoManager, fixes the locale to English, and fills the singleton's activation
 * action, purchase package and token holder, plus the preference manager's stop listener. With no
 * token, the licence row sends the user to the store. Tokens made out for another device, or whose
 * span has run out, are refused. A refusal that the key app gives while the settings are paused
 * leads to the advanced sub-screen, and the app stays unlicensed throughout.
 */
package org.fenrirex.elio.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.Preference;

import org.fenrirex.argon.android.ArgonSettingsActivity;
import org.fenrirex.elio.LicenseStatusType;
import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.android.ElioSubScreenPreferenceActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.locale.LocaleManager;
import org.fenrirex.elio.resource.ReversedCodec;
import org.fenrirex.waves.WavesSubScreen;
import org.fenrirex.waves.key.RefusingKeyApp;
import org.fenrirex.waves.listeners.LicenseCheckHandler;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final LicenseManager manager = LicenseManager.getInstance();

	@Before
	public void setUpAsWavesApplication() {
		ApplicationInfoManager.getInstance().initialize(context);
		// English is fixed here so that the title checked in the last test reads "Advanced
		// settings".
		LocaleManager.getInstance().setLocale("en");
		manager.activationAction = "org.fenrirex.waves.key.ACTIVATION";
		manager.purchasePackage = "org.fenrirex.waves.key";
		manager.tokenHolder = ApplicationInfoManager.getInstance();
		ConfigPreferenceManager.getInstance().stopListener = new LicenseCheckHandler();
	}

	/**
	 * Builds the sub-screen activity on the screen named in the "screen" extra, taken through
	 * setup to the resumed state.
	 */
	private Activity open(String screen) {
		Intent intent = new Intent(context, ElioSubScreenPreferenceActivity.class).putExtra("screen", screen);
		return Robolectric.buildActivity(ElioSubScreenPreferenceActivity.class, intent).setup().get();
	}

	@Test
	public void withoutTokenTheLicenceRowSendsToTheStore() {
		assertFalse(manager.isLicensed(context));
		// The two-argument form reports NO_LICENSE while no token is stored.
		assertEquals(LicenseStatusType.NO_LICENSE, manager.isLicensed(context, LicenseStatusType.NO_LICENSE));

		ElioSubScreenPreferenceActivity activity = (ElioSubScreenPreferenceActivity) open("preference_main");
		Preference row = activity.findPreference("licenseChecker");
		// The click is expected to start the store page of purchasePackage and to finish the
		// activity, with the licence state left unchanged.
		row.getOnPreferenceClickListener().onPreferenceClick(row);
		assertEquals("market://details?id=org.fenrirex.waves.key", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
		assertFalse(manager.isLicensed(context));
	}

	@Test
	public void tokensOfAnotherDeviceOrExpiredAreRefused() throws Exception {
		long now = System.currentTimeMillis();
		// The token joins three fields with "|||": a device id, the current time in ms and a span
		// in ms. The id here is not this device's, so even a token with a 864000000 ms (ten day)
		// span is refused.
		manager.tokenHolder.setToken(ReversedCodec.encode("another-device|||" + now + "|||864000000"));
		assertEquals(LicenseStatusType.LICENSE_INVALID, manager.isLicensed(context, LicenseStatusType.NO_LICENSE));

		String thisDevice = LicenseTokenParser.getAndroidId(context);
		// Now the device matches, but the time is 172800000 ms (two days) before now and the span
		// only 86400000 ms (one day), so the span has passed and the token is refused.
		manager.tokenHolder.setToken(ReversedCodec.encode(thisDevice + "|||" + (now - 172800000L) + "|||86400000"));
		assertEquals(LicenseStatusType.LICENSE_INVALID, manager.isLicensed(context, LicenseStatusType.NO_LICENSE));
		assertFalse(manager.isLicensed(context));
	}

	@Test
	public void aRefusalDeliveredToThePausedSettingsOpensTheTitledUpgradeScreen() {
		PackageInfo keyApp = new PackageInfo();
		keyApp.packageName = manager.purchasePackage;
		// Installing a package named purchasePackage makes the key app appear present to the
		// package manager.
		shadowOf(context.getPackageManager()).installPackage(keyApp);

		ActivityController<ArgonSettingsActivity> settings = Robolectric.buildActivity(ArgonSettingsActivity.class).setup();
		settings.pause();
		// The refusal is given while the settings activity is paused, and the started activity is
		// read only after resume.
		assertTrue(RefusingKeyApp.answer(settings.get()));
		settings.resume();

		Intent started = shadowOf(settings.get()).getNextStartedActivity();
		// The started screen is WavesSubScreen on "screenAdvanced", and the app is still
		// unlicensed afterwards.
		assertEquals(WavesSubScreen.class.getName(), started.getComponent().getClassName());
		assertEquals("screenAdvanced", started.getStringExtra("screen"));
		assertEquals("Advanced settings", Robolectric.buildActivity(WavesSubScreen.class, started).setup().get().getTitle());
		assertFalse(manager.isLicensed(context));
	}
}
