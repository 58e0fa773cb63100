/*
 * Plays the host's part for the program under Robolectric and prints each step instead of
 * asserting. It reads the config that the bootstrap built and drives the wallpaper engine through
 * its lifecycle on a 720×1280 surface. It waits for the GL thread's scene, sends a tap and, when
 * configured, a shake, and prints the velocity and impulse state. It then hides and destroys the
 * engine, opens the launcher's GL activity and follows its settings menu item. Last, it starts the
 * settings activity from the captured intent and prints its preference tree.
 */
package org.fenrirex.waves;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.android.internal.os.HandlerCaller;

import java.time.Duration;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.R;
import org.fenrirex.argon.android.ArgonActivity4OpenGL;
import org.fenrirex.argon.android.ArgonService4OpenGL;
import org.fenrirex.argon.android.ArgonSettingsActivity;
import org.fenrirex.argon.texture.TextureManager;
import org.fenrirex.waves.internal.ShakeEffectType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start example: does the host's part (the wallpaper picker and the launcher) and prints what the
 * program did. Run: mvn -q test -Dtest=RunWallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class RunWallpaper {

	private static void print(String line) {
		System.out.println("[waves] " + line);
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's SensorManager starts with no sensors, so one is added here for the shake
		// section below to fetch with getDefaultSensor.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		// The program started with the application (its bootstrap); this is what it built.
		Argon4OpenGL argon = (Argon4OpenGL) ArgonBeanType.ARGON.value;
		WavesApplication app = (WavesApplication) argon.application;
		WavesConfig config = app.config;
		print("config: mask=" + config.mask.getUriString() + " colours=" + config.waveColorSet.getUriString()
				+ " waves=" + config.numberOfWaves + " speed=" + config.waveSpeedPercentage + " movement="
				+ config.waveMovement + " touch=" + config.touchEffect + " shake=" + config.shakeEffect);

		// The wallpaper picker: the service, its engine, a surface of a size, visible.
		ArgonService4OpenGL service = Robolectric.setupService(ArgonService4OpenGL.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// onCreateEngine alone does not give the engine a caller, so a HandlerCaller on the main
		// looper is set into the private mCaller field by reflection; its callback ignores every
		// message.
		ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(service, Looper.getMainLooper(), msg -> {}, true));
		SurfaceHolder holder = engine.getSurfaceHolder();
		// The calls follow the framework's order: create, surface created, surface sized, then
		// visible.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
		engine.onVisibilityChanged(true);
		// Polls every 20 ms with no timeout, so a scene that never becomes ready keeps the run
		// waiting for good.
		while (!argon.isSceneReady()) {
			Thread.sleep(20);
		}
		// Gives the GL thread time to draw frames before the textures, shader and velocity are
		// read.
		Thread.sleep(300);
		print("scene: " + TextureManager.getInstance().textures.size() + " wave textures, wave shader program "
				+ app.waveShader.programId + "; velocity " + app.velocity);

		long now = SystemClock.uptimeMillis();
		// Down and up at the same point, the middle of the 720×1280 surface, 50 ms apart, make one
		// tap.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360, 640, 0));
		engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 360, 640, 0));
		Thread.sleep(300);
		print("after a touch: impulse running=" + app.touchTimer.isRunning() + ", velocity " + app.velocity);
		// Moves Robolectric's clock on 2 s; the real sleep after it lets the GL thread draw a
		// frame at the new time, so the velocity printed has decayed.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		Thread.sleep(300);
		print("2 s later: velocity " + app.velocity);

		// The shake is sent only when the config chose the impulse shake effect; otherwise this
		// section prints nothing.
		if (config.shakeEffect == ShakeEffectType.IMPULSE) {
			Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			for (int i = 1; i <= 12; i++) {
				// Twelve readings 20 ms apart (timestamps in nanoseconds, i × 20,000,000), with x
				// alternating 0 and 30 m/s² over gravity on z, make a back-and-forth shake.
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
						.setValues(new float[] { i % 2 == 0 ? 30 : 0, 0, SensorManager.GRAVITY_EARTH })
						.setTimestamp(i * 20000000L).build());
			}
			print("after a shake: impulse running=" + app.touchTimer.isRunning());
		}

		engine.onVisibilityChanged(false);
		engine.onDestroy();
		print("hidden and destroyed");

		// The launcher: the GL activity, and its menu opens the settings.
		ArgonActivity4OpenGL activity = Robolectric.buildActivity(ArgonActivity4OpenGL.class).setup().get();
		// RoboMenu collects the items that onCreateOptionsMenu adds, so findItem can look up the
		// settings item by its id.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
		// Robolectric records the started intent instead of launching it; this takes the next one,
		// and if none was started it is null and getComponent throws.
		Intent settings = shadowOf(activity).getNextStartedActivity();
		print("the GL activity's menu opened " + settings.getComponent().getShortClassName());

		// The captured intent is passed on, so the settings screen starts with whatever the menu
		// asked for.
		ArgonSettingsActivity screen = Robolectric.buildActivity(ArgonSettingsActivity.class, settings).setup().get();
		print("settings rows:");
		printRows(screen.getPreferenceScreen(), "  ");
	}

	/**
	 * Walks the tree depth first, two more spaces per level; the key is shown in brackets when
	 * set, and groups recurse.
	 */
	private static void printRows(PreferenceGroup group, String indent) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference row = group.getPreference(i);
			// Only rows that are not groups are ever marked disabled.
			print(indent + row.getTitle() + (row.getKey() != null ? " [" + row.getKey() + "]" : "")
					+ (row.isEnabled() || row instanceof PreferenceGroup ? "" : " (disabled)"));
			if (row instanceof PreferenceGroup) {
				printRows((PreferenceGroup) row, indent + "  ");
			}
		}
	}
}
