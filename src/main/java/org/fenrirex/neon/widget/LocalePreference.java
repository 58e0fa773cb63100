/*
 * A list preference for picking the app language, with each choice shown with a flag-style image.
 * The constructor builds three parallel arrays from the "locales" XML attribute: display names,
 * language codes and drawable ids, all sharing one index. The dialog lists names and images
 * through an ImageListAdapter. On confirm, the persisted language is pushed into LocaleManager and
 * the hosting activity is restarted. onBindView must run before setPreview can draw, because it
 * looks up the preview view.
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ScalePositionType;
import org.fenrirex.elio.locale.LocaleManager;
import org.fenrirex.elio.locale.SupportedLocaleType;
import org.fenrirex.elio.resource.ResourceHelper;
import org.fenrirex.neon.ResourceIds;
import org.fenrirex.neon.imagelist.internal.ImageListAdapter;
import org.fenrirex.neon.locale.internal.LocalePreferenceWidgetView;

public class LocalePreference extends ListPreference implements ElioPreference {

	/**
	 * Preview view inside the widget layout; null until onBindView has run.
	 */
	LocalePreferenceWidgetView kotak;
	private int imageIndex;
	/**
	 * Drawable ids indexed like the entries and entry values, so index i of any of the three
	 * describes the same locale.
	 */
	private int[] resourceIds = null;

	public LocalePreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(ResourceIds.LayoutIds.locale_preference);

		// Get locales from attrs
		String rawLocales = attrs.getAttributeValue(null, "locales");
		// Locales in the order they will appear in the dialog.
		List<Locale> locales = new ArrayList<Locale>();
		if (rawLocales != null && "all".equalsIgnoreCase(rawLocales.trim())) {
			// supports all locales
			SupportedLocaleType[] all = SupportedLocaleType.values();
			for (SupportedLocaleType one : all) {
				locales.add(one.getLocale());
			}
		} else if (rawLocales != null) {
			// parse comma separated list of locales
			String[] list = rawLocales.split(",");
			// Each comma-separated code is trimmed and resolved through SupportedLocaleType;
			// unknown codes are dropped. For example "en, xx" yields only English if "xx" matches
			// no type, and an attribute with no known codes yields an empty list.
			for (int t = 0; t < list.length; t++) {
				SupportedLocaleType type = SupportedLocaleType.find(new Locale(
						list[t].trim()), null);
				if (type != null) {
					locales.add(type.getLocale());
				}
			}
		} else {
			// default is only English Locale
			locales.add(SupportedLocaleType.ENGLISH.getLocale());
		}

		// Now get title based from locale language string from string resources
		// Build String array that contains title & string value
		String names[] = new String[locales.size()];
		String entries[] = new String[locales.size()];
		resourceIds = new int[names.length];
		CharSequence[] entryValues = new CharSequence[locales.size()];
		int t = 0;
		for (Locale locale : locales) {
			// Resource base name shared by the string and the drawable, e.g. "locale_de" for
			// German.
			names[t] = "locale_" + locale.getLanguage();

			// Get string and translate
			// to do it simple, assume with the same language are
			// the same locale type (country)
			String str = "string/locale_" + locale.getLanguage();
			int id = context.getResources().getIdentifier(str, null,
					context.getPackageName());
			entries[t] = context.getResources().getString(id);
			resourceIds[t] = ResourceHelper.getResourceId(context, "drawable/"
					+ names[t]);

			// The stored value is the bare language code, which is what onDialogClosed later reads
			// back and hands to LocaleManager.
			entryValues[t] = locale.getLanguage();

			t++;
		}

		setTitle(ResourceIds.StringIds.locale_title);
		setSummary(ResourceIds.StringIds.locale_summary);
		setDialogTitle(ResourceIds.StringIds.locale_summary);
		setEntries(entries);
		setEntryValues(entryValues);
	}

	@Override
	protected void onDialogClosed(final boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult) {
			// findIndexOfValue returns -1 when the value is not among the entry values, and
			// setPreview then leaves the image untouched.
			imageIndex = findIndexOfValue(getValue());
			setPreview(imageIndex);

			// Set locale
			String localeStr = getPersistedString(SupportedLocaleType.ENGLISH
					.getLocale().getLanguage());
			LocaleManager.getInstance().setLocale(localeStr);
			LocaleManager.getInstance().applyLocale(getContext());

			// Relaunching the activity's own intent with CLEAR_TOP rebuilds its views so the new
			// locale's strings are loaded; a non-activity context only gets the locale applied.
			if (getContext() instanceof Activity) {
				// Restart only the activity
				Activity activity = (Activity) getContext();
				Intent intent = activity.getIntent();
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			}
		}
	}

	@Override
	protected void onBindView(final View view) {
		super.onBindView(view);

		// The preview view has to be found here, before setPreview is called on it.
		this.kotak = (LocalePreferenceWidgetView) view
				.findViewById(ResourceIds.ViewIds.locale_pref_widget_kotak);

		imageIndex = findIndexOfValue(getValue());
		setPreview(imageIndex);
	}

	@Override
	protected void onPrepareDialogBuilder(final AlertDialog.Builder builder) {
		int checkedItem = findIndexOfValue(getValue());
		// The adapter gets the same entries and resourceIds arrays, so row i shows the name and
		// image of locale i, with the current value pre-checked.
		ListAdapter adapter = new ImageListAdapter(getContext(),
				ResourceIds.LayoutIds.imagelist_item, getEntries(),
				resourceIds, checkedItem);

		// This preference is the click listener, so a row tap goes through ListPreference's own
		// click handling.
		builder.setAdapter(adapter, this);
		super.onPrepareDialogBuilder(builder);
	}

	private void setPreview(final int i) {
		// A negative index means no matching value, so no image is set.
		if (i >= 0) {
			this.kotak.setImage(getContext(), resourceIds[i],
					ScalePositionType.CROP_CENTER);
		}
	}

	@Override
	public void onActivityStop(final ElioPreferenceActivity elioPreferenceActivity) {
	}
}
