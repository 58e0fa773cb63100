/*
 * Opens a store search for packs that belong to this application when the preference is clicked.
 * The search term is the application name with some common words removed, followed by " pack".
 */
package org.fenrirex.neon.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import java.util.Locale;

import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.locale.LocaleManager;

/**
 * Show a market link to download pack items
 */
public class PackStatusMarketPreference extends EventPreference implements Preference.OnPreferenceClickListener {

  public PackStatusMarketPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageName = "drawable/package_find";
    setOnPreferenceClickListener(this);
  }

  public boolean onPreferenceClick(Preference preference) {
    LocaleManager localeManager = LocaleManager.getInstance();
    // Lowercases the name in the app's chosen locale, or else the default one, removes live, lite,
    // application and wallpaper, then collapses runs of spaces; e.g. "Star Live Wallpaper" becomes
    // "star", giving the query "star pack".
    String applicationName =
        ApplicationInfoManager.getInstance().info.applicationName
            .toLowerCase(localeManager.locale != null ? localeManager.locale.getLocale() : Locale.getDefault())
            .replace("live", "").replace("lite", "").replace("application", "").replace("wallpaper", "")
            .replace("    ", " ").replace("   ", " ").replace("  ", " ").trim();
    String name = applicationName + " pack";
    Activity activity = (Activity) getContext();
    try {
      if (activity instanceof Activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + name + "&c=apps")));
      }
    } catch (ActivityNotFoundException anfe) {
      // When no app handles the market scheme, the same search opens as a web page in the browser
      // instead.
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + name
          + "&c=apps")));
    }
    // Always reports the click as handled.
    return true;
  }
}
