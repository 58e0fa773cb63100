/*
 * When a preference activity stops, the user counts as premium if the license manager is already
 * licensed or the purchase package is installed. For a premium user who is not yet licensed and
 * whose stored token fails verification, a license start event is fired and the activation
 * activity is launched for a result. A PurchaseResultListener receives that result with a listener
 * that refreshes the activity and shows a success or failure message. If no activity handles the
 * activation action, the check ends quietly.
 */
package org.fenrirex.waves.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.android.ActivityStopListener;
import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.android.IntentResultStarter;
import org.fenrirex.elio.event.EventBus;
import org.fenrirex.elio.event.EventNames;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.elio.license.PurchaseResultListener;
import org.fenrirex.elio.resource.PackageUtils;
import org.fenrirex.waves.resources.R;

/**
 * Activity event listener, binds license checks to the 
 * {@link LicenseManager} object.
 */
public final class LicenseCheckHandler implements ActivityStopListener {

  @Override
  public void onActivityStop(final ElioPreferenceActivity activity) {

    final LicenseManager licenseMgr = LicenseManager.getInstance();
    // An installed purchase package alone makes the user premium, and that is the only case that
    // can reach the activation request, because the licensed case skips it below.
    final boolean isPremium = licenseMgr.licensed
        || PackageUtils.isPackageInstalled(activity,
            licenseMgr.purchasePackage);
    if (isPremium) {
      // The listener does nothing by itself; it is only handed to the PurchaseResultListener,
      // which invokes it once the activation result arrives.
      final LicenseManager.LicenseListener listener = new LicenseManager.LicenseListener() {
        @Override
        public void onSuccess() {
          activity.refresh();
          ElioMessagebox.showMessage(activity, R.string.license_verification_success,
              ElioMessagebox.DurationType.SHORT);
        }

        @Override
        public void onFailure() {
          ElioMessagebox.showMessage(activity, R.string.license_verification_failed,
              ElioMessagebox.DurationType.SHORT);
        }
      };
      if (!licenseMgr.licensed) {
        String token = licenseMgr.tokenHolder.getToken();
        // only ask for a new license when the stored token is not valid
        if (!LicenseManager.verifyToken(activity, token)) {
          // The catch covers only ActivityNotFoundException, which is thrown when nothing handles
          // activationAction. The cast further down requires the activity to implement
          // IntentResultStarter.
          try {
            EventBus.getInstance().fire(EventNames.LICENSE_START_EVENT);
            Intent intent = new Intent(licenseMgr.activationAction);
            // A null or empty token is left out of the intent instead of being sent blank.
            if (token != null && token.length() > 0) {
              intent.putExtra("currentToken", token);
            }
            // The purchase package name always goes with the intent, so the activation side knows
            // which package to check.
            intent.putExtra("packageName", licenseMgr.purchasePackage);
            // Request code 85 tags this result, which the PurchaseResultListener receives along
            // with the listener.
            ActivityLauncher.startForResult((IntentResultStarter) activity, intent, 85,
                new PurchaseResultListener(licenseMgr, activity, listener));
          } catch (ActivityNotFoundException e) {
            (new Object[1])[0] = e.getMessage();
          }
        }
      }
    }
  }
}
