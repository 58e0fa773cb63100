/*
 * Checks the wallpaper as the bootstrap builds it from stored preferences, calling the renderer's
 * GL steps directly on the test thread. Two GL shadows keep what reached the GPU: one pixel of
 * each uploaded wave texture and each matrix handed to a shader. Tests check these against touch
 * and shake impulses, a roll and the colour settings. restart commits the settings and starts a
 * fresh program, firstFrame and frameAfter draw frames on Robolectric's clock, and the shadows'
 * lists are static, so tests clear them or read only their tail.
 */
package org.fenrirex.waves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fenrirex.argon.Argon4OpenGL;
import org.fenrirex.argon.ArgonApplication;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.pack.PackRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

/** The wallpaper as the bootstrap joins it: scene, frames, touch and shake impulses, and the colour settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { WavesApplicationTest.UploadedTextures.class, WavesApplicationTest.UniformMatrices.class })
public class WavesApplicationTest {

	/** The host's GL upload, keeping a pixel of each wave texture where the mask shows: y 256 of 512. */
	@Implements(GLUtils.class)
	public static class UploadedTextures {
		/**
		 * Static and shared by every test; tests that check it clear it before drawing.
		 */
		static final List<Integer> pixels = new ArrayList<Integer>();

		@Implementation
		protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
			// Keeps one pixel per upload, at x 0 and y 256, in upload order; the bitmap is never
			// handed on to GL.
			pixels.add(bitmap.getPixel(0, 256));
		}
	}

	/** The host's GL, keeping each model-view-projection matrix handed to a shader. */
	@Implements(GLES20.class)
	public static class UniformMatrices extends ShadowGLES20 {
		/**
		 * Never cleared, so readers use only its last entries.
		 */
		static final List<float[]> matrices = new ArrayList<float[]>();

		@Implementation
		protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
			// Copies the 16 floats, so later changes to the caller's array don't alter what was
			// kept; count and transpose are ignored, so only the first matrix is stored.
			matrices.add(Arrays.copyOfRange(value, offset, offset + 16));
		}
	}

	// The same store that restart commits into and that the colour tests read back.
	private final SharedPreferences prefs = ApplicationInfoManager.getInstance().getDefaultPreferences();

	private Argon4OpenGL argon;

	private WavesApplication app;

	/** Starts the program again on what the settings stored. */
	private WavesConfig restart(SharedPreferences.Editor stored) throws Exception {
		// Committed before the restart, so the new bootstrap reads the values just written.
		stored.commit();
		// ARGON is cleared first; the next lines then read the new value that start sets.
		ArgonBeanType.ARGON.value = null;
		ArgonApplication.start(RuntimeEnvironment.getApplication());
		argon = (Argon4OpenGL) ArgonBeanType.ARGON.value;
		app = (WavesApplication) argon.application;
		return app.config;
	}

	/** The GL thread's calls for a new surface and its first frame. */
	private void firstFrame() {
		// The GL thread's order: surface created, surface sized to 320×480, then one frame.
		argon.onSurfaceCreated();
		argon.onSurfaceChanged(320, 480);
		argon.onDrawFrame();
	}

	private void frameAfter(long ms) {
		// Advances Robolectric's clock before drawing, so time-based animation sees exactly ms
		// elapsed.
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
		argon.onDrawFrame();
	}

	@Test
	public void drawsATextureForEachWaveInItsColourAndATouchImpulseDecaysOverFourSeconds() throws Exception {
		restart(prefs.edit().putString("numberOfWaves", "3").putBoolean("customizeWaveColorSet", true)
				.putInt("waveColor0", 0xFF112233).putInt("waveColor1", 0xFF445566).putInt("waveColor2", 0xFF778899));
		UploadedTextures.pixels.clear();
		firstFrame();
		// One upload per wave in wave order, each pixel being that wave's configured colour.
		assertEquals(Arrays.asList(0xFF112233, 0xFF445566, 0xFF778899), UploadedTextures.pixels);
		assertEquals(0.5f, app.velocity, 1e-6f);

		long now = SystemClock.uptimeMillis();
		// The touch goes straight to the gesture listener, with no engine or GL thread involved.
		argon.gestureListener.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(app.touchTimer.isRunning());
		frameAfter(1);
		// With the resting velocity at 0.5, an impulse of 1.0 on top gives 1.5 at 1 ms, 1.0 at
		// about 2001 ms and 0.5 at about 4001 ms. The figures fit a linear fall over 4 s: 1.5 −
		// 2001/4000 ≈ 0.99975, within the 1e-3 tolerance.
		assertEquals(1.5f, app.velocity, 1e-6f);
		frameAfter(2000);
		assertEquals(1.0f, app.velocity, 1e-3f);
		frameAfter(2000);
		assertEquals(0.5f, app.velocity, 1e-6f);
		assertFalse(app.touchTimer.isRunning());
	}

	/** The turn of the one wave in the last frame: its matrix against the background's, drawn just before it unturned. */
	private static float lastWaveAngle() {
		// Needs at least two matrices, with the last frame having drawn the background and then
		// the one wave last.
		int n = UniformMatrices.matrices.size();
		float[] inverse = new float[16];
		float[] turn = new float[16];
		Matrix.invertM(inverse, 0, UniformMatrices.matrices.get(n - 2), 0);
		// inverse(background) × wave leaves only the wave's own transform; in column-major order
		// m[0] is cos and m[1] is sin of a turn about z, so a 30° turn gives 0.866 and 0.5 and
		// atan2 gives back 30.
		Matrix.multiplyMM(turn, 0, inverse, 0, UniformMatrices.matrices.get(n - 1), 0);
		return (float) Math.toDegrees(Math.atan2(turn[1], turn[0]));
	}

	/** Rolls the device by 30 degrees (rotation vector), then draws the next frame. */
	private float waveAngleAfterARoll(SensorManager sensors) {
		Sensor rotationVector = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotationVector)
				.setValues(new float[] { 0, (float) Math.sin(Math.toRadians(15)), 0 }).setTimestamp(1000000L).build());
		frameAfter(1);
		return lastWaveAngle();
	}

	@Test
	public void aRollTurnsTheWavesOnlyWithTheRollEffect() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
		Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		// One wave keeps the last two matrices as background and wave; the roll effect turns the
		// waves only when set to ROTATE.
		restart(prefs.edit().putString("numberOfWaves", "1").putString("waveMovement", "HORIZONTAL").putString("rollEffect", "ROTATE"));
		firstFrame();
		assertEquals(0, lastWaveAngle(), 0.01f);
		assertEquals(30, waveAngleAfterARoll(sensors), 0.01f);

		// Only rollEffect changes; the wave count and movement stored for the first run stay in
		// the store.
		restart(prefs.edit().putString("rollEffect", "NONE"));
		firstFrame();
		assertEquals(0, waveAngleAfterARoll(sensors), 0.01f);
	}

	@Test
	public void aShakeStartsTheImpulse() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Touch is off, so only the shake can start the timer.
		restart(prefs.edit().putString("shakeEffect", "IMPULSE").putString("touchEffect", "NONE"));
		firstFrame();
		assertFalse(app.touchTimer.isRunning());

		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Twelve readings 20 ms apart, with x alternating 0 and 30 m/s², as in the start example.
		for (int i = 1; i <= 12; i++) {
			Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { i % 2 == 0 ? 30 : 0, 0, SensorManager.GRAVITY_EARTH })
					.setTimestamp(i * 20000000L).build());
		}
		assertTrue(app.touchTimer.isRunning());
		frameAfter(1);
		assertEquals(1.5f, app.velocity, 1e-6f);
	}

	@Test
	public void anItemWithoutAMaskImageDrawsClearWaves() throws Exception {
		// The mask is set to a colour-set item, which has no mask image.
		restart(prefs.edit().putString("numberOfWaves", "2").putString("mask", "pack://waves/waveColorSets/ocean"));
		UploadedTextures.pixels.clear();
		firstFrame();
		assertEquals(2, UploadedTextures.pixels.size());
		// The first wave's pixel on the mask row is fully transparent.
		assertEquals(0, Color.alpha(UploadedTextures.pixels.get(0)));
	}

	@Test
	public void invertingReversesTheEightColours() throws Exception {
		WavesConfig config = restart(prefs.edit().putBoolean("customizeWaveColorSet", true)
				.putInt("waveColor0", 0xFF000001).putInt("waveColor3", 0xFF000004).putInt("waveColor7", 0xFF000008));

		prefs.edit().putBoolean("invertWaveColorSet", true).commit();
		// The listener is called directly, so the change takes effect before the asserts.
		ConfigPreferenceManager.getInstance().onSharedPreferenceChanged(prefs, "invertWaveColorSet");

		// Inverting maps index i to 7 − i: colour 0 goes to 7 and 7 to 0, and colour 3 lands at 4.
		assertEquals(0xFF000008, config.waveColor0);
		assertEquals(0xFF000004, config.waveColor4);
		assertEquals(0xFF000001, config.waveColor7);
		// The inverted colours are also written back to the stored settings.
		assertEquals(0xFF000008, prefs.getInt("waveColor0", 0));
	}

	@Test
	public void choosingAColourSetLoadsItsColours() throws Exception {
		WavesConfig config = restart(prefs.edit().putBoolean("customizeWaveColorSet", true).putInt("waveColor0", 0xFF123456));

		// The URI is resolved through PackRegistry, and the item's own URI string is what gets
		// stored.
		String sunset = PackRegistry.getInstance().findItemByUri("pack://waves/waveColorSets/sunset").getUriString();
		prefs.edit().putString("waveColorSet", sunset).commit();
		ConfigPreferenceManager.getInstance().onSharedPreferenceChanged(prefs, "waveColorSet");

		// Choosing a set turns custom colours off and replaces both the config's colours and the
		// stored ones.
		assertFalse(config.customizeWaveColorSet);
		assertEquals(0xFFFF6600, config.waveColor0);
		assertEquals(0xFF0044CC, config.waveColor4);
		assertEquals(0xFFFF6600, prefs.getInt("waveColor0", 0));
	}
}
