package org.fenrirex.elio.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.fenrirex.elio.pack.resources.ImageResource;
import org.fenrirex.elio.resource.NamedCode;
import org.fenrirex.waves.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's own pack, loaded from its assets as at program start, and the look-ups. */
@RunWith(RobolectricTestRunner.class)
public class PackRegistryTest {
	private PackRegistry registry = PackRegistry.getInstance();

	@Before
	public void loadAppPack() {
		Context context = RuntimeEnvironment.getApplication();
		Pack pack = PackRegistry.getOrLoadPack(context, new NamedCode(context.getPackageName(), 1),
				new ArrayList<Pair<PackItem, String>>(), this.registry.packs);
		PackRegistry.putPack(this.registry.packs, pack);
		this.registry.lastModified = new Date();
	}

	@Test
	public void appPackLoadsCollectionsItemsAndResources() {
		Pack pack = this.registry.packs.get("waves");
		// Key order is asserted, so the maps keep a stable order: masks before waveColorSets, wide
		// before thin. The gallery test in SettingsScreensTest relies on thin being the second
		// cell.
		assertEquals(Arrays.asList("masks", "waveColorSets"), new ArrayList<String>(pack.collections.keySet()));
		assertEquals(Arrays.asList("wide", "thin"), new ArrayList<String>(pack.getCollection("masks").items.keySet()));

		ImageResource mask = (ImageResource) pack.getCollection("masks").getItem("thin").getResource("mask");
		assertEquals(R.drawable.pack_mask_thin, mask.resourceId);
		Bitmap bitmap = BitmapFactory.decodeResource(mask.getPackContext().getResources(), mask.resourceId);
		// The thin mask decodes through the pack's own Context into a bitmap 512 pixels high.
		assertEquals(512, bitmap.getHeight());

		// sunset keeps its own colours and preview, and imports the rest from ocean
		PackItem sunset = pack.getCollection("waveColorSets").getItem("sunset");
		assertEquals("#FF6600", sunset.getResource("waveColor0").toString());
		assertEquals("#0044CC", sunset.getResource("waveColor4").toString());
		// An imported resource's packId is the URI of the item that supplied it (ocean), not
		// sunset's.
		assertEquals("pack://waves/waveColorSets/ocean", sunset.getResource("waveColor4").packId);
		assertEquals(R.drawable.pack_colors_sunset, sunset.getResource("preview").resourceId);
	}

	@Test
	public void findsItemsAndResourcesByUri() {
		PackItem wide = this.registry.findFirstItem("masks");
		assertEquals("pack://waves/masks/wide", wide.getUriString());
		assertSame(wide, this.registry.findItemByUri("pack://waves/masks/wide"));
		// A resource URI is the item URI plus the resource name, and the look-up returns the same
		// instance the item holds.
		assertSame(wide.getResource("mask"), this.registry.findResource("pack://waves/masks/wide/mask"));
		// findItems returns the items of a collection that carry the named resource: both masks
		// have a preview, and no colour set has a mask.
		assertEquals(2, this.registry.findItems("masks", "preview").size());
		assertTrue(this.registry.findItems("waveColorSets", "mask").isEmpty());
	}

	@Test
	public void missingCollectionFindsNothing() {
		// "sprites" is not a collection of this pack, so all three look-ups return null rather
		// than throwing.
		assertNull(this.registry.findFirstItem("sprites"));
		assertNull(this.registry.findItemByUri("pack://waves/sprites/wide"));
		assertNull(this.registry.findResource("pack://waves/sprites/wide/mask"));
	}
}
