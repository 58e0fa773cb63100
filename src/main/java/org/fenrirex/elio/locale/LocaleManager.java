/*
 * Keeps one process-wide choice of UI language and pushes it into a Context's resources. setLocale
 * maps a language string to a SupportedLocaleType, falling back to ENGLISH, and must run before
 * applyLocale, because locale starts null.
 */
package org.fenrirex.elio.locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;
import java.util.WeakHashMap;

public final class LocaleManager {
	protected static final LocaleManager instance = new LocaleManager();

	public SupportedLocaleType locale;
	/**
	 * Mappa delle activity e delle relative lingue.
	 */
	WeakHashMap<Activity, Locale> activityLocales = new WeakHashMap<Activity, Locale>();
	
	public static LocaleManager getInstance() {
		return instance;
	}
	
	private LocaleManager() {
		
	}
	
	public final void setLocale(String language) {
		locale = SupportedLocaleType.find(language, SupportedLocaleType.ENGLISH);
	}

	public final void applyLocale(Context context) {
		Locale productionLocale = locale.getLocale();
		if (productionLocale == null) {
			productionLocale = Locale.getDefault();
		}
		// If the chosen type has no Locale, the device default is used, and it is mapped back
		// through find so that only a supported locale, or ENGLISH, is written to the
		// configuration.
		SupportedLocaleType type = SupportedLocaleType.find(productionLocale, SupportedLocaleType.ENGLISH);
		Configuration config = context.getResources().getConfiguration();
		config.locale = type.getLocale();
		context.getResources().updateConfiguration(config, null);
		
	}
}
