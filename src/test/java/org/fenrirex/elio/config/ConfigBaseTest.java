/*
 * Checks WavesConfig's storage under Robolectric. writePreferences puts each field into the
 * "DefaultConfig" SharedPreferences in the type its widget edits, and readPreferences turns those
 * values back into fields. readPackItem copies a colour set's resources into the colour fields.
 * The @Before step first loads the application's own pack into the shared PackRegistry singleton,
 * because both the stored "waveColorSet" URI and the reset defaults resolve to items of that
 * registry.
 */
package org.fenrirex.elio.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Pair;

import java.util.ArrayList;

import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.elio.resource.NamedCode;
import org.fenrirex.waves.WavesConfig;
import org.fenrirex.waves.internal.WaveMovementType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper's config stored in and read from SharedPreferences, and filled from a colour set of the pack. */
@RunWith(RobolectricTestRunner.class)
public class ConfigBaseTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final PackRegistry registry = PackRegistry.getInstance();
	private SharedPreferences prefs;
	private PackItem sunset;

	@Before
	public void loadPacksFirst() {
		// getOrLoadPack is given the registry's own pack map, and putPack files the result into
		// that same map, so every later findItemByUri in these tests can see it.
		PackRegistry.putPack(registry.packs, PackRegistry.getOrLoadPack(context, new NamedCode(context.getPackageName(), 1),
				new ArrayList<Pair<PackItem, String>>(), registry.packs));
		sunset = registry.findItemByUri("pack://waves/waveColorSets/sunset");
		prefs = context.getSharedPreferences("DefaultConfig", Context.MODE_PRIVATE);
	}

	@Test
	public void roundTripThroughPreferences() {
		WavesConfig config = new WavesConfig();
		config.waveSizePercentage = 0.25f;
		config.customizeWaveColorSet = true;
		config.waveMovement = WaveMovementType.ROTATE;
		config.waveColorSet = sunset;
		config.numberOfWaves = 5;
		config.writePreferences(prefs);

		// stored in the forms the preference widgets use
		assertEquals(25, prefs.getInt("waveSizePercentage", 0));
		assertTrue(prefs.getBoolean("customizeWaveColorSet", false));
		assertEquals("ROTATE", prefs.getString("waveMovement", null));
		assertEquals("pack://waves/waveColorSets/sunset", prefs.getString("waveColorSet", null));
		assertEquals("5", prefs.getString("numberOfWaves", null));

		WavesConfig read = new WavesConfig();
		read.readPreferences(prefs);
		// readPreferences reverses the conversions: the stored 25 becomes 0.25 again, "ROTATE"
		// becomes the enum constant, "5" becomes the int, and the URI resolves to the very sunset
		// instance the registry holds.
		assertEquals(0.25f, read.waveSizePercentage, 0f);
		assertTrue(read.customizeWaveColorSet);
		assertEquals(WaveMovementType.ROTATE, read.waveMovement);
		assertSame(sunset, read.waveColorSet);
		assertEquals(5, read.numberOfWaves);

		// reset drops every value read: waveSizePercentage goes back to 0.5 and the colour set
		// goes back to the first item of the "waveColorSets" collection.
		read.reset();
		assertEquals(0.5f, read.waveSizePercentage, 0f);
		assertEquals(registry.findFirstItem("waveColorSets"), read.waveColorSet);
	}

	@Test
	public void missingKeysAndUnknownItemsKeepTheFieldValues() {
		// Only two keys remain after clear(), and the mask URI names an item that the pack does
		// not have.
		prefs.edit().clear().putBoolean("invertWaveColorSet", true).putString("mask", "pack://waves/masks/gone").commit();
		WavesConfig config = new WavesConfig();
		// Keys absent from the store leave the defaults as they are (customizeWaveColorSet false,
		// waveSpeedPercentage 0.5), and the unknown mask URI leaves mask on its default, the first
		// "masks" item.
		config.readPreferences(prefs);
		assertTrue(config.invertWaveColorSet);
		assertFalse(config.customizeWaveColorSet);
		assertEquals(0.5f, config.waveSpeedPercentage, 0f);
		assertEquals(registry.findFirstItem("masks"), config.mask);

		prefs.edit().putInt("waveDistancePercentage", 150).putString("sprites", "x").commit();
		// readPreference reads a single key: the stored integer 150 gives 1.5, and the call for
		// "sprites" is expected to return without throwing.
		config.readPreference("waveDistancePercentage", prefs);
		config.readPreference("sprites", prefs);
		assertEquals(1.5f, config.waveDistancePercentage, 0f);
	}

	@Test
	public void readPackItemCopiesColoursIncludingImportedOnes() {
		WavesConfig config = new WavesConfig();
		// Copying sunset fills the colour fields from its resources, including waveColor4, which
		// sunset imports from the ocean set.
		config.readPackItem(sunset);
		assertEquals(Color.parseColor("#FF6600"), config.waveColor0);
		assertEquals(Color.parseColor("#0044CC"), config.waveColor4);
	}
}
