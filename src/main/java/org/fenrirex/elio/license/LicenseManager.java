/*
 * Holds one shared licensing state for the app and decides whether the user is licensed. The
 * public `licensed` flag short-circuits the check. Otherwise the token in `tokenHolder` is parsed
 * and compared with a reference token built for this device at the current local time. A purchase
 * is started with `purchasePackage`, and PurchaseResultListener later writes the returned token
 * into `tokenHolder`. The fields are public and set by callers, so `tokenHolder` must be assigned
 * before any token can count.
 */
package org.fenrirex.elio.license;

import android.app.Activity;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.fenrirex.elio.BannerModeType;
import org.fenrirex.elio.LicenseStatusType;
import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.resource.ReversedCodec;

/**
 * Manages token verification and user's license events.
 */
public final class LicenseManager {
    
    /**
     * Created eagerly, and the private constructor makes getInstance the only way to reach it.
     */
    private static final LicenseManager INSTANCE = new LicenseManager();
    
    public BannerModeType bannerMode;
    public String userId;
    /** Defaults to false */
    public boolean licensed;
    public String purchasePackage;
    /** Intent action of the key app's activation request */
    public String activationAction;
    public LicenseTokenHolder tokenHolder;
    
    {
        // The instance initializer runs before the constructor body, so the banner mode starts as
        // DISPLAY_IF_NOT_LICENSED.
        bannerMode = BannerModeType.DISPLAY_IF_NOT_LICENSED;
    }
    
    private LicenseManager() {
        //no direct instantiation
    }
    
    public static LicenseManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * Returns true from the flag without reading any token, and false when no holder is set.
     * Otherwise verifyToken decides, and it returns false for a null or empty token.
     */
    public final boolean isLicensed(Context context) {
        if (licensed) {
            return true;
        } else if (tokenHolder == null) {
            return false;
        } else {
            return verifyToken(context, tokenHolder.getToken());
        }
    }
    
    /**
     * LICENSE_VALID when the stored token verifies, LICENSE_INVALID when a token is stored
     * but fails, otherwise noTokenStatus.
     */
    public final LicenseStatusType isLicensed(Context context, LicenseStatusType noTokenStatus) {
        // A null holder and an empty token both fall back to noTokenStatus, so LICENSE_INVALID
        // only ever means a non-empty token that failed verification.
        String token = tokenHolder == null ? null : tokenHolder.getToken();
        if (token == null || token.length() == 0) {
            return noTokenStatus;
        }
        return verifyToken(context, token) ? LicenseStatusType.LICENSE_VALID : LicenseStatusType.LICENSE_INVALID;
    }
    
    public final void startPurchase(Activity caller) {
        ActivityLauncher.start(caller, purchasePackage);
    }

    /**
     * Checks that the token was issued for this device and is still
     * valid at the current local time.
     */
    public static boolean verifyToken(Context context, String token) {
        // Starts false, so an empty token, an unparsable token or any exception all yield false.
        boolean verify = false;
        try {
            if (token == null || token.length() == 0) {
            } else {
                LicenseToken licenseToken = LicenseTokenParser.parseToken(token);
                if (licenseToken == null) {
                } else {
                    String androidId = LicenseTokenParser.getAndroidId(context);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // Adds the zone offset to UTC millis to give local wall-clock time as epoch
                    // millis. For example, at UTC+2 it adds 7200000. The stored token's issuedAt
                    // is compared on this same local scale.
                    long localTimeMillis = 
                            calendar.getTimeZone().getOffset(
                                    calendar.getTimeInMillis()) + 
                            calendar.getTimeInMillis();
                    // Builds a reference token in the "|||"-separated form the parser expects,
                    // then encodes and parses it, so its deviceId and issuedAt take the same path
                    // as the stored token.
                    String newTokenString = 
                            androidId + "|||" + 
                            localTimeMillis + "|||1800000";
                    newTokenString = ReversedCodec.encode(newTokenString);
                    LicenseToken newToken = 
                            LicenseTokenParser.parseToken(newTokenString);
                    // Time left is expiry minus now. For example, with issuedAt 1000,
                    // validityMillis 5000 and now 4000, 2000 remains. With now 6000, the result is
                    // -1000.
                    long remaingMillis = 
                            licenseToken.issuedAt + 
                            licenseToken.validityMillis - 
                            newToken.issuedAt;
                    // Both conditions must hold: the device ids match, and the time left is
                    // strictly positive, so exactly zero counts as expired.
                    verify = 
                            licenseToken.deviceId.equals(newToken.deviceId) && 
                            remaingMillis > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verify;
    }
    
    /**
     * PurchaseResultListener calls one of these after it verifies a purchase result.
     */
    public interface LicenseListener {
        void onSuccess();
        void onFailure();
    }
    
}
