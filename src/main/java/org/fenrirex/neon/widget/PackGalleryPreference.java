/*
 * Lets the user pick a pack from a grid dialog and stores the choice as a pack URI string.
 * onBindView reads the persisted value into the shared selected holder and draws a preview of it
 * in the widget. onCreateDialogView sizes the grid, rebuilds the item lists only when the pack
 * registry has changed, finds the row that matches the stored pack, and starts a PackLoadTask that
 * fills the adapter's images asynchronously. Grid clicks update the selected holder, the positive
 * button persists it and refreshes the preview, and onActivityStop cancels a load task that is
 * still running.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.elio.pack.PackEntityType;
import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.elio.pack.PackResource;
import org.fenrirex.elio.pack.PackUri;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.elio.resource.ScreenUtils;
import org.fenrirex.elio.resource.StringUtils;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.R;
import org.fenrirex.neon.base.AttributeUtils;
import org.fenrirex.neon.base.NeonDialogPreferenceWidgetView;
import org.fenrirex.neon.pack.gallery.PackImageLoader;
import org.fenrirex.neon.pack.gallery.PackItemAdapter;
import org.fenrirex.neon.pack.gallery.PackLoadTask;
import org.fenrirex.neon.pack.gallery.SelectedPack;

/**
 *  A Preference that shows a full screen dialog, used to choose a {@link PackItem} from pack manager
 */
public class PackGalleryPreference extends FullScreenDialogPreference implements ElioPreference {
  /**
   * Upper bound on grid columns, however many images of imageSize would fit across the screen.
   */
  public static final int NUM_ELEMENTS_IN_ROW = 4;
  public static final int FONT_SMAL_SP = 14;
  /**
   * Used as lockColor when the lockColor attribute is blank or absent, and passed to the load task
   * together with hasToLock.
   */
  public static final String LOCK_COLOR_DEFAULT="#99FFFFFF";

  /**
   * Picked from the selectType attribute in the constructor; it decides how the preview URI is
   * built and which entity type the persisted URI carries.
   */
  private enum TypeSelection {
    ITEM, RESOURCE, RESOURCE_VALUE;
  }

  // Persistent data
  private final SelectedPack selected = new SelectedPack();
  // views
  private GridView gridView = null;
  // attributes
  private String collection = "";
  private String resource = "";
  private String image;
  private int imageSize;
  private float imageRatio;
  private ScalePositionType imageStyle;
  private ScalePositionType imagePreviewStyle;
  private boolean showLeftSmallImage = false;
  private boolean showLabel = false;
  private boolean showPackLabel = true;
  private String resourceImageOnLeft;
  private TypeSelection selectType;
  /**
   * True when the LicenseManager reports the app as unlicensed; fixed at construction and handed
   * to both the image loader and the load task.
   */
  private final boolean hasToLock;
  private String lockColor;
  /**
   * Set in onBindView, so setPackPreview needs the preference row bound before it runs.
   */
  private NeonDialogPreferenceWidgetView kotak;
  // memory
  private List<WeakReference<PackItem>> listItems;
  /**
   * Gallery entries built from listItems by PackImageLoader; their bitmaps are recycled before the
   * list is rebuilt.
   */
  private List<org.fenrirex.neon.pack.gallery.PackItem> imageItemList;
  /**
   * The load task started by the latest dialog, kept so onActivityStop can cancel it.
   */
  private PackLoadTask async;
  /**
   * Registry modification time seen at the last rebuild of the lists; null until the first dialog,
   * which forces the first build.
   */
  private Date lastCheckOfPackManager;

  protected void onBindView(View view) {
    super.onBindView(view);

    // An empty default means nothing was chosen, and setPackPreview then clears the preview.
    selected.packId = getPersistedString("");
    kotak = (NeonDialogPreferenceWidgetView) view.findViewById(R.id.packgallery_pref_widget_kotak);
    setPackPreview();
  }

  public PackGalleryPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    image = attrs.getAttributeValue(null, "image");
    // Numeric attributes are parsed directly, so a non-numeric imageSize or imageRatio throws
    // NumberFormatException here; the defaults are 72 and 1.
    imageSize = Integer.parseInt(AttributeUtils.getAttribute(attrs, "imageSize", "72"));
    imageRatio = Float.parseFloat(AttributeUtils.getAttribute(attrs, "imageRatio", "1"));
    // Style attributes must name a ScalePositionType constant; both default to CROP_CENTER.
    imageStyle = ScalePositionType.valueOf(AttributeUtils.getAttribute(attrs, "imageStyle", ScalePositionType.CROP_CENTER.toString()));
    imagePreviewStyle =
        ScalePositionType.valueOf(AttributeUtils.getAttribute(attrs, "imagePreviewStyle", ScalePositionType.CROP_CENTER.toString()));
    collection = attrs.getAttributeValue(null, "collection");
    resource = attrs.getAttributeValue(null, "resource");
    // Without a resource attribute, the image attribute names the resource.
    resource = resource != null ? resource : image;
    showLabel = "true".equals(StringUtils.defaultIfBlank(attrs.getAttributeValue(null, "showLabel"), "true"));
    showPackLabel = "true".equals(StringUtils.defaultIfBlank(attrs.getAttributeValue(null, "showPackLabel"), "true"));
    // Pack labels are shown only when labels in general are, so showLabel false forces
    // showPackLabel false whatever its own attribute says.
    showPackLabel = showLabel == false ? false : showPackLabel;
    resourceImageOnLeft = attrs.getAttributeValue(null, "imageOnLeft");
    if (resourceImageOnLeft != null)
      showLeftSmallImage = true;
    String requestType = attrs.getAttributeValue(null, "selectType");
    // "resource" selects RESOURCE, "resourceValue" selects RESOURCE_VALUE, and any other or
    // missing value keeps ITEM.
    selectType = TypeSelection.ITEM;
    if ("resource".equals(requestType))
      selectType = TypeSelection.RESOURCE;
    else if ("resourceValue".equals(requestType))
      selectType = TypeSelection.RESOURCE_VALUE;
    hasToLock = !LicenseManager.getInstance().isLicensed(context);
    lockColor = StringUtils.defaultIfBlank(attrs.getAttributeValue(null, "lockColor"), LOCK_COLOR_DEFAULT);
    setWidgetLayoutResource(R.layout.packgallery_preference);
    listItems = new ArrayList<WeakReference<PackItem>>();
    imageItemList = new ArrayList<org.fenrirex.neon.pack.gallery.PackItem>();
    async = null;
    lastCheckOfPackManager = null;
  } 

  /**
   * In ITEM mode the URI is packId/resource; in RESOURCE mode the pack URI gets image as its
   * resource. If no resource is found, the dereference throws and the catch leaves the preview
   * unchanged, while an empty packId clears it instead.
   */
  private void setPackPreview() {
    PackUri packUri = null;
    PackResource packResource = null;
    if (selected.packId != null && selected.packId.length() > 0) {
      try {
        switch (selectType) {
          case ITEM:
            packUri = new PackUri(selected.packId + '/' + resource);
            packResource = PackRegistry.getInstance().findResource(packUri.toUriString());
            break;
          case RESOURCE:
            packUri = new PackUri(selected.packId);
            packUri.resource = image;
            packResource = PackRegistry.getInstance().findResource(packUri.toUriString());
            break;
        }
        kotak.setImage(packResource.getPackContext(), packResource.resourceId, imagePreviewStyle);
      } catch (Exception e) {
        // invalid or missing pack: the preview is left as it is
      }
    } else
      kotak.clearImage();
  }

  @Override
  protected View onCreateDialogView() {
    int screenwidth = ScreenUtils.getScreenWidth(getContext());
    // Example: a 1080 px screen with imageSize 72 fits 15 columns, which are capped to 4, giving
    // 270 px columns.
    int numColumns = screenwidth / imageSize;
    numColumns =
        (numColumns > NUM_ELEMENTS_IN_ROW) ? NUM_ELEMENTS_IN_ROW
            : numColumns;
    int columnwidth = screenwidth / numColumns;
    // Guards against columns narrower than an image by widening them to imageSize and recounting
    // from the screen width.
    if (columnwidth < imageSize) {
      columnwidth = imageSize;
      numColumns = screenwidth / imageSize;
    }
    // reduce the number of columns until a column is as wide as an 18 character label
    float textSizePx = ResourceHelper.getDefaultTextSizePx(getContext());
    int textLength = (int) ResourceHelper.measureText("xxxxxxxxxxxxxxxxxx", textSizePx);
    // Example: if the sample label measures 300 px, 4 columns of 270 px drop to 3 columns of 360
    // px.
    while (columnwidth < textLength) {
      numColumns--;
      columnwidth = screenwidth / numColumns;
    }
    // Caps the width even after the label loop widened it, so 3 columns of 360 px become 320 px
    // wide.
    columnwidth = Math.min(columnwidth, 320);
    // The lists are rebuilt for the first dialog and after any registry change; otherwise the
    // items and bitmaps from the earlier dialog are reused.
    if (lastCheckOfPackManager == null || PackRegistry.getInstance().isNewerThan(lastCheckOfPackManager)) {
      listItems.clear();
      for (PackItem pack : PackRegistry.getInstance().findItems(collection, image)) {
        listItems.add(new WeakReference<PackItem>(pack));
      }
      // Recycling the previous build's bitmaps before refilling releases their memory before new
      // ones are loaded.
      clearImageItemList();
      PackImageLoader.populateItems(getContext(), imageItemList, listItems, columnwidth, hasToLock);
      // Recording lastModified after the build makes later dialogs skip the rebuild until the
      // registry changes again.
      lastCheckOfPackManager = PackRegistry.getInstance().lastModified;
    }
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View view = inflater.inflate(R.layout.packgallery_dialog, null);
    gridView = (GridView) view.findViewById(R.id.packGallery_gridView);
    gridView.setNumColumns(numColumns);
    gridView.setColumnWidth(columnwidth);
    // Position -1 means no grid row is highlighted unless a match is found below.
    selected.position = -1;
    selected.packId = getPersistedString("");
    // as the pack can change, sanitize the selected pack
    if (selected.packId.length() > 0) {
      PackUri packUri = null;
      switch (selectType) {
        case ITEM:
          packUri = new PackUri(selected.packId + '/' + resource);
          break;
        case RESOURCE:
          packUri = new PackUri(selected.packId);
          break;
      }
      if (packUri != null) {
        PackResource packResource = PackRegistry.getInstance().findResource(packUri.toUriString());
        if (packUri.isCollection(collection) == false && packResource != null
            && new PackUri(packResource.packId).isCollection(collection) == true) {
            selected.packId = packResource.packId;
        }
      }
    }
    // A pack matches when its id is a prefix of the stored id, so a stored id/resource still finds
    // the row of pack id; the first match in list order wins.
    if (selected != null && selected.packId.length() > 0) {
      int i = 0;
      for (WeakReference<PackItem> pack : listItems) {
        if (selected.packId.length() >= pack.get().getId().length()
            && pack.get().getId().equals(selected.packId.substring(0, pack.get().getId().length()))) {
          selected.position = i;
          break;
        }
        i++;
      }
    }
    // The adapter gets the same selected holder, so later clicks change what it sees without
    // building a new adapter.
    final PackItemAdapter adapter =
        new PackItemAdapter(getContext(), gridView, imageItemList, showLabel, showLeftSmallImage, showPackLabel,
            selected);
    gridView.setAdapter(adapter);
    if (selected.position >= 0)
      gridView.setSelection(selected.position);
    // A fresh load task for each dialog, given the adapter, both lists and image sizes capped at
    // 320 px.
    async = new PackLoadTask();
    columnwidth = Math.min(320, columnwidth);
    int cappedImageSize = Math.min(320, imageSize);
    async.configure(getContext(), getKey(), adapter, imageItemList, listItems, image, resourceImageOnLeft,
        showLeftSmallImage, columnwidth, cappedImageSize, imageRatio, imageStyle, hasToLock, lockColor);
    async.execute();
    gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
      public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // a locked item can not be selected
        if (((org.fenrirex.neon.pack.gallery.PackItem) adapter.getItem(position)).locked)
          ElioMessagebox.showMessage(getContext(), R.string.packGallery_item_locked, ElioMessagebox.DurationType.SHORT);
        else {
          // The grid position indexes listItems directly, so this relies on the adapter's items
          // following listItems order.
          selected.packId = listItems.get(position).get().getId();
          selected.position = position;
          // Redrawing every cell moves the highlight to the new choice.
          gridView.invalidateViews();
          gridView.setSelection(position);
        }
      }
    });
    return view;
  }

  /**
   * Runs for either dialog button; only the positive one persists, and the preview is then redrawn
   * from the new selection.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // persist send persistString, but only can store preference if shouldPersist() is true
    if (which == DialogInterface.BUTTON_POSITIVE && shouldPersist() && selected.packId.length() > 0) {
      // Persisted as packId/resource in both modes; only the entity type differs. With nothing
      // selected nothing is stored.
      PackUri result = new PackUri(selected.packId + '/' + resource);
      // ITEM mode stores an item entity, while RESOURCE and RESOURCE_VALUE both store a resource
      // entity.
      String uri =
          result.toUriAt(selectType == TypeSelection.ITEM ? PackEntityType.ITEM : PackEntityType.RESOURCE);
      persistString(uri);
      setPackPreview();
    }
  }

  /**
   * Cancels with interruption, so the task stops loading images for a dialog that is no longer
   * shown.
   */
  @Override
  public void onActivityStop(ElioPreferenceActivity activity) {
    if (async != null && async.getStatus() != AsyncTask.Status.FINISHED)
      async.cancel(true);
  }

  /**
   * Recycles each image and badge bitmap not yet recycled, then empties the list; the isRecycled
   * check keeps a bitmap from being recycled twice.
   */
  private void clearImageItemList() {
    for (org.fenrirex.neon.pack.gallery.PackItem item : imageItemList) {
      if (item.image != null && !item.image.isRecycled())
        item.image.recycle();
      if (item.badge != null && !item.badge.isRecycled())
        item.badge.recycle();
    }
    imageItemList.clear();
  }
}
