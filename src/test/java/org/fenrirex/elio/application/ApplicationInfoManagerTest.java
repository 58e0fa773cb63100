package org.fenrirex.elio.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Application info at start: version, counters, and the upgrade policy. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ApplicationInfoManager manager = ApplicationInfoManager.getInstance();

	@Test
	public void versionParsing() {
		ApplicationVersion version = new ApplicationVersion("2.10.3");
		assertEquals(2, version.major);
		assertEquals(10, version.minor);
		assertEquals(3, version.build);
		assertEquals("1.2.0", new ApplicationVersion("1.2").toString());
		assertEquals("0.0.0", new ApplicationVersion("beta").toString());
	}

	@Test
	public void majorUpgradeClearsDefaultConfigAndSameVersionKeepsIt() {
		SharedPreferences system = context.getSharedPreferences("ElioSystem", Context.MODE_PRIVATE);
		system.edit().putString("lastExecutionVersion", "0.9.7").putInt("executionCounter", 4).commit();
		manager.getDefaultPreferences().edit().putInt("waveColor0", 1).commit();

		ApplicationInfo info = manager.initialize(context);
		assertEquals("1.0.0", info.version.toString());
		assertEquals(5, info.executionCounter);
		assertEquals(1, info.executionCurrentVersionCounter);
		assertEquals("org.fenrirex.waves", info.packageName);
		assertTrue(manager.defaultConfigCleared);
		assertFalse(manager.getDefaultPreferences().contains("waveColor0"));

		manager.getDefaultPreferences().edit().putInt("waveColor0", 1).commit();
		info = manager.initialize(context);
		assertEquals(2, info.executionCurrentVersionCounter);
		assertTrue(manager.getDefaultPreferences().contains("waveColor0"));
	}
}
