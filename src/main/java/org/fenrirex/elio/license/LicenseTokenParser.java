/*
 * Turns an encoded token string into a LicenseToken, and supplies the device id that tokens are
 * matched against.
 */
package org.fenrirex.elio.license;

import android.content.Context;
import android.provider.Settings;

import org.fenrirex.elio.resource.ReversedCodec;

public abstract class LicenseTokenParser {

    /**
     * Decodes with ReversedCodec, splits on "|||" and reads the first three fields. For example,
     * "abc|||1000|||5000" gives deviceId "abc", issuedAt 1000 and validityMillis 5000. Any failure
     * (bad encoding, fewer than three parts, non-numeric fields) returns null, and extra parts are
     * ignored.
     */
    public static LicenseToken parseToken(String tokenString) {
        LicenseToken licenseToken = null;
        try {
            String decoded = ReversedCodec.decode(tokenString);
            // split takes a regular expression, so each pipe is escaped.
            String[] parts = decoded.split("\\|\\|\\|");
            String deviceId = parts[0];
            String issuedAtString = parts[1];
            String validityMillisString = parts[2];
            licenseToken  = new LicenseToken();
            licenseToken.deviceId = deviceId;
            licenseToken.issuedAt = Long.parseLong(issuedAtString);
            licenseToken.validityMillis = Long.parseLong(validityMillisString);
        } catch (Exception e) {
            e.printStackTrace();
            licenseToken = null;
        }
        return licenseToken;
    }
    
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), 
                Settings.Secure.ANDROID_ID);
    }
    
}
