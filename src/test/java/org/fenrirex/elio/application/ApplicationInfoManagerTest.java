/*
 * Seeds the ElioSystem preferences with a previous run of version 0.9.7 counted four times, then
 * calls initialize twice. The first call is an upgrade to 1.0.0: it adds one to the total count
 * but restarts the per-version count at 1. The second call is another start on the same version
 * and adds one to both counters.
 */
package org.fenrirex.elio.application;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Application info at start: the version read and compared with the last run's, and the counters. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * One shared manager, whose initialize is called twice on the same context.
	 */
	private final ApplicationInfoManager manager = ApplicationInfoManager.getInstance();

	@Test
	public void upgradeRestartsTheVersionCounterAndTheSameVersionCountsOn() {
		// These are the preferences initialize reads the last version and the counters from;
		// commit writes them before initialize reads them.
		SharedPreferences system = context.getSharedPreferences("ElioSystem", Context.MODE_PRIVATE);
		system.edit().putString("lastExecutionVersion", "0.9.7").putInt("executionCounter", 4)
				.putInt("executionCurrentVersionCounter", 4).commit();

		// Four earlier runs plus this one make 5 in all; the version changed, so the per-version
		// count starts at 1.
		ApplicationInfo info = manager.initialize(context);
		assertEquals("1.0.0", info.version.toString());
		assertEquals(5, info.executionCounter);
		assertEquals(1, info.executionCurrentVersionCounter);
		assertEquals("org.fenrirex.waves", info.packageName);

		// The stored version is now 1.0.0, so this start raises the total to 6 and the per-version
		// count to 2.
		info = manager.initialize(context);
		assertEquals(6, info.executionCounter);
		assertEquals(2, info.executionCurrentVersionCounter);
	}
}
