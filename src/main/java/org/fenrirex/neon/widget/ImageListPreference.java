package org.fenrirex.neon.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.graphic.animation.AnimationCache;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.neon.ResourceIds;
import org.fenrirex.neon.imagelist.internal.ImageListAdapter;
import org.fenrirex.neon.imagelist.internal.ImageListPreferenceWidgetView;

/**
 * The Class ImageListPreference.
 */
public class ImageListPreference extends ListPreference implements ElioPreference {

    /** The kotak. */
    ImageListPreferenceWidgetView kotak = null;
    
    /** The image index. */
    private int imageIndex;

    /** The animations. */
    private AnimationDrawable animations[] = null;
    
    /** The bitmap ids. */
    private int[] bitmapIds = null;
    
    /** The display bitmap. */
    private boolean displayBitmap;

    /**
     * @see android.preference.DialogPreference#DialogPreference(android.content.Context, android.util.AttributeSet)
     */
    public ImageListPreference(Context context, AttributeSet attrs) {
	// The base constructor reads entries and entryValues from the attributes; the image list read
	// below is matched to them by position.
	super(context, attrs);
	setWidgetLayoutResource(ResourceIds.LayoutIds.imagelist_preference);

	// carico le informazioni sulle immagini selezionabili e sulle
	// animazioni
	// differenti sistemi di liste di immagini
	String entryImages = attrs.getAttributeValue(null, "entryImages");
	// "entryImages" is read with no namespace and must name a string-array resource. Its items are
	// matched to the entries by index, so it needs the same order and at least as many items.
	String[] images = context.getResources().getStringArray(
		ResourceHelper.getResourceId(context, entryImages));

	// una immagine sola e' una stringa senza virgole
	displayBitmap = true;
	// Only the first item decides the mode for the whole list. If it holds a comma, every item is
	// parsed as an animation; otherwise every item is a drawable name. An empty array stays in
	// bitmap mode.
	if (images.length > 0 && images[0].contains(",")) {
		displayBitmap = false;
	}

	if (displayBitmap) {
	    // una immagine
	    bitmapIds = new int[images.length];
	    for (int index = 0; index < images.length; index++) {
		bitmapIds[index] = ResourceHelper.getResourceId(context,
			images[index]);
	    }
	} else {
	    // animazioni
	    animations = new AnimationDrawable[images.length];

	    // per l'animazione
	    for (int index = 0; index < images.length; index++) {
		// An animation item needs at least four comma-separated fields: description, mask, image,
		// animation. Fewer fields make phrase[1..3] throw ArrayIndexOutOfBoundsException.
		String[] phrase = images[index].split(","); 
		//stringhe separate da virgola, la prima e' la descrizione	
		String desc = phrase[0].trim();

		// The mask is the second field and the image the third, but load below takes the image
		// before the mask.
		int mask = ResourceHelper.getResourceId(context, phrase[1].trim());
		int immag = ResourceHelper.getResourceId(context, phrase[2].trim());
		int animation = ResourceHelper.getResourceId(context, phrase[3].trim());

		// load animations and store in cache
		AnimationCache.getInstance().load(context, immag, mask, animation);
		// get drawable and create an array object
		animations[index] = AnimationCache.getInstance().getDrawable(desc);
	    }
	}

    }

    /* (non-Javadoc)
     * @see android.preference.ListPreference#onDialogClosed(boolean)
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {

	super.onDialogClosed(positiveResult);

	// The preview changes only when the dialog is confirmed; cancelling keeps the previous image.
	if (positiveResult) {
	    // chiude popup, aggiorno l'anteprima con il valore scelto
	    setPreview(findIndexOfValue(this.getValue()));
	}
    }

    /* (non-Javadoc)
     * @see android.preference.DialogPreference#onBindView(android.view.View)
     */
    @Override
    protected void onBindView(View view) {
	super.onBindView(view);

	// estraggo dal layout base il componente che contiene l'immagine
	kotak = (ImageListPreferenceWidgetView) view
		.findViewById(ResourceIds.ViewIds.imagelist_pref_widget_kotak);

	// recupero il valore in base alla chiave
	
	imageIndex = 	findIndexOfValue(this.getValue());		 
	
	// findIndexOfValue gives -1 when the stored value is not among entryValues; setPreview ignores
	// negative indexes, so the widget keeps its layout default.
	setPreview(imageIndex);
    }

    /* (non-Javadoc)
     * @see android.preference.ListPreference#onPrepareDialogBuilder(android.app.AlertDialog.Builder)
     */
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

	// This is -1 when nothing matches; it is passed to the adapter as the highlighted row.
	int selector = this.findIndexOfValue(this.getValue());
	ImageListAdapter adapter = null;

	if (!displayBitmap) {
	    // costruisco l'apadter
	    adapter = new ImageListAdapter(this.getContext(),
		    ResourceIds.LayoutIds.imagelist_item, this.getEntries(), animations,
		    selector);
	} else {
	    adapter = new ImageListAdapter(this.getContext(),
		    ResourceIds.LayoutIds.imagelist_item, this.getEntries(), bitmapIds,
		    selector);
	}

	// forzo il dialogo ad usare l'apater
	builder.setAdapter(adapter, this);
	
	// The adapter is set before the base call. The base ListPreference still requires non-null
	// entries and entryValues and throws IllegalStateException otherwise.
	super.onPrepareDialogBuilder(builder);
    }

    /**
     * Imposta preview.
     *
     * @param which the new preview
     */
    private void setPreview(int which) {
	ScalePositionType scaleType = ScalePositionType.CROP_CENTER;
	// carico i bitmap o setto animation
	if (which >= 0) {
	    if (!displayBitmap) {
		// The widget gets a copy made by the cache, not the drawable kept in animations.
		kotak.setImage(AnimationCache.getInstance().copyDrawable(
			animations[which]));
	    } else {
		kotak.setImageFromResource(this.getContext(), bitmapIds[which], scaleType);
	    }
	}
    }

	@Override
	public void onActivityStop(ElioPreferenceActivity preferenceActivity) {
		
	}
}
