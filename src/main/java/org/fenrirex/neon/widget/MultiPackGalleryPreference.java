/*
 * A dialog preference for choosing several packs from the pack registry, shown as a grid of
 * images. The chosen values are persisted as one string joined by ";##@@;". They are parsed back
 * into a PackTagFilter whose name is the first value, used for the preview, and whose tags hold
 * every value. onCreateDialogView sizes the grid and reloads items only when the registry has
 * changed. It marks saved selections and starts a PackLoadTask to load images. The positive button
 * writes the checked items back to storage and refreshes the preview. onActivityStop cancels a
 * load that is still running.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.elio.pack.PackEntityType;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.elio.pack.PackResource;
import org.fenrirex.elio.pack.PackUri;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.elio.resource.ScreenUtils;
import org.fenrirex.elio.resource.StringUtils;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.ResourceIds;
import org.fenrirex.neon.base.AttributeUtils;
import org.fenrirex.neon.base.NeonDialogPreferenceWidgetView;
import org.fenrirex.neon.gallery.list.PackAdapter;
import org.fenrirex.neon.gallery.list.PackTagFilter;
import org.fenrirex.neon.pack.gallery.PackImageLoader;
import org.fenrirex.neon.pack.gallery.PackItem;
import org.fenrirex.neon.pack.gallery.PackLoadTask;

public class MultiPackGalleryPreference extends FullScreenDialogPreference implements ElioPreference {

	/**
	 * Decides how a selection is stored: as a pack item URI or as a URI to a named resource inside
	 * the pack.
	 */
	private static enum TypeSelection {
		ITEM,
		RESOURCE;
	}

	/**
	 * Registry timestamp of the last item load; null forces a load on the first dialog open.
	 */
	private Date lastCheckOfPackManager = null;
	private GridView gridView = null;

	private String collection = "";
	private String resource = "";
	private boolean showLeftSmallImage = false;
	private boolean showLabel = false;
	private String image;
	private int imageSize;
	private float imageRatio;
	private ScalePositionType imageStyle;
	private ScalePositionType imagePreviewStyle;
	private boolean showPackLabel;
	private String resourceImageOnLeft;
	private TypeSelection selectType;
	private final boolean hasToLock;
	private String lockColor;
	/**
	 * Weak references to registry items, so holding this list does not keep them alive.
	 */
	private List<WeakReference<org.fenrirex.elio.pack.PackItem>> listItems;
	/**
	 * Display items whose indices match grid positions; click handling and persistence both rely
	 * on that.
	 */
	private List<org.fenrirex.neon.pack.gallery.PackItem> imageItemList;
	private PackLoadTask async;

	/**
	 * Current selection: name is the first selected value and tags holds all of them.
	 */
	private PackTagFilter multiSelect;
	private NeonDialogPreferenceWidgetView kotak;
	private TextView text;

	/**
	 * Parses the persisted string. Without the separator, the whole trimmed string is both name
	 * and sole tag. Otherwise blank parts are skipped and the first non-blank part becomes the
	 * name. For example "a;##@@;;##@@;b" gives name "a" and tags {a, b}. An empty string leaves
	 * the tags empty and the name unchanged.
	 */
	private PackTagFilter getPersistedSetOfString(final String defaultValue) {
		PackTagFilter ret = new PackTagFilter();
		String str = getPersistedString(defaultValue);

		boolean first = true;
		Set<String> set = new HashSet<String>();
		if (str != null && str.trim().length() > 0) {
			if (str.indexOf(";##@@;") == -1) {
				ret.name = str.trim();
				set.add(str.trim());
			} else {
				String[] array = str.split(";##@@;");
				for (String entry : array) {
					if (entry.trim().length() > 0) {
						if (first) {
							ret.name = entry.trim();
							first = false;
						}
						set.add(entry.trim());
					}
				}
			}
		}
		ret.tags = set;
		return ret;
	}

	/**
	 * Rebuilds multiSelect and the persisted string from the checked items only, in list order.
	 * Two checked items give "v1;##@@;v2"; none checked persists an empty string and an empty
	 * name.
	 */
	private void setPersistedSetOfString(final List<org.fenrirex.neon.pack.gallery.PackItem> listImageItem) {
		boolean first = true;

		StringBuilder ret = new StringBuilder();
		String separator = "";
		multiSelect.name = "";
		multiSelect.tags.clear();

		for (org.fenrirex.neon.pack.gallery.PackItem item : listImageItem) {
			if (!item.checked) {
				continue;
			}

			// value
			String value = "";
			switch (selectType) {
				case ITEM :
					PackUri packUri = new PackUri(item.packId);
					value = packUri.toUriAt(PackEntityType.ITEM);
					break;
				case RESOURCE :
					packUri = new PackUri(item.packId + "/" + resource);
					value = packUri.toUriAt(PackEntityType.RESOURCE);
					break;
			}

			if (first) {
				multiSelect.name = value;
				first = false;
			}
			multiSelect.tags.add(value);
			ret.append(separator + value);
			separator = ";##@@;";
		}
		persistString(ret.toString());
	}

	@Override
	protected void onBindView(final View view) {
		super.onBindView(view);

		// initialize multi selection
		multiSelect = getPersistedSetOfString("");

		kotak = (NeonDialogPreferenceWidgetView) view
				.findViewById(ResourceIds.ViewIds.multipackgallery_pref_widget_kotak);

		text = (TextView) view
				.findViewById(ResourceIds.ViewIds.multipackgallery_pref_widget_num);
		setPackPreview();
	}

	public MultiPackGalleryPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.image = attrs.getAttributeValue(null, "image");

		// Defaults: 72 px image size, ratio 1, FIT_WIDTH_CENTER for grid images and CROP_CENTER
		// for the preview.
		imageSize = Integer.parseInt(AttributeUtils.getAttributeOrDefault(attrs,
				"imageSize", "72"));
		imageRatio = Float.parseFloat(AttributeUtils.getAttributeOrDefault(attrs,
				"imageRatio", "1"));
		imageStyle = ScalePositionType.valueOf(AttributeUtils
				.getAttributeOrDefault(attrs, "imageStyle",
						ScalePositionType.FIT_WIDTH_CENTER.toString()));
		imagePreviewStyle = ScalePositionType.valueOf(AttributeUtils
				.getAttributeOrDefault(attrs, "imagePreviewStyle",
						ScalePositionType.CROP_CENTER.toString()));

		collection = attrs.getAttributeValue(null, "collection");
		resource = attrs.getAttributeValue(null, "resource");
		// Without a "resource" attribute, the "image" attribute names the resource.
		resource = resource != null ? resource : this.image;
		showLabel = "true".equals(StringUtils.defaultIfBlank(
				attrs.getAttributeValue(null, "showLabel"), "true"));
		showPackLabel = "true".equals(StringUtils.defaultIfBlank(
				attrs.getAttributeValue(null, "showPackLabel"), "true"));
		// Pack labels are only shown when labels are shown at all.
		if (!showLabel) {
			showPackLabel = false;
		}
		resourceImageOnLeft = attrs.getAttributeValue(null, "imageOnLeft");
		if (resourceImageOnLeft != null) {
			showLeftSmallImage = true;
		}
		String selectType = attrs.getAttributeValue(null, "selectType");
		this.selectType = TypeSelection.ITEM;
		if ("resource".equals(selectType)) {
			this.selectType = TypeSelection.RESOURCE;
		}

		// Items are locked when the license check fails; locked items cannot be toggled in the
		// dialog.
		hasToLock = !LicenseManager.getInstance().isLicensed(context);
		lockColor = StringUtils.defaultIfBlank(
				attrs.getAttributeValue(null, "lockColor"), PackGalleryPreference.LOCK_COLOR_DEFAULT);

		setWidgetLayoutResource(ResourceIds.LayoutIds.multipackgallery_preference);

		this.listItems = new ArrayList<WeakReference<org.fenrirex.elio.pack.PackItem>>();
		this.imageItemList = new ArrayList<org.fenrirex.neon.pack.gallery.PackItem>();
		async = null;
	}

	/**
	 * Shows the image and title of the first selected value and the number of selections. An ITEM
	 * selection appends the configured resource to the value; a RESOURCE selection replaces its
	 * resource with the image name. Any exception, such as a lookup that finds nothing, is
	 * swallowed and the widget keeps its previous content.
	 */
	private void setPackPreview() {
		if (this.multiSelect.name != null
				&& this.multiSelect.name.length() > 0) {

			PackUri packUri = null;
			PackResource packResource = null;
			try {
				String value = this.multiSelect.name;
				switch (this.selectType) {
					case ITEM :
						packUri = new PackUri(value + "/" + this.resource);
						packResource = PackRegistry.getInstance().findResource(
								packUri.toUriString());
						break;
					case RESOURCE :
						packUri = new PackUri(value);
						packUri.resource = this.image;
						packResource = PackRegistry.getInstance().findResource(
								packUri.toUriString());
						break;
				}

				this.kotak.setImage(packResource.getImage(), packResource.title,
						this.imagePreviewStyle);
				this.text.setText("" + this.multiSelect.tags.size());
			} catch (Exception e) {
			}
		} else {
			this.kotak.clear();
			this.text.setText("");
		}
	}

	@Override
	protected View onCreateDialogView() {

		// The dialog can be built before any bind has parsed the stored selection.
		if (this.multiSelect == null) {
			this.multiSelect = getPersistedSetOfString("");
		}

		int screenWidth = ScreenUtils.getScreenWidth(getContext());
		// Columns are first set by fitting imageSize into the screen width, then capped by the
		// shared row limit.
		int colCount = screenWidth / this.imageSize;

		if (colCount > PackGalleryPreference.NUM_ELEMENTS_IN_ROW) {
			colCount = PackGalleryPreference.NUM_ELEMENTS_IN_ROW;
		}

		int colWidth = screenWidth / colCount;
		if (colWidth < this.imageSize) {
			colWidth = this.imageSize;
			colCount = screenWidth / this.imageSize;
		}
		// Each column must fit about eighteen characters of default-size text. With screenWidth
		// 1080 and 15 columns of 72 px, a desired width of 200 drops the count to 5 columns of 216
		// px.
		int desiredWidth = (int) ResourceHelper.measureText("xxxxxxxxxxxxxxxxxx",
				ResourceHelper.getDefaultTextSizePx(getContext()));
		while (colWidth < desiredWidth) {
			colCount--;
			colWidth = screenWidth / colCount;
		}
		// Columns never exceed 320 px wide; the loader below is capped the same way.
		colWidth = Math.min(colWidth, 320);

		// The list is rebuilt only on first use or when the registry changed since the last load.
		// Otherwise existing items are reused.
		if (this.lastCheckOfPackManager == null
				|| PackRegistry.getInstance()
						.isNewerThan(this.lastCheckOfPackManager)) {
			this.listItems.clear();
			List<org.fenrirex.elio.pack.PackItem> packItems = PackRegistry.getInstance()
					.findItems(this.collection, this.image);
			for (org.fenrirex.elio.pack.PackItem item : packItems) {
				this.listItems.add(new WeakReference<org.fenrirex.elio.pack.PackItem>(item));
			}
			clearImageItemList();
			PackImageLoader.populateItems(getContext(),
					this.imageItemList,
					this.listItems,
					colWidth,
					hasToLock);
			this.lastCheckOfPackManager = PackRegistry.getInstance().lastModified;
		}

		// Inflate dialog view and retrieve child view
		View alertLayout = LayoutInflater.from(getContext()).inflate(
				ResourceIds.LayoutIds.packgallery_dialog, null);
		this.gridView = (GridView) alertLayout
				.findViewById(ResourceIds.ViewIds.packGallery_gridView);

		// Set view so that it uses all the available space
		this.gridView.setNumColumns(colCount);
		this.gridView.setColumnWidth(colWidth);
		int pos = 0;
		boolean first = true;
		// Each flag is reset to the saved selection, and the grid scrolls to the first match.
		if (this.selectType == TypeSelection.RESOURCE) {
			for (org.fenrirex.neon.pack.gallery.PackItem packItem : this.imageItemList) {
				// In RESOURCE mode, the stored tags are compared with packId plus "/" and the
				// resource; in ITEM mode, they are compared with packId alone.
				packItem.checked = this.multiSelect.tags.contains(packItem.packId + "/"
						+ this.resource);
				if (packItem.checked) {
					if (first) {
						first = false;
						gridView.setSelection(pos);
					}
				}
				pos++;
			}
		} else {
			for (org.fenrirex.neon.pack.gallery.PackItem packItem : this.imageItemList) {
				packItem.checked = this.multiSelect.tags.contains(packItem.packId);
				if (packItem.checked) {
					if (first) {
						first = false;
						gridView.setSelection(pos);
					}
				}
				pos++;
			}
		}
		// Attach the created list adapter to dialog gridview
		final PackAdapter adapter = new PackAdapter(getContext(),
				this.gridView,
				this.imageItemList,
				showLabel,
				this.showLeftSmallImage,
				this.showPackLabel);

		this.gridView.setAdapter(adapter);

		// Now load images into the view
		async = new PackLoadTask();
		async.configure(getContext(),
				getKey(),
				adapter,
				this.imageItemList,
				this.listItems,
				this.image,
				this.resourceImageOnLeft,
				this.showLeftSmallImage,
				Math.min(colWidth, 320),
				Math.min(this.imageSize, 320),
				this.imageRatio,
				this.imageStyle,
				this.hasToLock,
				this.lockColor);

		async.execute();

		this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent,
						final View view,
						final int position,
						final long id) {

				// Locked item cannot be selected
				if (((PackItem) adapter.getItem(position)).locked) {
					ElioMessagebox.showMessage(getContext(),
							ResourceIds.StringIds.packGallery_item_locked,
							ElioMessagebox.DurationType.SHORT);
				} else {
					// Toggles the flag on the item at the clicked position; invalidateViews
					// redraws the grid so the check mark changes.
					MultiPackGalleryPreference.this.imageItemList
							.get(position).checked = !MultiPackGalleryPreference.this.imageItemList
							.get(position).checked;
					MultiPackGalleryPreference.this.gridView.invalidateViews();
					MultiPackGalleryPreference.this.gridView.setSelection(position);
				}
			}
		});

		return alertLayout;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Only the positive button saves; cancelling leaves the stored selection and the preview
		// as they were, even though items may have been toggled in memory.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (shouldPersist()) {
				setPersistedSetOfString(this.imageItemList);
				setPackPreview();
			}
		}
	}

	@Override
	public void onActivityStop(final ElioPreferenceActivity elioPreferenceActivity) {
		// A running load is cancelled with interruption when the activity stops.
		if (async != null && async.getStatus() != AsyncTask.Status.FINISHED) {
			async.cancel(true);
		}
	}

	/**
	 * Recycles bitmaps not already recycled before the list is emptied, so reloaded items do not
	 * pile up old images.
	 */
	private void clearImageItemList() {
		for (org.fenrirex.neon.pack.gallery.PackItem item : imageItemList) {
			if (item.image != null && !item.image.isRecycled()) {
				item.image.recycle();
			}
			if (item.badge != null && !item.badge.isRecycled()) {
				item.badge.recycle();
			}
		}
		
		imageItemList.clear();
	}
}
