/*
 * Fixed set of supported languages, each holding a Locale built from its two-letter code. find
 * maps a language code or a Locale to the matching constant by a linear scan, and returns the
 * caller's fallback when nothing matches.
 */
package org.fenrirex.elio.locale;

import java.util.Locale;

/**
 * Languages the application is translated to; each has its <code>locale_xx</code> string and drawable.
 */
public enum SupportedLocaleType {
	DANISH("da"),
	GERMAN("de"),
	GREEK("el"),
	ENGLISH("en"),
	SPANISH("es"),
	FINNISH("fi"),
	FRENCH("fr"),
	HUNGARIAN("hu"),
	ITALIAN("it"),
	JAPANESE("ja"),
	KOREAN("ko"),
	DUTCH("nl"),
	NORWEGIAN("no"),
	POLISH("pl"),
	PORTUGUESE("pt"),
	ROMANIAN("ro"),
	RUSSIAN("ru"),
	SLOVAK("sk"),
	SLOVENIAN("sl"),
	SWEDISH("sv"),
	THAI("th"),
	CHINESE("zh");

	private final Locale locale;

	private SupportedLocaleType(String language) {
		locale = new Locale(language);
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * The type of the given language code (case ignored), or <code>fallback</code> (may be null) when it is null or not supported.
	 */
	public static SupportedLocaleType find(String language, SupportedLocaleType fallback) {
		if (language != null) {
			for (SupportedLocaleType type : values()) {
				// The code is trimmed and compared without regard to case, so " DE " finds GERMAN.
				if (type.locale.getLanguage().equalsIgnoreCase(language.trim())) return type;
			}
		}
		return fallback;
	}

	/**
	 * The type of the locale's language, or <code>fallback</code> (may be null) when it is null or not supported.
	 */
	public static SupportedLocaleType find(Locale locale, SupportedLocaleType fallback) {
		// Only the language is compared, so a Portuguese locale for Brazil still gives PORTUGUESE.
		return find(locale == null ? null : locale.getLanguage(), fallback);
	}
}
