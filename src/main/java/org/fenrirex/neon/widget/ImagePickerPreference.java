package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.android.IntentResultStarter;
import org.fenrirex.elio.android.ResultListener;
import org.fenrirex.elio.graphic.BitmapScaler;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.ResourceIds;
import org.fenrirex.neon.imagepicker.internal.ImagePickerPreferenceWidgetView;

/**
 * The Class ImagePickerPreference.
 */
public class ImagePickerPreference extends FullScreenDialogPreference
		implements ElioPreference {
	
	/** The Constant SELECT_IMAGE_INTENT. */
	public static final int SELECT_IMAGE_INTENT = 99;
	/** The kotak. */
	ImagePickerPreferenceWidgetView kotak = null;
	
	/** The file name. */
	String fileName = null;
	
	/** The image view. */
	ImageView imageView;
	
	/** The image name. */
	TextView imageName;
	
	/** The image info. */
	TextView imageInfo;
	
	/** The btn discard. */
	ImageButton btnDiscard;
	
	/** The btn select. */
	ImageButton btnSelect;

	/**
	 * Instantiates a new image picker preference.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public ImagePickerPreference(Context context, AttributeSet attrs) {
		// The widget layout must contain the view read in onBindView.
		super(context, attrs);
		setWidgetLayoutResource(ResourceIds.LayoutIds.imagepicker_preference);
	}

	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onBindView(android.view.View)
	 */
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		// estraggo dal layout base il componente che contiene l'immagine
		kotak = (ImagePickerPreferenceWidgetView) view
				.findViewById(ResourceIds.ViewIds.imagepicker_pref_widget_kotak);

		// kotak is null when the layout lacks the view, and fileName can be null. A file that
		// cannot be loaded is skipped silently, so the row simply shows no image.
		if (kotak != null && fileName != null) {
			try {
				// carico il file
				kotak.setImageFromFile(fileName, ScalePositionType.CROP_CENTER);
			} catch (Exception e) {
				// immagine non caricabile: ignoro l'errore
			}
		}

	}

	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onCreateDialogView()
	 */
	@Override
	protected View onCreateDialogView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());

		final View v = inflater
				.inflate(ResourceIds.LayoutIds.imagepicker_dialog, null);

		DisplayMetrics metrics = getContext().getResources()
				.getDisplayMetrics();
		// The dialog image is a square whose side is the shorter screen edge. For example,
		// 1080x1920 gives a 1080x1080 view. The same side also bounds bitmap decoding.
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// scelgo il lato corto
		if (width > height)
			width = height;

		// ricavo i controlli
		imageView = (ImageView) v
				.findViewById(ResourceIds.ViewIds.imagePicker_imageView);
		imageName = (TextView) v
				.findViewById(ResourceIds.ViewIds.imagePicker_imageName);
		imageInfo = (TextView) v
				.findViewById(ResourceIds.ViewIds.imagePicker_imageInfo);
		btnSelect = (ImageButton) v
				.findViewById(ResourceIds.ViewIds.imagePicker_button_select);
		btnDiscard = (ImageButton) v
				.findViewById(ResourceIds.ViewIds.imagePicker_button_discard);

		// same layout param, must force it manually
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// Width and height are forced to the same value so the picture area stays square whatever
		// the inflated layout declares.
		params.width = width;
		params.height = width;
		imageView.setLayoutParams(params);
		imageView.invalidate();

		// Load the image view
		if (fileName != null && fileName.lastIndexOf(File.separatorChar) != -1) {
			Rect dimensions = new Rect();
			Bitmap imageBitmap = BitmapScaler.decodeFile(fileName, width,
					width, dimensions);
			imageView.setImageBitmap(imageBitmap);
			imageName.setText(fileName.substring(fileName
					.lastIndexOf(File.separatorChar) + 1));
			imageName.setVisibility(View.VISIBLE);
			// The label text comes from the rectangle filled in by decodeFile, shown as "W x H".
			imageInfo.setText(dimensions.width() + " x " + dimensions.height());
			imageInfo.setVisibility(View.VISIBLE);
		} else {
			imageName.setText("");
			imageName.setVisibility(View.GONE);
			imageInfo.setText("");
			imageInfo.setVisibility(View.GONE);
		}

		// Handle discard
		btnDiscard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Discard only clears the in-memory value. Nothing is stored until OK, which then
				// persists null.
				fileName = null;
				imageView.setImageBitmap(null);
				imageName.setText("");
				imageName.setVisibility(View.GONE);
				imageInfo.setText("");
				imageInfo.setVisibility(View.GONE);
			}
		});

		// A final copy lets the inner listener reuse the square side as the decode bound.
		final int maxSize = width;

		// Handle selection
		btnSelect.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// The preference context must implement IntentResultStarter, otherwise this cast
				// throws ClassCastException.
				ActivityLauncher.launchForResult(
						((IntentResultStarter) getContext()),
						Intent.createChooser(intent, "Select Picture"),
						SELECT_IMAGE_INTENT, new ResultListener() {
							@Override
							public void onResult(Activity activityContext,
									int requestCode, int resultCode,
									Intent data) {
								// A cancelled picker leaves the current selection unchanged.
								if (resultCode == Activity.RESULT_OK) {
									// A picked uri that gives no path fails like a file that does not
									// load.
									try {
										Uri selectedImageUri = data.getData();
										String selectedImagePath;

										String s = selectedImageUri.getScheme();
										if (s.equals(ContentResolver.SCHEME_FILE)) {
											String p = selectedImageUri.toString();
											p = Uri.decode(p);
											// salto il prefisso "file://"
											selectedImagePath = p.substring(7);
										} else {
											// Other schemes are resolved through the MediaStore DATA
											// column.
											selectedImagePath = getRealPathFromUri(
													activityContext,
													selectedImageUri);
										}

										Rect dimensions = new Rect();
										// fileName is set before decoding so that the catch below
										// can reset it if loading fails.
										fileName = selectedImagePath;
										// Load the image view

										Bitmap imageBitmap = BitmapScaler
												.decodeFile(selectedImagePath,
														maxSize, maxSize,
														dimensions);
										imageView.setImageBitmap(imageBitmap);
										imageName
												.setText(selectedImagePath
														.substring(selectedImagePath
																.lastIndexOf(File.separatorChar) + 1));
										imageName.setVisibility(View.VISIBLE);
										imageInfo.setText(dimensions.width()
												+ " x " + dimensions.height());
										imageInfo
												.setVisibility(View.VISIBLE);

									} catch (Exception e) {
										ElioMessagebox.showMessage(activityContext,
												ResourceIds.StringIds.imagePicker_file_not_loaded,
												ElioMessagebox.DurationType.LONG);
										// A selection that failed to load is dropped, so a later
										// OK does not persist that path.
										fileName = null;
										imageView.setImageBitmap(null);
										imageName.setText(null);
										imageName.setVisibility(View.GONE);
										imageInfo.setText(null);
										imageInfo.setVisibility(View.GONE);
									}
								}
							}
						});
			}
		});

		return v;
	}

	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onDialogClosed(boolean)
	 */
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// When the user selects "OK", persist the new value
        if (positiveResult) {
            // Persists only on OK. After a discard, the persisted value is null.
            persistString(fileName);
            if (kotak != null)
            	kotak.setImageFromFile(fileName, ScalePositionType.CROP_CENTER);
            notifyChanged();            
        }		
	}

	/**
	 * Called when a Preference is being inflated and the default value
	 * attribute needs to be read.
	 */
	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	/* (non-Javadoc)
	 * @see android.preference.Preference#onSetInitialValue(boolean, java.lang.Object)
	 */
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
        	// When nothing was stored, "" comes back and the dialog treats it as no image.
        	fileName = getPersistedString("");
        } else {
        	// The XML default is written straight away, so the next restore reads it back from
        	// storage.
        	fileName = (String)defaultValue;
        	persistString(fileName);
        }
    }	

	// ///////////////////////////////////////////////////////////////////
	// Begin Support the dialog state save
	// ///////////////////////////////////////////////////////////////////
	
	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onSaveInstanceState()
	 */
	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// A persistent preference is reloaded from storage, so only a non-persistent one parcels
		// fileName.
		if (isPersistent()) {
			// No need to save instance state since it's persistent
			return superState;
		}

		final SavedState myState = new SavedState(superState);
		myState.savedFileName = this.fileName;
		return myState;
	}

	/* (non-Javadoc)
	 * @see android.preference.DialogPreference#onRestoreInstanceState(android.os.Parcelable)
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// This is an exact class check; any state not written by onSaveInstanceState goes straight
		// to the base class.
		if (!state.getClass().equals(SavedState.class)) {
			// Didn't save state for us in onSaveInstanceState
			super.onRestoreInstanceState(state);
			return;
		}
		
		SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		fileName = myState.savedFileName;
		notifyChanged();
	}

	/**
	 * The Class SavedState.
	 */
	private static class SavedState extends Preference.BaseSavedState {
		
		/** The saved file name. */
		String savedFileName;

		/**
		 * Instantiates a new saved state.
		 *
		 * @param source the source
		 */
		public SavedState(Parcel source) {
			super(source);
			// Reads must follow writeToParcel's order: base data first, then the file name.
			savedFileName = source.readString();
		}

		/* (non-Javadoc)
		 * @see android.preference.Preference.BaseSavedState#writeToParcel(android.os.Parcel, int)
		 */
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(savedFileName);
		}

		/**
		 * Instantiates a new saved state.
		 *
		 * @param superState the super state
		 */
		public SavedState(Parcelable superState) {
			super(superState);
		}

		/** The Constant CREATOR. */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	// ///////////////////////////////////////////////////////////////////
	// End Support the dialog state save
	// ///////////////////////////////////////////////////////////////////	
	
	/**
	 * Gets the real path from uri.
	 *
	 * @param activity the activity
	 * @param contentUri the content uri
	 * @return the real path from uri
	 */
	public static String getRealPathFromUri(Activity activity, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.managedQuery(contentUri, proj, null, null,
				null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Only the first row is used. On an empty cursor moveToFirst returns false and getString
		// throws.
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	public void onActivityStop(ElioPreferenceActivity preferenceActivity) {
		
	}
}
