/*
 * Starts the application the way the manifest does and checks that the objects it creates share
 * one instance of the application and config. It also checks that preferences stored before the
 * start are applied to the config.
 */
package org.fenrirex.argon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.waves.WavesApplication;
import org.fenrirex.waves.internal.WaveMovementType;
import org.fenrirex.waves.listeners.WavesGestureListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start from R.raw.argon_settings, as the manifest's application runs it. */
@RunWith(RobolectricTestRunner.class)
public class ArgonApplicationTest {

	@Test
	public void startCreatesTheApplicationAndJoinsConfigAndGestureListener() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = ApplicationInfoManager.getInstance().getDefaultPreferences();
		// the first start found no config: it was reset from the first colour set and stored
		assertEquals(Color.parseColor("#0088FF"), preferences.getInt("waveColor1", 0));

		// commit writes at once, so the size and movement values are already stored when start
		// reads them.
		preferences.edit().putInt("waveSizePercentage", 80).putString("waveMovement", "ROTATE").commit();
		// Clearing the stored value makes the cast below read the Argon4OpenGL that this start
		// creates.
		ArgonBeanType.ARGON.value = null;
		ArgonApplication.start(context);
		Argon4OpenGL argon = (Argon4OpenGL) ArgonBeanType.ARGON.value;
		WavesApplication application = (WavesApplication) argon.application;
		assertSame(application, ArgonBeanType.APPLICATION.value);
		assertSame(application.config, ArgonBeanType.CONFIG.value);
		// 80 percent in the preferences becomes the fraction 0.8 in the config.
		assertEquals(0.8f, application.config.waveSizePercentage, 1e-6f);
		assertEquals(WaveMovementType.ROTATE, application.config.waveMovement);
		// The gesture listener, ConfigPreferenceManager and ApplicationInfoManager must all hold
		// this same application object.
		assertSame(application, ((WavesGestureListener) argon.gestureListener).application);
		assertSame(application, ConfigPreferenceManager.getInstance().config);
		assertSame(application, ApplicationInfoManager.getInstance().config);
	}
}
