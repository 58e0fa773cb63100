/*
 * Handles the result of the purchase activity. On RESULT_OK it reads the "token" extra and stores
 * it in the manager's tokenHolder. It then verifies the token, notifies the optional
 * LicenseListener and fires a success or failure event. Any other result code fires only the
 * failure event and does not call the listener.
 */
package org.fenrirex.elio.license;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.fenrirex.elio.android.ResultListener;
import org.fenrirex.elio.event.EventBus;
import org.fenrirex.elio.event.EventNames;

public final class PurchaseResultListener implements ResultListener {
    
    final LicenseManager licenseManager;
    final Activity activity;
    
    final LicenseManager.LicenseListener listener;
    
    public PurchaseResultListener(LicenseManager licenseManager, Activity activity, LicenseManager.LicenseListener listener) {
        this.licenseManager = licenseManager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onResult(Activity caller, int requestCode,
            int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String token = extras.getString("token");
            // The token is stored before it is verified, so even a failing token replaces the
            // previous one. This line needs tokenHolder to be set and data to carry extras.
            licenseManager.tokenHolder.setToken(token);
            // Verification uses the activity passed to the constructor, not the caller argument.
            boolean verified = LicenseManager.verifyToken(activity, token);
            if (verified) {
                if (listener != null) {
                    listener.onSuccess();
                }
                EventBus.getInstance().fire(
                        EventNames.LICENSE_SUCCESS_EVENT);
            } else {
                if (listener != null) {
                    listener.onFailure();
                }
                EventBus.getInstance().fire(
                        EventNames.LICENSE_FAILED_EVENT);
            }
        } else {
            EventBus.getInstance().fire(EventNames.LICENSE_FAILED_EVENT);
        }
    }
    
}
