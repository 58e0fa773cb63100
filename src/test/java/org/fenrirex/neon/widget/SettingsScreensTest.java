/*
 * Opens ArgonSettingsActivity under Robolectric and drives its rows as a user would. click finds a
 * row in the list adapter, performs the item click and returns the dialog shown; ok presses the
 * positive button; follow builds the activity that a row started. After each ok, storedConfig
 * reads a fresh WavesConfig from "DefaultConfig" to check what the dialog saved. The helpers idle
 * the main looper so that work posted during a click has run before the test looks.
 */
package org.fenrirex.neon.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;

import org.fenrirex.argon.android.ArgonSettingsActivity;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.neon.R;
import org.fenrirex.waves.WavesConfig;
import org.fenrirex.waves.WavesSubScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings screen and its sub-screens as the program opens them: each widget's dialog stores
 * into "DefaultConfig" what WavesConfig reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	private static ArgonSettingsActivity settings() {
		return Robolectric.buildActivity(ArgonSettingsActivity.class).setup().get();
	}

	/** Opens the sub-screen that a click on the row of the key started, as the host does. */
	@SuppressWarnings("unchecked")
	private static PreferenceActivity follow(PreferenceActivity from, String key) throws Exception {
		click(from, key);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The target class comes from the intent's component name, so whichever activity the row
		// starts is built with that same intent.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return (PreferenceActivity) Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Builds every row of the screen (what the list shows) and returns the row count. */
	private static int showRows(PreferenceActivity activity) {
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		// Asserting that each getView is non-null makes every row inflate, so a row whose view
		// fails to build breaks the test.
		for (int i = 0; i < adapter.getCount(); i++) {
			assertNotNull(adapter.getView(i, null, list));
		}
		return adapter.getCount();
	}

	/** Clicks the row of the preference, as the user does, and returns the dialog it opens. */
	@SuppressWarnings("deprecation")
	private static AlertDialog click(PreferenceActivity activity, String key) {
		// Clearing first means getNextStartedActivity after the click returns only what this click
		// started.
		shadowOf(activity).clearNextStartedActivities();
		Preference preference = activity.findPreference(key);
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The adapter item is compared by identity with the preference found by key.
			if (adapter.getItem(i) == preference) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		// When a click opens no dialog, this returns whichever dialog was shown last, so callers
		// that expect an activity ignore the result.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the button's listener before any stored value is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WavesConfig storedConfig() {
		WavesConfig config = new WavesConfig();
		// Each call reads the committed preferences into a new config, so only what the dialogs
		// stored is seen.
		config.readPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("DefaultConfig", Context.MODE_PRIVATE));
		return config;
	}

	@Test
	public void settingsAndSubScreensShowEveryRow() throws Exception {
		ArgonSettingsActivity settings = settings();
		// The main screen is expected to show 22 rows, and the "information" sub-screen, reached
		// by its row, 9.
		assertEquals(22, showRows(settings));
		assertEquals(9, showRows(follow(settings, "information")));
	}

	@Test
	public void seekBarColourPickerAndPackGalleryStoreWhatTheConfigReads() {
		ArgonSettingsActivity settings = settings();

		AlertDialog dialog = click(settings, "waveSizePercentage");
		((SeekBar) dialog.findViewById(R.id.seekbar_dialog_seekbar)).setProgress(70);
		// Progress 70 is stored as the integer 70 and read back as 0.7.
		ok(dialog);
		assertEquals(0.7f, storedConfig().waveSizePercentage, 0.001f);

		// The HSV tab shown at open takes typing at once; a digit in front must not leave the range.
		dialog = click(settings, "color1");
		EditText hue = (EditText) dialog.findViewById(R.id.ambilwarna_evH);
		EditText value = (EditText) dialog.findViewById(R.id.ambilwarna_evV);
		assertEquals("0", value.getText().toString());
		hue.setText("30");
		((EditText) dialog.findViewById(R.id.ambilwarna_evS)).setText("100");
		value.setText("100");
		// Typing 5 in front of hue 30 would make 530, beyond the hue range, so the field keeps
		// "30". Replacing "100" in the value field with "50" leaves 50.
		hue.getText().insert(0, "5");
		value.getText().replace(0, 3, "50");
		assertEquals("30", hue.getText().toString());
		ok(dialog);
		// H 30, S 100 and V 50 per cent give HSV (30, 1, 0.5).
		assertEquals(Color.HSVToColor(new float[] { 30, 1, 0.5f }), storedConfig().color1);

		dialog = click(settings, "color1");
		((TabHost) dialog.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		((EditText) dialog.findViewById(R.id.ambilwarna_evR)).setText("255");
		((EditText) dialog.findViewById(R.id.ambilwarna_evG)).setText("255");
		// Only red and green are set on tab 2. Blue keeps the 0 of the colour stored just before,
		// since HSV (30, 1, 0.5) is about RGB (128, 64, 0), and so the result is 0xFFFFFF00.
		ok(dialog);
		assertEquals(0xFFFFFF00, storedConfig().color1);

		dialog = click(settings, "mask");
		GridView grid = (GridView) dialog.findViewById(R.id.packGallery_gridView);
		// Cell 1 is the second mask, thin, because the masks come wide then thin.
		grid.performItemClick(null, 1, 1);
		ok(dialog);
		assertSame(PackRegistry.getInstance().findItemByUri("pack://waves/masks/thin"), storedConfig().mask);
	}

	@Test
	public void aRecreatedScreenKeepsTheStoredColourAndAnEmptyGalleryStoresNothing() {
		SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("DefaultConfig", Context.MODE_PRIVATE);
		// The colour is stored before the activity exists, and the mask key is removed.
		stored.edit().putInt("color1", 0xFF336699).remove("mask").commit();
		ActivityController<ArgonSettingsActivity> controller = Robolectric.buildActivity(ArgonSettingsActivity.class).setup();
		// recreate destroys and rebuilds the activity, and the rebuilt colour preference must
		// still show the stored value.
		controller.recreate();
		ArgonSettingsActivity settings = controller.get();
		assertEquals(0xFF336699, ((ColorPickerPreference) settings.findPreference("color1")).value);

		// Pressing OK on the mask gallery without picking a cell leaves the "mask" key absent.
		ok(click(settings, "mask"));
		assertFalse(stored.contains("mask"));
	}

	@Test
	public void savesLoadsDeletesAndRestoresAPreferenceSet() throws Exception {
		PreferenceActivity manager = follow(settings(), "preferencesManager");
		// Preference sets are saved from the application's current config object, which the test
		// changes directly.
		WavesConfig current = (WavesConfig) ApplicationInfoManager.getInstance().config.retrieveCurrentConfig();

		current.numberOfWaves = 3;
		AlertDialog dialog = click(manager, "ps_preferencessave");
		((EditText) dialog.findViewById(R.id.preferencessave_dialog_text)).setText("mine");
		ok(dialog);

		current.numberOfWaves = 5;
		dialog = click(manager, "ps_preferencesload");
		ListView saved = (ListView) dialog.findViewById(R.id.ps_preferencesload_listview);
		assertEquals(1, saved.getCount());
		// Saved names start with "userprefs_" followed by the typed name; the rest of the name is
		// not checked.
		assertTrue(((String) saved.getItemAtPosition(0)).startsWith("userprefs_mine_"));
		saved.setItemChecked(0, true);
		ok(dialog);
		// Loading writes the saved 3 into "DefaultConfig"; the 5 set on the current config
		// afterwards is not what gets stored.
		assertEquals(3, storedConfig().numberOfWaves);

		ok(click(manager, "ps_preferencesrestore"));
		// Restore puts the defaults back, and numberOfWaves becomes 8.
		assertEquals(8, storedConfig().numberOfWaves);

		dialog = click(manager, "ps_preferencesdelete");
		((ListView) dialog.findViewById(R.id.ps_preferencesdelete_listview)).setItemChecked(0, true);
		ok(dialog);
		dialog = click(manager, "ps_preferencesload");
		// After the only saved set is deleted, the load list is empty.
		assertEquals(0, ((ListView) dialog.findViewById(R.id.ps_preferencesload_listview)).getCount());
	}

	@Test
	public void lockedSubScreenOpensWavesSubScreenWhileUnlicensed() {
		ArgonSettingsActivity settings = settings();
		// While unlicensed, this row starts WavesSubScreen on "wave_color_set_custom", whose
		// layout includes the upgrade button btnPromoUpgrade1.
		click(settings, "waveColorSetCustom");
		Intent started = shadowOf(settings).getNextStartedActivity();
		assertEquals(WavesSubScreen.class.getName(), started.getComponent().getClassName());
		assertEquals("wave_color_set_custom", started.getStringExtra("screen"));
		assertNotNull(Robolectric.buildActivity(WavesSubScreen.class, started).setup().get().findViewById(R.id.btnPromoUpgrade1));
	}

	@Test
	public void choosingALanguageStoresAndAppliesIt() {
		ArgonSettingsActivity settings = settings();
		AlertDialog dialog = click(settings, "locale");
		LocalePreference preference = (LocalePreference) settings.findPreference("locale");
		// The position comes from the preference's own value list, so the test does not depend on
		// the order of the languages.
		int italian = preference.findIndexOfValue("it");
		dialog.getListView().performItemClick(null, italian, italian);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("it", storedConfig().locale);
		// The choice is stored in the config, applied to the activity's resources, and starts an
		// activity.
		assertEquals("it", settings.getResources().getConfiguration().locale.getLanguage());
		assertNotNull(shadowOf(settings).getNextStartedActivity());
	}
}
